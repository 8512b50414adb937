/*
 * Declares the typed view holder for the order_traveling_with_taxi_meter_fragment layout. Its
 * final fields refer to the layout's views and to two included sub-bindings, and its protected
 * @Bindable fields hold the data the layout shows. Subclasses supply every setter, and each setter
 * must store into the matching m-field so the concrete getters here return it. Callers get an
 * instance by inflating the layout through the static inflate overloads, or by wrapping an already
 * inflated view with bind. They then push data through the setters, and the views are updated from
 * those values.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IDriverOnClick;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IQRCodeOnClick;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class OrderTravelingWithTaxiMeterBinding extends ViewDataBinding {
  public final Button btnDriver;

  @NonNull
  public final Button btnEndTrip;

  public final Button btnQRCode;

  public final Button btnTaximeter;

  /**
   * Binding of the included end-address layout, so its own variables are set through this object
   * rather than through raw views.
   */
  @NonNull
  public final OrderTravelingEndAddressFragmentBinding endAddress;

  @NonNull
  public final FrameLayout hostFragments;

  @NonNull
  public final LinearLayout orderButtonsHolder;

  /**
   * Binding of the included taxi-meter layout; the subclass forwards distance, time, price, tariff
   * name and the measurables click handler into it.
   */
  @NonNull
  public final OrderTravelingTaxiMeterBinding taxiMeter;

  @NonNull
  public final TextView txtTripTimer;

  @Bindable
  protected DriverBeanWraper mDrvBean;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderTravellingCommands mCommands;

  @Bindable
  protected IMapPresentation mMapPresentationInstance;

  @Bindable
  protected ITaxiMeterOnClick mTaxiMeterOnClick;

  @Bindable
  protected IQRCodeOnClick mQrCodeOnClick;

  @Bindable
  protected IDriverOnClick mDriverOnClick;

  @Bindable
  protected IMeasurablesOnClick mMeasurablesOnClick;

  /**
   * Boxed types allow null here, which is a separate state from zero.
   */
  @Bindable
  protected Double mDistance;

  @Bindable
  protected Double mTime;

  @Bindable
  protected Long mPrice;

  @Bindable
  protected String mTariffName;

  /**
   * Null is allowed; the subclass unboxes it so that null counts as false when it enables the
   * end-trip button.
   */
  @Bindable
  protected Boolean mIsEndTripEnabled;

  /**
   * Receives the view references that the subclass has already located and only stores them; the
   * local field count goes to the base class, which uses it for the number of child observables it
   * tracks.
   */
  protected OrderTravelingWithTaxiMeterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDriver, Button btnEndTrip, Button btnQRCode,
      Button btnTaximeter, OrderTravelingEndAddressFragmentBinding endAddress,
      FrameLayout hostFragments, LinearLayout orderButtonsHolder, OrderTravelingTaxiMeterBinding taxiMeter,
      TextView txtTripTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDriver = btnDriver;
    this.btnEndTrip = btnEndTrip;
    this.btnQRCode = btnQRCode;
    this.btnTaximeter = btnTaximeter;
    this.endAddress = endAddress;
    this.hostFragments = hostFragments;
    this.orderButtonsHolder = orderButtonsHolder;
    this.taxiMeter = taxiMeter;
    this.txtTripTimer = txtTripTimer;
  }

  /**
   * Abstract so the subclass can also mark the change and schedule a rebind; the getter below
   * returns whatever the setter stored.
   */
  public abstract void setDrvBean(DriverBeanWraper drvBean);

  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  public abstract void setOrder(CurrentOrder order);

  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setCommands(ICurrentOrderCommands.ICurrentOrderTravellingCommands commands);

  public ICurrentOrderCommands.ICurrentOrderTravellingCommands getCommands() {
    return mCommands;
  }

  public abstract void setMapPresentationInstance(
      IMapPresentation mapPresentationInstance);

  public IMapPresentation getMapPresentationInstance() {
    return mMapPresentationInstance;
  }

  public abstract void setTaxiMeterOnClick(ITaxiMeterOnClick taxiMeterOnClick);

  public ITaxiMeterOnClick getTaxiMeterOnClick() {
    return mTaxiMeterOnClick;
  }

  public abstract void setQrCodeOnClick(IQRCodeOnClick qrCodeOnClick);

  public IQRCodeOnClick getQrCodeOnClick() {
    return mQrCodeOnClick;
  }

  public abstract void setDriverOnClick(IDriverOnClick driverOnClick);

  public IDriverOnClick getDriverOnClick() {
    return mDriverOnClick;
  }

  public abstract void setMeasurablesOnClick(IMeasurablesOnClick measurablesOnClick);

  public IMeasurablesOnClick getMeasurablesOnClick() {
    return mMeasurablesOnClick;
  }

  public abstract void setDistance(Double distance);

  public Double getDistance() {
    return mDistance;
  }

  public abstract void setTime(Double time);

  public Double getTime() {
    return mTime;
  }

  public abstract void setPrice(Long price);

  public Long getPrice() {
    return mPrice;
  }

  public abstract void setTariffName(String tariffName);

  public String getTariffName() {
    return mTariffName;
  }

  public abstract void setIsEndTripEnabled(Boolean isEndTripEnabled);

  public Boolean getIsEndTripEnabled() {
    return mIsEndTripEnabled;
  }

  /**
   * Inflates with the app-wide default binding component; when attachToRoot is true the new
   * hierarchy is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static OrderTravelingWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for that layout
    // id, typed as this class.
    return ViewDataBinding.<OrderTravelingWithTaxiMeterBinding>inflateInternal(inflater, R.layout.order_traveling_with_taxi_meter_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static OrderTravelingWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderTravelingWithTaxiMeterBinding>inflateInternal(inflater, R.layout.order_traveling_with_taxi_meter_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the view must come from this layout, because the
   * binding is looked up by the layout id.
   */
  public static OrderTravelingWithTaxiMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTravelingWithTaxiMeterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is an instance of this class.
    return (OrderTravelingWithTaxiMeterBinding)bind(component, view, R.layout.order_traveling_with_taxi_meter_fragment);
  }
}
