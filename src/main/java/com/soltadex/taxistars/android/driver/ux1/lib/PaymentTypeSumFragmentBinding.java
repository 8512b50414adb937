/*
 * Holds the views and bindable variables of the order_payment_type_sum layout for data binding.
 * Callers get an instance from one of the inflate methods, which inflate
 * R.layout.order_payment_type_sum, or from bind, which wraps a view tree already inflated from
 * that layout. They then assign the time, the order and four payment-action objects through the
 * abstract setters. The getters return whatever a subclass last stored in the matching protected
 * field. Every view reference is fixed at construction, so the fields keep pointing at the same
 * views for the binding's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Abstract because the setters must be given a body that does more than store the value; the view
 * fields and getters here are shared by every subclass.
 */
public abstract class PaymentTypeSumFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * This field is the binding object of an included layout, not a plain view, so its own variables
   * are set through it.
   */
  @NonNull
  public final PinPadBinding host1;

  /**
   * This is also the binding of an included layout; the parent passes payment variables down
   * through it.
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
   * Protected so that subclass setters can assign it; it is null until the first setTime call.
   */
  @Bindable
  protected String mTime;

  /**
   * The order holds the amounts shown in this layout; it stays null until setOrder is called.
   */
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
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments are assigned by position, so a subclass must pass them in exactly this
   * parameter order.
   */
  protected PaymentTypeSumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Guideline guideline, PinPadBinding host1,
      PaymentTypeSumActions include2, LinearLayout sum, LinearLayout sumFieldsHolder,
      LinearLayout toPay, TextView txtLogoTimeFragmentClock, TextView txtPaymentHeaderInput,
      TextView txtPaymentHeaderInputDesc, TextView txtPaymentHeaderInputToPay,
      TextView txtPaymentHeaderInputToPayDesc, AppCompatTextView txtPaymentHeaderStateLabel,
      AppCompatTextView txtPaymentHeaderTypeInputLabel,
      AppCompatTextView txtPaymentHeaderTypeInputLabelPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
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
   * Abstract so the subclass decides how a new value marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setTime(@Nullable String time);

  /**
   * Returns null before any setTime call, or after setTime(null).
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
   * Uses the process-wide default binding component from DataBindingUtil and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static PaymentTypeSumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When root is null, no layout
   * params are taken from a parent.
   */
  @NonNull
  @Deprecated
  public static PaymentTypeSumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step, so the returned
    // object is already wired to the new views.
    return ViewDataBinding.<PaymentTypeSumFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_sum, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static PaymentTypeSumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeSumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentTypeSumFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_sum, null, false, component);
  }

  /**
   * The view must come from the order_payment_type_sum layout, because the layout id decides which
   * binding class is built for it.
   */
  public static PaymentTypeSumFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeSumFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.order_payment_type_sum.
    return (PaymentTypeSumFragmentBinding)bind(component, view, R.layout.order_payment_type_sum);
  }
}
