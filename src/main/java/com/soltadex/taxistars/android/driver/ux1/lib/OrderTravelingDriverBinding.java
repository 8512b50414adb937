/*
 * Declares the handles and single data input for a driver panel inflated from
 * R.layout.order_traveling_taxi_meter_driver_fragment. It holds the driver image and three text
 * views. The one bindable input is named mDrvBean but typed DriverBeanWraper. Callers create an
 * instance through inflate or bind, then call the abstract setter, which a subclass implements to
 * store the value and refresh the views.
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

public abstract class OrderTravelingDriverBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgDriverImage;

  @NonNull
  public final TextView txtDriverLicense;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtTaxiCompany;

  @Bindable
  protected DriverBeanWraper mDrvBean;

  /**
   * The four views must be passed in this exact order. _localFieldCount sets how many
   * observable-field listener slots the base class reserves.
   */
  protected OrderTravelingDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDriverImage, TextView txtDriverLicense, TextView txtDriverName,
      TextView txtTaxiCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDriverImage = imgDriverImage;
    this.txtDriverLicense = txtDriverLicense;
    this.txtDriverName = txtDriverName;
    this.txtTaxiCompany = txtTaxiCompany;
  }

  /**
   * A subclass must both store the value and schedule a refresh. getDrvBean only returns what was
   * stored last.
   */
  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  @NonNull
  public static OrderTravelingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTravelingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout resolves to a subclass of this type. With attachToRoot false,
    // root only supplies layout parameters.
    return (OrderTravelingDriverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_traveling_taxi_meter_driver_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTravelingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters.
    return (OrderTravelingDriverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_traveling_taxi_meter_driver_fragment, null, false, component);
  }

  @NonNull
  public static OrderTravelingDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTravelingDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The view must come from this same layout for the cast to succeed.
    return (OrderTravelingDriverBinding)bind(component, view, R.layout.order_traveling_taxi_meter_driver_fragment);
  }
}
