/*
 * Declares the binding for a driver QR code screen: an ImageView for the code, five TextViews and
 * the bound DriverBeanWraper. Every inflate and bind method targets the QR code fragment layout.
 * The shorter ones supply DataBindingUtil's default component, and the one without a parent
 * inflates the view detached. setDrvBean is abstract so the concrete binding stores the wrapper
 * and schedules a rebind, while getDrvBean just returns the stored field.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public abstract class OrderTravelingTaxiMeterQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQrCode;

  /**
   * The concrete binding reaches this view by id only and writes no text to it, so it keeps what
   * the layout sets.
   */
  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDriverLicense;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtRefferalCode;

  @NonNull
  public final TextView txtTaxiCompany;

  @Bindable
  protected DriverBeanWraper mDrvBean;

  /**
   * The concrete binding picks each view from its slot in the scanned array and passes them in
   * exactly this parameter order.
   */
  protected OrderTravelingTaxiMeterQRCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgQrCode, TextView txtDescription,
      TextView txtDriverLicense, TextView txtDriverName, TextView txtRefferalCode,
      TextView txtTaxiCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQrCode = imgQrCode;
    this.txtDescription = txtDescription;
    this.txtDriverLicense = txtDriverLicense;
    this.txtDriverName = txtDriverName;
    this.txtRefferalCode = txtRefferalCode;
    this.txtTaxiCompany = txtTaxiCompany;
  }

  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  @NonNull
  public static OrderTravelingTaxiMeterQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it builds the same layout as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingTaxiMeterQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderTravelingTaxiMeterQRCodeBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingTaxiMeterQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingTaxiMeterQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns the view detached for the caller to place.
    return ViewDataBinding.<OrderTravelingTaxiMeterQRCodeBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_qr_code_fragment, null, false, component);
  }

  public static OrderTravelingTaxiMeterQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTravelingTaxiMeterQRCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here selects the binding, and the cast relies on the view having come
    // from the QR code layout.
    return (OrderTravelingTaxiMeterQRCodeBinding)bind(component, view, R.layout.order_traveling_taxi_meter_qr_code_fragment);
  }
}
