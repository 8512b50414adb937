/*
 * Declares the binding contract for the payment_type_sum_actions layout. Four payment buttons are
 * exposed as public fields. Five bindable values, an order and four payment handlers, are kept in
 * protected fields with abstract setters that a concrete binding implements. The static inflate
 * and bind methods create a binding for that layout, or attach one to an existing view, through
 * the data-binding library.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class PaymentTypeSumActions extends ViewDataBinding {
  @NonNull
  public final Button btnCashPayment;
  @NonNull
  public final Button btnElPayment;
  @NonNull
  public final Button btnPOSPayment;
  @NonNull
  public final Button btnVaucherPayment;
  /**
   * These fields are written only by the subclass setters; each getter below returns the last
   * value set, which is null until a setter runs.
   */
  @Bindable
  protected IPaymentAmountActions.CashPayment mCashPayment;

  @Bindable
  protected IPaymentAmountActions.ElPayment mElPayment;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected IPaymentAmountActions.POSPayment mPosPayment;

  @Bindable
  protected IPaymentAmountActions.VaucherPayment mVaucherPayment;

  /**
   * The buttons arrive already located in the inflated view tree; the local field count tells the
   * base class how many observable slots to track.
   */
  protected PaymentTypeSumActions(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCashPayment, Button btnElPayment, Button btnPOSPayment, Button btnVaucherPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCashPayment = btnCashPayment;
    this.btnElPayment = btnElPayment;
    this.btnPOSPayment = btnPOSPayment;
    this.btnVaucherPayment = btnVaucherPayment;
  }

  /**
   * Each setter is expected to store its value and schedule a rebind, and the concrete binding
   * decides which views depend on it.
   */
  public abstract void setCashPayment(@Nullable IPaymentAmountActions.CashPayment cashPayment);

  public abstract void setElPayment(@Nullable IPaymentAmountActions.ElPayment elPayment);

  public abstract void setOrder(@Nullable CurrentOrder order);

  public abstract void setPosPayment(@Nullable IPaymentAmountActions.POSPayment posPayment);

  public abstract void setVaucherPayment(@Nullable IPaymentAmountActions.VaucherPayment vaucherPayment);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  @Nullable
  public IPaymentAmountActions.CashPayment getCashPayment() {
    return mCashPayment;
  }

  @Nullable
  public IPaymentAmountActions.POSPayment getPosPayment() {
    return mPosPayment;
  }

  @Nullable
  public IPaymentAmountActions.ElPayment getElPayment() {
    return mElPayment;
  }

  @Nullable
  public IPaymentAmountActions.VaucherPayment getVaucherPayment() {
    return mVaucherPayment;
  }

  @NonNull
  public static PaymentTypeSumActions inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeSumActions inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates payment_type_sum_actions under root; when attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<PaymentTypeSumActions>inflateInternal(inflater, R.layout.payment_type_sum_actions, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentTypeSumActions inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeSumActions inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout parameters.
    return ViewDataBinding.<PaymentTypeSumActions>inflateInternal(inflater, R.layout.payment_type_sum_actions, null, false, component);
  }

  public static PaymentTypeSumActions bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeSumActions bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a payment_type_sum_actions layout, and the result is cast to
    // this type.
    return (PaymentTypeSumActions)bind(component, view, R.layout.payment_type_sum_actions);
  }
}
