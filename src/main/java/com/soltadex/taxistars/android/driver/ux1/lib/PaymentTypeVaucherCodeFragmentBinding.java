/*
 * Declares the data-binding class for the voucher-code payment screen laid out in
 * order_payment_type_vaucher_code. It holds ten views and the nested pin-pad binding host1 as
 * final fields, which the constructor fills once. It also holds three bindable variables: the
 * actions handler, the current order and the time text. A subclass writes these through the
 * abstract setters, and the getters read them back. The static inflate and bind overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those hand the layout id to ViewDataBinding, so callers get a mapped instance without
 * locating views themselves.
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

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentVaucherCodeActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class PaymentTypeVaucherCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirmCode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final VaucherPinPadBinding host1;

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
   * Handler for the screen's actions; it may stay null, and getPaymentVaucherCodeActions returns
   * whatever was last set, including null.
   */
  @Bindable
  protected IPaymentVaucherCodeActions mPaymentVaucherCodeActions;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected String mTime;

  /**
   * Only stores views the caller already located; _localFieldCount goes to ViewDataBinding and
   * sets how many observable slots the binding can register.
   */
  protected PaymentTypeVaucherCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnConfirmCode, Guideline guideline,
      VaucherPinPadBinding host1, Space space, Space space1, TextView txtLogoTimeFragmentClock,
      TextView txtPaymentHeaderInput, TextView txtPaymentHeaderStateLabel,
      TextView txtPaymentHeaderStateLabelPort, TextView txtPaymentHeaderTypeInputLabel) {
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

  /**
   * The three setters are abstract so the subclass can both store the value in the protected field
   * and schedule a rebind of the views that use it.
   */
  public abstract void setPaymentVaucherCodeActions(
      @Nullable IPaymentVaucherCodeActions paymentVaucherCodeActions);

  public abstract void setOrder(@Nullable CurrentOrder order);

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  @Nullable
  public IPaymentVaucherCodeActions getPaymentVaucherCodeActions() {
    return mPaymentVaucherCodeActions;
  }

  /**
   * attachToRoot behaves as in LayoutInflater: with true the inflated root is added to root.
   */
  @NonNull
  public static PaymentTypeVaucherCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeVaucherCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentTypeVaucherCodeFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_vaucher_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static PaymentTypeVaucherCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeVaucherCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentTypeVaucherCodeFragmentBinding>inflateInternal(inflater, R.layout.order_payment_type_vaucher_code, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of
   * order_payment_type_vaucher_code.
   */
  public static PaymentTypeVaucherCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeVaucherCodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentTypeVaucherCodeFragmentBinding)bind(component, view, R.layout.order_payment_type_vaucher_code);
  }
}
