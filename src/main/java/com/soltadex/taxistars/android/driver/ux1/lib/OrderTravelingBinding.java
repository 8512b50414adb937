/*
 * Declares the handles and data inputs for a traveling-order info panel inflated from
 * R.layout.ux1_df_traveling_info_with_percent_new. Callers get an instance through one of the
 * static inflate or bind factories, then push data with the three setters: driver wrapper, driver
 * record and current order. Subclasses implement those setters to store the value and schedule a
 * view refresh. The getters only return the last value a setter stored, or null if none was set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Abstract so that a concrete subclass can own the dirty tracking and decide how each input
 * reaches the views.
 */
public abstract class OrderTravelingBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clientInformationHolder;

  @NonNull
  public final ImageView imgDriverImage;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDriverLicense;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtRefferalCode;

  @NonNull
  public final TextView txtTaxiCompany;

  @Bindable
  protected DriverBeanWraper mDrvBeanWraper;

  @Bindable
  protected DriverBean mDrvBean;

  @Bindable
  protected CurrentOrder mOrder;

  /**
   * Views arrive already located by the subclass and must be passed in exactly this parameter
   * order. _localFieldCount tells the base class how many observable-field listener slots it must
   * reserve.
   */
  protected OrderTravelingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clientInformationHolder, ImageView imgDriverImage, ImageView imgQrCode,
      TextView txtDescription, TextView txtDriverLicense, TextView txtDriverName,
      TextView txtOrderType, TextView txtRefferalCode, TextView txtTaxiCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientInformationHolder = clientInformationHolder;
    this.imgDriverImage = imgDriverImage;
    this.imgQrCode = imgQrCode;
    this.txtDescription = txtDescription;
    this.txtDriverLicense = txtDriverLicense;
    this.txtDriverName = txtDriverName;
    this.txtOrderType = txtOrderType;
    this.txtRefferalCode = txtRefferalCode;
    this.txtTaxiCompany = txtTaxiCompany;
  }

  /**
   * Abstract because the subclass must also mark its own dirty bit and request a rebind. Storing
   * into mDrvBeanWraper alone would leave the views unchanged.
   */
  public abstract void setDrvBeanWraper(@Nullable DriverBeanWraper drvBeanWraper);

  @Nullable
  public DriverBeanWraper getDrvBeanWraper() {
    return mDrvBeanWraper;
  }

  public abstract void setDrvBean(@Nullable DriverBean drvBean);

  @Nullable
  public DriverBean getDrvBean() {
    return mDrvBean;
  }

  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers don't have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to a subclass of this type. With attachToRoot false,
    // root only supplies layout parameters.
    return (OrderTravelingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ux1_df_traveling_info_with_percent_new, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return (OrderTravelingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ux1_df_traveling_info_with_percent_new, null, false, component);
  }

  @NonNull
  public static OrderTravelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTravelingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The view must come
    // from this same layout for the cast to hold.
    return (OrderTravelingBinding)bind(component, view, R.layout.ux1_df_traveling_info_with_percent_new);
  }
}
