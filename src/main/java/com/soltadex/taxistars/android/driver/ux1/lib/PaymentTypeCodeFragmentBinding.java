/*
 * Exposes the views and three layout variables of the order_payment_type_code layout as one typed
 * object. Static inflate and bind methods create an instance through ViewDataBinding, and the
 * constructor stores each resolved view in a final field. The variables time, order and
 * paymentCodeActions live in protected fields that only a subclass fills, through the abstract
 * setters. The getters simply read those fields back, so each returns null until its setter has
 * run.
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

/**
 * Abstract, so an instance only exists as the concrete subclass that the inflate and bind
 * factories return.
 */
public abstract class PaymentTypeCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirmCode;

  @NonNull
  public final Guideline guideline;

  /**
   * Written only by a subclass setter and read back by getTime.
   */
  @Bindable
  protected String mTime;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected IPaymentCodeActions mPaymentCodeActions;

  /**
   * Binding of the included layout rather than a plain view, so that layout's own variables are
   * reached through this field.
   */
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
  public final TextView txtPaymentHeaderStateLabelPort;

  @NonNull
  public final TextView txtPaymentHeaderTypeInputLabel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments are stored as given, so
   * a caller must pass views already found in the inflated layout, matching the non-null fields.
   */
  protected PaymentTypeCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnConfirmCode, Guideline guideline, PinPadBinding host1, Space space,
      Space space1, TextView txtLogoTimeFragmentClock, TextView txtPaymentHeaderInput,
      TextView txtPaymentHeaderStateLabel, TextView txtPaymentHeaderStateLabelPort,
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
    this.txtPaymentHeaderStateLabelPort = txtPaymentHeaderStateLabelPort;
    this.txtPaymentHeaderTypeInputLabel = txtPaymentHeaderTypeInputLabel;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    // Returns the last value stored by setTime, or null before any call.
    return mTime;
  }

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
  public static PaymentTypeCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates order_payment_type_code into root when attachToRoot is true; otherwise root, which
    // may be null, only supplies layout parameters.
    return ViewDataBinding.<PaymentTypeCodeFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_code, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentTypeCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root view is detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<PaymentTypeCodeFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_code, null, false, component);
  }

  public static PaymentTypeCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an order_payment_type_code layout, since bind
    // looks up the binding for that layout id.
    return (PaymentTypeCodeFragmentBinding)bind(component, view, R.layout.order_payment_type_code);
  }
}
