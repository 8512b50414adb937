/*
 * Holds the views and bindable variables of the order_payment_type_sum1 layout. It exposes its
 * included pin-pad and payment-actions bindings, the amount rows and the header labels as final
 * fields set once in the constructor. The abstract setters for time, order and the four
 * payment-action objects are left to a subclass, while the getters here return the stored fields.
 * Instances come only from the static inflate methods, which inflate
 * R.layout.order_payment_type_sum1, or from bind on a view that already came from that layout.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Subclasses supply the setters and the change-tracking logic; this class only fixes the view
 * fields and the way an instance is obtained.
 */
public abstract class PaymentTypeSumFragmentBinding1 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * This field is the binding of the included pin-pad layout, so its variables are set through
   * this object rather than through a view.
   */
  @NonNull
  public final PinPadBinding host1;

  /**
   * This is the included payment-actions binding, which receives the order and the payment objects
   * from the parent.
   */
  @NonNull
  public final PaymentTypeSumActions include2;

  @NonNull
  public final LinearLayout sum;

  @NonNull
  public final LinearLayout sumFieldsHolder;

  @NonNull
  public final LinearLayout toPay;

  @NonNull
  public final TextView txtLogoTimeFragmentClock;

  @NonNull
  public final TextView txtPaymentHeaderInput;

  @NonNull
  public final TextView txtPaymentHeaderInputDesc;

  @NonNull
  public final TextView txtPaymentHeaderInputToPay;

  @NonNull
  public final TextView txtPaymentHeaderInputToPayDesc;

  @NonNull
  public final AppCompatTextView txtPaymentHeaderStateLabel;

  @NonNull
  public final AppCompatTextView txtPaymentHeaderTypeInputLabel;

  @NonNull
  public final AppCompatTextView txtPaymentHeaderTypeInputLabelPort;

  /**
   * The field stays null until setTime runs; subclass setters write it directly because it is
   * protected.
   */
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
   * The parameter order must match the assignments below one for one. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected PaymentTypeSumFragmentBinding1(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, PinPadBinding host1,
      PaymentTypeSumActions include2, LinearLayout sum, LinearLayout sumFieldsHolder,
      LinearLayout toPay, TextView txtLogoTimeFragmentClock, TextView txtPaymentHeaderInput,
      TextView txtPaymentHeaderInputDesc, TextView txtPaymentHeaderInputToPay,
      TextView txtPaymentHeaderInputToPayDesc, AppCompatTextView txtPaymentHeaderStateLabel,
      AppCompatTextView txtPaymentHeaderTypeInputLabel,
      AppCompatTextView txtPaymentHeaderTypeInputLabelPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.host1 = host1;
    this.include2 = include2;
    this.sum = sum;
    this.sumFieldsHolder = sumFieldsHolder;
    this.toPay = toPay;
    this.txtLogoTimeFragmentClock = txtLogoTimeFragmentClock;
    this.txtPaymentHeaderInput = txtPaymentHeaderInput;
    this.txtPaymentHeaderInputDesc = txtPaymentHeaderInputDesc;
    this.txtPaymentHeaderInputToPay = txtPaymentHeaderInputToPay;
    this.txtPaymentHeaderInputToPayDesc = txtPaymentHeaderInputToPayDesc;
    this.txtPaymentHeaderStateLabel = txtPaymentHeaderStateLabel;
    this.txtPaymentHeaderTypeInputLabel = txtPaymentHeaderTypeInputLabel;
    this.txtPaymentHeaderTypeInputLabelPort = txtPaymentHeaderTypeInputLabelPort;
  }

  /**
   * A subclass implements this so that storing a new time also schedules the views to refresh.
   */
  public abstract void setTime(@Nullable String time);

  /**
   * Returns the last value stored, or null if nothing has been set yet.
   */
  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setCashPayment(@Nullable IPaymentAmountActions.CashPayment cashPayment);

  @Nullable
  public IPaymentAmountActions.CashPayment getCashPayment() {
    return mCashPayment;
  }

  public abstract void setPosPayment(@Nullable IPaymentAmountActions.POSPayment posPayment);

  @Nullable
  public IPaymentAmountActions.POSPayment getPosPayment() {
    return mPosPayment;
  }

  public abstract void setElPayment(@Nullable IPaymentAmountActions.ElPayment elPayment);

  @Nullable
  public IPaymentAmountActions.ElPayment getElPayment() {
    return mElPayment;
  }

  public abstract void setVaucherPayment(
      @Nullable IPaymentAmountActions.VaucherPayment vaucherPayment);

  @Nullable
  public IPaymentAmountActions.VaucherPayment getVaucherPayment() {
    return mVaucherPayment;
  }

  /**
   * Passes the default component from DataBindingUtil to the four-argument overload.
   */
  @NonNull
  public static PaymentTypeSumFragmentBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params; a null root means none are applied.
   */
  @NonNull
  @Deprecated
  public static PaymentTypeSumFragmentBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen together, so the result already holds references to
    // the freshly inflated views.
    return ViewDataBinding.<PaymentTypeSumFragmentBinding1>inflateInternal(inflater, R.layout.order_payment_type_sum1, root, attachToRoot, component);
  }

  /**
   * The root view comes back detached from any parent.
   */
  @NonNull
  public static PaymentTypeSumFragmentBinding1 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeSumFragmentBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentTypeSumFragmentBinding1>inflateInternal(inflater, R.layout.order_payment_type_sum1, null, false, component);
  }

  /**
   * The view has to be the root of an order_payment_type_sum1 inflation, since the layout id picks
   * the binding class.
   */
  public static PaymentTypeSumFragmentBinding1 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeSumFragmentBinding1 bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library maps R.layout.order_payment_type_sum1 to this class.
    return (PaymentTypeSumFragmentBinding1)bind(component, view, R.layout.order_payment_type_sum1);
  }
}
