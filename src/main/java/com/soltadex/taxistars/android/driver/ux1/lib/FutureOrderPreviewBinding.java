/*
 * Declares the view references and the four bindable variables of the
 * future_orders_preview_fragment layout, and leaves the setters to a subclass. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which builds the matching binding
 * object; the overloads without a component use the default one from DataBindingUtil.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

/**
 * Callers hold this type; the concrete subclass supplies the setters and updates the views.
 */
public abstract class FutureOrderPreviewBinding extends ViewDataBinding {
  /**
   * The view fields are non-null and fixed at construction; the subclass passes them in from its
   * mapped bindings array.
   */
  @NonNull
  public final Button btnFutureOrderCancel;

  @NonNull
  public final Button btnFutureOrderClose;

  @NonNull
  public final Button btnFutureOrderReserve;

  @NonNull
  public final Button btnInfoOK;

  @NonNull
  public final LinearLayout hostInfo;

  @NonNull
  public final LinearLayout orderButtonsHolder;

  @NonNull
  public final FrameLayout orderPreviewHost;

  @NonNull
  public final FrameLayout orderTop;

  @NonNull
  public final TextView txtInfoMessage;

  /**
   * The subclass setters write these fields and the getters below return them; each may be null.
   */
  @Bindable
  protected FutureOrderWrapper mFutureOrder;

  @Bindable
  protected IFutureOrderErrorAction mOnError;

  @Bindable
  protected IFutureOrderCancel mCancel;

  @Bindable
  protected IFutureOrderReserve mReserve;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected FutureOrderPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFutureOrderCancel, Button btnFutureOrderClose, Button btnFutureOrderReserve,
      Button btnInfoOK, LinearLayout hostInfo, LinearLayout orderButtonsHolder,
      FrameLayout orderPreviewHost, FrameLayout orderTop, TextView txtInfoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFutureOrderCancel = btnFutureOrderCancel;
    this.btnFutureOrderClose = btnFutureOrderClose;
    this.btnFutureOrderReserve = btnFutureOrderReserve;
    this.btnInfoOK = btnInfoOK;
    this.hostInfo = hostInfo;
    this.orderButtonsHolder = orderButtonsHolder;
    this.orderPreviewHost = orderPreviewHost;
    this.orderTop = orderTop;
    this.txtInfoMessage = txtInfoMessage;
  }

  public abstract void setFutureOrder(@Nullable FutureOrderWrapper futureOrder);

  public abstract void setOnError(@Nullable IFutureOrderErrorAction onError);

  public abstract void setCancel(@Nullable IFutureOrderCancel cancel);

  public abstract void setReserve(@Nullable IFutureOrderReserve reserve);

  @Nullable
  public FutureOrderWrapper getFutureOrder() {
    return mFutureOrder;
  }

  @Nullable
  public IFutureOrderReserve getReserve() {
    return mReserve;
  }

  @Nullable
  public IFutureOrderCancel getCancel() {
    return mCancel;
  }

  @Nullable
  public IFutureOrderErrorAction getOnError() {
    return mOnError;
  }

  @NonNull
  public static FutureOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a custom one set through DataBindingUtil applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates future_orders_preview_fragment and returns its binding. With
    // attachToRoot true the new view is also added to root.
    return ViewDataBinding.<FutureOrderPreviewBinding>inflateInternal(inflater, R.layout.future_orders_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FutureOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the inflated view is left
    // unattached.
    return ViewDataBinding.<FutureOrderPreviewBinding>inflateInternal(inflater, R.layout.future_orders_preview_fragment, null, false, component);
  }

  @NonNull
  public static FutureOrderPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrderPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from future_orders_preview_fragment, or the cast fails.
    return (FutureOrderPreviewBinding)bind(component, view, R.layout.future_orders_preview_fragment);
  }
}
