package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Binding for order_traveling_taxi_meter_measurables_fragment, which exposes a single bindable
 * value, the current order.
 */
public abstract class OrderTravelingTaxiMeterMeasurableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listMeasurables;

  @NonNull
  public final TextView txtMinPrice;

  @NonNull
  public final TextView txtOrderType;

  @Bindable
  protected CurrentOrder mOrder;

  /**
   * Fields are the views with ids in that layout. _localFieldCount counts the observables it
   * watches.
   */
  protected OrderTravelingTaxiMeterMeasurableFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ListView listMeasurables, TextView txtMinPrice,
      TextView txtOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listMeasurables = listMeasurables;
    this.txtMinPrice = txtMinPrice;
    this.txtOrderType = txtOrderType;
  }

  /**
   * Null is allowed. getOrder returns whatever was last set.
   */
  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  @NonNull
  public static OrderTravelingTaxiMeterMeasurableFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   * Views bound to the binding class are immutable except for references to include bindings. Use
   * findViewById to get a mutable view.
   *
   */
  @Deprecated
  @NonNull
  public static OrderTravelingTaxiMeterMeasurableFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OrderTravelingTaxiMeterMeasurableFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_measurables_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static OrderTravelingTaxiMeterMeasurableFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead. Views bound to the
   * binding class are immutable except for references to include bindings. Use findViewById to get
   * a mutable view.
   *
   */
  @Deprecated
  @NonNull
  public static OrderTravelingTaxiMeterMeasurableFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderTravelingTaxiMeterMeasurableFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_measurables_fragment, null, false, component);
  }

  /**
   * view must be the root of order_traveling_taxi_meter_measurables_fragment.
   */
  @NonNull
  public static OrderTravelingTaxiMeterMeasurableFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead. Views bound to the binding class
   * are immutable except for references to include bindings. Use findViewById to get a mutable
   * view.
   *
   */
  @Deprecated
  @NonNull
  public static OrderTravelingTaxiMeterMeasurableFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderTravelingTaxiMeterMeasurableFragmentBinding)bind(component, view, R.layout.order_traveling_taxi_meter_measurables_fragment);
  }
}
