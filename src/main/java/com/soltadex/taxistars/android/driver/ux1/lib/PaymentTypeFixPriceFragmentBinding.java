/*
 * Declares the binding for the order_payment_type_fixed_price layout. It holds six view references
 * fixed at construction and six @Bindable variables: time, order, and the CashPayment, POSPayment,
 * ElPayment and VaucherPayment handlers. A concrete subclass must supply the setters, while the
 * getters here simply return the stored fields. Static factories either inflate the layout or
 * attach to an already inflated view, and each ends in ViewDataBinding with the same layout id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class PaymentTypeFixPriceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView newOrderPremium;

  @NonNull
  public final TextView txtLogoTimeFragmentClock;

  @NonNull
  public final TextView txtPaymenPrice;

  @NonNull
  public final TextView txtPaymentFixedPriceLabel;

  @NonNull
  public final TextView txtPaymentLabel;

  @Bindable
  protected String mTime;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected IPaymentAmountActions.CashPayment mCashPayment;

  @Bindable
  protected IPaymentAmountActions.POSPayment mPosPayment;

  @Bindable
  protected IPaymentAmountActions.ElPayment mElPayment;

  @Bindable
  protected IPaymentAmountActions.VaucherPayment mVaucherPayment;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed local fields a
   * subclass may register.
   */
  protected PaymentTypeFixPriceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout1, TextView newOrderPremium,
      TextView txtLogoTimeFragmentClock, TextView txtPaymenPrice, TextView txtPaymentFixedPriceLabel,
      TextView txtPaymentLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.newOrderPremium = newOrderPremium;
    this.txtLogoTimeFragmentClock = txtLogoTimeFragmentClock;
    this.txtPaymenPrice = txtPaymenPrice;
    this.txtPaymentFixedPriceLabel = txtPaymentFixedPriceLabel;
    this.txtPaymentLabel = txtPaymentLabel;
  }

  /**
   * Abstract, so each concrete binding decides how a new value is recorded and rebound.
   */
  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setOrder(@Nullable CurrentOrder Order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setCashPayment(@Nullable IPaymentAmountActions.CashPayment CashPayment);

  @Nullable
  public IPaymentAmountActions.CashPayment getCashPayment() {
    return mCashPayment;
  }

  public abstract void setPosPayment(@Nullable IPaymentAmountActions.POSPayment PosPayment);

  @Nullable
  public IPaymentAmountActions.POSPayment getPosPayment() {
    return mPosPayment;
  }

  public abstract void setElPayment(@Nullable IPaymentAmountActions.ElPayment ElPayment);

  @Nullable
  public IPaymentAmountActions.ElPayment getElPayment() {
    return mElPayment;
  }

  public abstract void setVaucherPayment(
      @Nullable IPaymentAmountActions.VaucherPayment VaucherPayment);

  @Nullable
  public IPaymentAmountActions.VaucherPayment getVaucherPayment() {
    return mVaucherPayment;
  }

  @NonNull
  public static PaymentTypeFixPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeFixPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_payment_type_fixed_price under the given parent and returns the binding
    // created for it; the parent is attached to only when attachToRoot is true.
    return ViewDataBinding.<PaymentTypeFixPriceFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_fixed_price, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentTypeFixPriceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeFixPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view starts detached.
    return ViewDataBinding.<PaymentTypeFixPriceFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_fixed_price, null, false, component);
  }

  @NonNull
  public static PaymentTypeFixPriceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeFixPriceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id; the view is expected to come
    // from order_payment_type_fixed_price.
    return (PaymentTypeFixPriceFragmentBinding)bind(component, view, R.layout.order_payment_type_fixed_price);
  }
}
