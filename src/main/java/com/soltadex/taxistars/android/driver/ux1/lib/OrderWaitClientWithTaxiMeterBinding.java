/*
 * Abstract data-binding class for the order_wait_client_with_taxi_meter_fragment layout. It holds
 * two nested bindings, one for the end address and one for the taxi meter, and seven bindable
 * values. Concrete subclasses implement the setters, which store a value and schedule a rebind.
 * The getters here only return the stored field. The static inflate and bind methods pass the
 * layout resource to ViewDataBinding, and the data binding library maps that resource to the
 * matching concrete binding class.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class OrderWaitClientWithTaxiMeterBinding extends ViewDataBinding {

  /**
   * Binding of the included end address layout. It is set once in the constructor and is never
   * null afterwards.
   */
  @NonNull
  public final OrderTravelingEndAddressFragmentBinding endAddress;

  /**
   * Binding of the included taxi meter layout. It is set once in the constructor like endAddress.
   */
  @NonNull
  public final OrderTravelingTaxiMeterBinding taxiMeter;

  /**
   * The m-prefixed fields only store the values. Code must write them through the setters, because
   * only the subclass setters mark the value dirty and request a rebind; a direct write would
   * leave the views showing the old value.
   */
  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected IMapPresentation mMapPresentationInstance;

  @Bindable
  protected IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick mMeasurablesOnClick;

  @Bindable
  protected Double mDistance;

  @Bindable
  protected Double mTime;

  @Bindable
  protected Long mPrice;

  @Bindable
  protected String mTariffName;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks. Both subclasses
   * pass 2, one for each nested binding.
   */
  protected OrderWaitClientWithTaxiMeterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderTravelingEndAddressFragmentBinding endAddress,
      OrderTravelingTaxiMeterBinding taxiMeter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endAddress = endAddress;
    this.taxiMeter = taxiMeter;
  }

  /**
   * Subclasses store the order here and pass it to endAddress on the next executeBindings, not
   * during this call.
   */
  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setMapPresentationInstance(
      @Nullable IMapPresentation mapPresentationInstance);

  @Nullable
  public IMapPresentation getMapPresentationInstance() {
    return mMapPresentationInstance;
  }

  public abstract void setMeasurablesOnClick(
      @Nullable IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick measurablesOnClick);

  @Nullable
  public IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick getMeasurablesOnClick() {
    return mMeasurablesOnClick;
  }

  public abstract void setDistance(@Nullable Double distance);

  @Nullable
  public Double getDistance() {
    return mDistance;
  }

  public abstract void setTime(@Nullable Double time);

  @Nullable
  public Double getTime() {
    return mTime;
  }

  public abstract void setPrice(@Nullable Long price);

  @Nullable
  public Long getPrice() {
    return mPrice;
  }

  public abstract void setTariffName(@Nullable String tariffName);

  @Nullable
  public String getTariffName() {
    return mTariffName;
  }

  /**
   * Uses the default binding component, so callers that have no custom component use this
   * overload.
   */
  @NonNull
  public static OrderWaitClientWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderWaitClientWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<OrderWaitClientWithTaxiMeterBinding>inflateInternal(inflater, R.layout.order_wait_client_with_taxi_meter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderWaitClientWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. No parent is given, so the layout is inflated without
    // attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderWaitClientWithTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means the root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<OrderWaitClientWithTaxiMeterBinding>inflateInternal(inflater, R.layout.order_wait_client_with_taxi_meter_fragment, null, false, component);
  }

  @NonNull
  public static OrderWaitClientWithTaxiMeterBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderWaitClientWithTaxiMeterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the library is given that
    // layout id to pick the binding class.
    return (OrderWaitClientWithTaxiMeterBinding)bind(component, view, R.layout.order_wait_client_with_taxi_meter_fragment);
  }
}
