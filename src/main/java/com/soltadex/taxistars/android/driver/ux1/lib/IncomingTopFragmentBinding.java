/*
 * Declares the four view references and the bindable order for the order_incoming_top_fragment
 * layout, plus static factories that inflate or bind that layout through ViewDataBinding.
 * IncomingTopFragmentBindingImpl and IncomingTopFragmentBindingLandImpl extend it and implement
 * setOrder. Every factory ends in inflateInternal or bind with the same layout id, using the
 * default binding component unless one is passed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class IncomingTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final AppCompatTextView txtOrderHeader;

  @NonNull
  public final AppCompatTextView txtOrderHeaderMinPrice;

  @Bindable
  protected BaseOrder mOrder;

  protected IncomingTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, RelativeLayout topbar, AppCompatTextView txtOrderHeader,
      AppCompatTextView txtOrderHeaderMinPrice) {
    // _localFieldCount is the number of observed child fields; both subclasses pass 0, so no
    // nested observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.topbar = topbar;
    this.txtOrderHeader = txtOrderHeader;
    this.txtOrderHeaderMinPrice = txtOrderHeaderMinPrice;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static IncomingTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncomingTopFragmentBinding>inflateInternal(inflater, R.layout.order_incoming_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IncomingTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<IncomingTopFragmentBinding>inflateInternal(inflater, R.layout.order_incoming_top_fragment, null, false, component);
  }

  @NonNull
  public static IncomingTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (IncomingTopFragmentBinding)bind(component, view, R.layout.order_incoming_top_fragment);
  }
}
