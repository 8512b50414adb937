/*
 * Declares the binding for one row of a measurables list: three AppCompatTextView references and
 * the bound TaxiMeterMeasurableBean item. Every static inflate and bind method ends at the same
 * row layout id. The shorter forms fill in DataBindingUtil's default component, and the inflate
 * taking only an inflater also passes no parent and no attaching. setItem is abstract so the
 * concrete binding can store the item, mark it dirty and schedule a rebind, while getItem just
 * returns the stored field.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;

public abstract class OrderTravelingTaxiMeterMeasurableListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtLabel;

  @NonNull
  public final AppCompatTextView txtMeaserable;

  @NonNull
  public final AppCompatTextView txtPriceLabel;

  @Bindable
  protected TaxiMeterMeasurableBean mItem;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the row
   * binding passes 1 for the item's amount.
   */
  protected OrderTravelingTaxiMeterMeasurableListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtLabel, AppCompatTextView txtMeaserable,
      AppCompatTextView txtPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabel = txtLabel;
    this.txtMeaserable = txtMeaserable;
    this.txtPriceLabel = txtPriceLabel;
  }

  public abstract void setItem(@Nullable TaxiMeterMeasurableBean item);

  @Nullable
  public TaxiMeterMeasurableBean getItem() {
    return mItem;
  }

  @NonNull
  public static OrderTravelingTaxiMeterMeasurableListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both overloads build the same row layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingTaxiMeterMeasurableListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OrderTravelingTaxiMeterMeasurableListItemBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_measurables_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingTaxiMeterMeasurableListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingTaxiMeterMeasurableListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false attach returns the row view detached, so the caller must add it to
    // a container itself.
    return ViewDataBinding.<OrderTravelingTaxiMeterMeasurableListItemBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_measurables_list_item, null, false, component);
  }

  public static OrderTravelingTaxiMeterMeasurableListItemBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTravelingTaxiMeterMeasurableListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here selects the binding, and the cast to this class relies on the view
    // having come from that row layout.
    return (OrderTravelingTaxiMeterMeasurableListItemBinding)bind(component, view, R.layout.order_traveling_taxi_meter_measurables_list_item);
  }
}
