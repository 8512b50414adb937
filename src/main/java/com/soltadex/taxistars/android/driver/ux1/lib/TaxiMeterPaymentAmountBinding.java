/*
 * Ties layout payment_taximeter_fragment to four views with ids and six bindable variables: the
 * clock text, the current order and four payment handlers. A concrete subclass implements each
 * setter, storing the value in the matching protected field that the getter returns. The static
 * inflate methods create the layout together with its binding, while bind wraps a view already
 * inflated from that layout. The forms without a component argument use DataBindingUtil's default
 * component.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Binding for payment_taximeter_fragment: the amount the taximeter asks, the clock, the grid of
 * taximeter measurables and the included payment actions, which get the four payment handlers.
 */
public abstract class TaxiMeterPaymentAmountBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridMeasurables;

  @NonNull
  public final PaymentTypeSumActions hostPaymentActions;

  @NonNull
  public final TextView txtLogoTimeFragmentClock;

  @NonNull
  public final TextView txtPaymentHeaderInputToPay;

  /**
   * These fields hold whatever the subclass setters last stored; they stay null until set, so
   * every getter may return null.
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
   * _localFieldCount goes to ViewDataBinding as the number of observable sources it tracks; the
   * four view references are fixed here for the binding's life.
   */
  protected TaxiMeterPaymentAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gridMeasurables, PaymentTypeSumActions hostPaymentActions,
      TextView txtLogoTimeFragmentClock, TextView txtPaymentHeaderInputToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridMeasurables = gridMeasurables;
    this.hostPaymentActions = hostPaymentActions;
    this.txtLogoTimeFragmentClock = txtLogoTimeFragmentClock;
    this.txtPaymentHeaderInputToPay = txtPaymentHeaderInputToPay;
  }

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
  public static TaxiMeterPaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiMeterPaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TaxiMeterPaymentAmountBinding>inflateInternal(inflater, R.layout.payment_taximeter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiMeterPaymentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiMeterPaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without any parent's layout
    // parameters.
    return ViewDataBinding.<TaxiMeterPaymentAmountBinding>inflateInternal(inflater, R.layout.payment_taximeter_fragment, null, false, component);
  }

  @NonNull
  public static TaxiMeterPaymentAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiMeterPaymentAmountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of payment_taximeter_fragment; the binding is looked up by that
    // layout id and then cast to this type.
    return (TaxiMeterPaymentAmountBinding)bind(component, view, R.layout.payment_taximeter_fragment);
  }
}
