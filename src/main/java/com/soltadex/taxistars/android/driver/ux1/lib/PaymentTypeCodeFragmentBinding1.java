/*
 * Gives typed access to the views of the order_payment_type_code1 layout and to its time, order
 * and paymentCodeActions variables. The static factories inflate or bind that layout through
 * ViewDataBinding and hand back the concrete subclass, PaymentTypeCodeFragmentBinding1Impl in this
 * document. That subclass fills the final view fields through the constructor and implements the
 * three setters. The getters read the protected fields directly, so they reflect only what the
 * setters last stored.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class PaymentTypeCodeFragmentBinding1 extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirmCode;

  @NonNull
  public final Guideline guideline;

  @Bindable
  protected String mTime;

  /**
   * Holds the order whose payment code text and pin pad actions the subclass shows; it is null
   * until setOrder runs.
   */
  @Bindable
  protected CurrentOrder mOrder;

  /**
   * The subclass reads this at click time for the back and confirm buttons; it is never copied
   * into a view.
   */
  @Bindable
  protected IPaymentCodeActions mPaymentCodeActions;

  @NonNull
  public final PinPadBinding host1;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txtLogoTimeFragmentClock;

  @NonNull
  public final TextView txtPaymentHeaderInput;

  @NonNull
  public final TextView txtPaymentHeaderStateLabel;

  @NonNull
  public final TextView txtPaymentHeaderTypeInputLabel;

  /**
   * Each view argument is assigned as given. The subclass passes views looked up from the inflated
   * layout, with _localFieldCount set to the number of objects it observes.
   */
  protected PaymentTypeCodeFragmentBinding1(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnConfirmCode, Guideline guideline,
      PinPadBinding host1, Space space, Space space1, TextView txtLogoTimeFragmentClock,
      TextView txtPaymentHeaderInput, TextView txtPaymentHeaderStateLabel,
      TextView txtPaymentHeaderTypeInputLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirmCode = btnConfirmCode;
    this.guideline = guideline;
    this.host1 = host1;
    this.space = space;
    this.space1 = space1;
    this.txtLogoTimeFragmentClock = txtLogoTimeFragmentClock;
    this.txtPaymentHeaderInput = txtPaymentHeaderInput;
    this.txtPaymentHeaderStateLabel = txtPaymentHeaderStateLabel;
    this.txtPaymentHeaderTypeInputLabel = txtPaymentHeaderTypeInputLabel;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * The subclass stores the order and marks every view that depends on it for rebinding.
   */
  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setPaymentCodeActions(@Nullable IPaymentCodeActions paymentCodeActions);

  @Nullable
  public IPaymentCodeActions getPaymentCodeActions() {
    return mPaymentCodeActions;
  }

  @NonNull
  public static PaymentTypeCodeFragmentBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeCodeFragmentBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_payment_type_code1. When attachToRoot is false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<PaymentTypeCodeFragmentBinding1>inflateInternal(inflater, R.layout.order_payment_type_code1, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentTypeCodeFragmentBinding1 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeCodeFragmentBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller attaches the returned root view.
    return ViewDataBinding.<PaymentTypeCodeFragmentBinding1>inflateInternal(inflater, R.layout.order_payment_type_code1, null, false, component);
  }

  public static PaymentTypeCodeFragmentBinding1 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeCodeFragmentBinding1 bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a root view of order_payment_type_code1, because bind resolves the binding by
    // that layout id before the cast.
    return (PaymentTypeCodeFragmentBinding1)bind(component, view, R.layout.order_payment_type_code1);
  }
}
