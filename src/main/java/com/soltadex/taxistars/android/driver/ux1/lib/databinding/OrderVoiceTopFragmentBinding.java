/*
 * Declares the binding for the order_voice_top_fragment layout: four views callers can use
 * directly and two bindable variables, a voice-back handler and an order, whose setters the
 * subclass implements. The order is typed as BaseOrder. An instance comes from a static inflate
 * overload, which builds the view tree, or from bind, which wraps a tree already inflated from
 * this layout. Getters return only what the setters last stored.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderVoiceTopFragmentBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor; topbar is the layout's root view.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final AppCompatTextView txtOrderHeader;

  @NonNull
  public final Button voiceBackButtonId;

  /**
   * Handler for the back button, stored by setVoiceBack; null until set.
   */
  @Bindable
  protected IVoiceBack mVoiceBack;

  /**
   * Last order stored by setOrder, null until set.
   */
  @Bindable
  protected BaseOrder mOrder;

  /**
   * _localFieldCount is the subclass's number of observable slots.
   */
  protected OrderVoiceTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, RelativeLayout topbar, AppCompatTextView txtOrderHeader,
      Button voiceBackButtonId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.topbar = topbar;
    this.txtOrderHeader = txtOrderHeader;
    this.voiceBackButtonId = voiceBackButtonId;
  }

  public abstract void setVoiceBack(@Nullable IVoiceBack voiceBack);

  @Nullable
  public IVoiceBack getVoiceBack() {
    return mVoiceBack;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return (OrderVoiceTopFragmentBinding)ViewDataBinding.<OrderVoiceTopFragmentBinding>inflateInternal(inflater, R.layout.order_voice_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return (OrderVoiceTopFragmentBinding)ViewDataBinding.<OrderVoiceTopFragmentBinding>inflateInternal(inflater, R.layout.order_voice_top_fragment, null, false, component);
  }

  public static OrderVoiceTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderVoiceTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from order_voice_top_fragment for the cast to hold.
    return (OrderVoiceTopFragmentBinding)bind(component, view, R.layout.order_voice_top_fragment);
  }
}
