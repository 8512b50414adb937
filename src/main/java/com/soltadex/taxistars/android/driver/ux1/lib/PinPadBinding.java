/*
 * Declares the data-binding class for pin_pad_layout. It holds a clear button, ten digit buttons
 * and a delete image button as final fields, plus one bindable IPinPadActions variable. The
 * constructor only stores views the caller already located. setActions is abstract so a subclass
 * stores the value and schedules a rebind, while getActions returns the stored value. The factory
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on, and the ones with a
 * component hand pin_pad_layout to ViewDataBinding for inflation or binding.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.api.IPinPadActions;

public abstract class PinPadBinding extends ViewDataBinding {
  /**
   * Handler for the pad's buttons; it may be null, and getActions returns it unchanged.
   */
  @Bindable
  protected IPinPadActions mActions;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton digit0Button;

  @NonNull
  public final AppCompatButton digit1Button;

  @NonNull
  public final AppCompatButton digit2Button;

  @NonNull
  public final AppCompatButton digit3Button;

  @NonNull
  public final AppCompatButton digit4Button;

  @NonNull
  public final AppCompatButton digit5Button;

  @NonNull
  public final AppCompatButton digit6Button;

  @NonNull
  public final AppCompatButton digit7Button;

  @NonNull
  public final AppCompatButton digit8Button;

  @NonNull
  public final AppCompatButton digit9Button;

  @NonNull
  public final ImageButton digitDelButton;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sets how many observable slots the
   * subclass can register.
   */
  protected PinPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton clearButton, AppCompatButton digit0Button, AppCompatButton digit1Button,
      AppCompatButton digit2Button, AppCompatButton digit3Button, AppCompatButton digit4Button,
      AppCompatButton digit5Button, AppCompatButton digit6Button, AppCompatButton digit7Button,
      AppCompatButton digit8Button, AppCompatButton digit9Button, ImageButton digitDelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.digit0Button = digit0Button;
    this.digit1Button = digit1Button;
    this.digit2Button = digit2Button;
    this.digit3Button = digit3Button;
    this.digit4Button = digit4Button;
    this.digit5Button = digit5Button;
    this.digit6Button = digit6Button;
    this.digit7Button = digit7Button;
    this.digit8Button = digit8Button;
    this.digit9Button = digit9Button;
    this.digitDelButton = digitDelButton;
  }

  public abstract void setActions(@Nullable IPinPadActions actions);

  @Nullable
  public IPinPadActions getActions() {
    return mActions;
  }

  /**
   * With attachToRoot true the inflated pad is added to root, as with LayoutInflater.
   */
  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PinPadBinding>inflateInternal(inflater, R.layout.pin_pad_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PinPadBinding>inflateInternal(inflater, R.layout.pin_pad_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated pin_pad_layout.
   */
  public static PinPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view is a PinPadBinding.
    return (PinPadBinding)bind(component, view, R.layout.pin_pad_layout);
  }
}
