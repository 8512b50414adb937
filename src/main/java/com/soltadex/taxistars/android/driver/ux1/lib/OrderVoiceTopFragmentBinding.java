/*
 * Declares the binding for the order_voice_fragment layout, which holds one included top bar and
 * two bindable variables: a voice-back handler and an order. The static inflate and bind methods
 * create a binding for that layout or attach one to an existing view. The abstract setters are
 * implemented in OrderVoiceTopFragmentBindingImpl, which forwards both values into topBar.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderVoiceTopFragmentBinding extends ViewDataBinding {
  /**
   * topBar's type is the OrderVoiceTopFragmentBinding in the databinding package, not this class;
   * the full name keeps the two apart despite their shared simple name.
   */
  @NonNull
  public final com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderVoiceTopFragmentBinding topBar;

  @Bindable
  protected IVoiceBack mVoiceBack;

  @Bindable
  protected BaseOrder mOrder;

  /**
   * _localFieldCount is the number of watched fields that the subclass tracks;
   * OrderVoiceTopFragmentBindingImpl passes 1, for topBar.
   */
  protected OrderVoiceTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderVoiceTopFragmentBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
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
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), so they behave
    // like the deprecated overloads called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderVoiceTopFragmentBinding>inflateInternal(inflater, R.layout.order_voice_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderVoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return ViewDataBinding.<OrderVoiceTopFragmentBinding>inflateInternal(inflater, R.layout.order_voice_fragment, null, false, component);
  }

  public static OrderVoiceTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderVoiceTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from order_voice_fragment instead of inflating a new
    // one.
    return (OrderVoiceTopFragmentBinding)bind(component, view, R.layout.order_voice_fragment);
  }
}
