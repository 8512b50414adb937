/*
 * Declares the view handles and bindable values (distance, time, price, tariff name and two click
 * listeners) for the order_traveling_taxi_meter_fragment layout, and leaves it to the subclasses,
 * OrderTravelingTaxiMeterBindingImpl and OrderTravelingTaxiMeterBindingLandImpl, to decide how
 * values reach the views. Callers get an instance through the static inflate or bind methods.
 * These go through ViewDataBinding and return the concrete subclass as this abstract type. Callers
 * then push values through the abstract setters. The protected m-fields are state shared with the
 * subclasses: subclass setters write them and the getters here read them back unchanged.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners;

/**
 * Abstract, so that each layout variant supplies its own setters and executeBindings. The public
 * view fields are final and are fixed once, at construction.
 */
public abstract class OrderTravelingTaxiMeterBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final LinearLayout imgHost;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout tariffName;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final AppCompatTextView txtDistance;

  @NonNull
  public final AppCompatTextView txtDistanceLabel;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtPriceLabel;

  @NonNull
  public final TextView txtTariffName;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTimeLabel;

  /**
   * Written only by subclass setters and null until one runs. A null value is handed to the
   * formatter in executeBindings as it is.
   */
  @Bindable
  protected Double mDistance;

  /**
   * The Impl click callback reads this field at click time, so a replaced listener takes effect
   * without attaching a new view listener.
   */
  @Bindable
  protected IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick mMeasurablesOnClick;

  @Bindable
  protected Long mPrice;

  @Bindable
  protected String mTariffName;

  @Bindable
  protected IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick mTaxiMeterOnClick;

  @Bindable
  protected Double mTime;

  /**
   * Both subclasses pass 0 for _localFieldCount, so the base class observes no fields and
   * onFieldChange always returns false. The view arguments are assigned by position. Swapping two
   * of the same type, such as the five Guidelines, still compiles but wires the wrong view.
   */
  protected OrderTravelingTaxiMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline10, Guideline guideline7, Guideline guideline8,
      Guideline guideline9, LinearLayout imgHost, LinearLayout linearLayout5,
      LinearLayout tariffName, TextView textView11, TextView textView12, TextView textView7,
      AppCompatTextView txtDistance, AppCompatTextView txtDistanceLabel,
      AppCompatTextView txtPrice, AppCompatTextView txtPriceLabel, TextView txtTariffName,
      AppCompatTextView txtTime, AppCompatTextView txtTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imgHost = imgHost;
    this.linearLayout5 = linearLayout5;
    this.tariffName = tariffName;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView7 = textView7;
    this.txtDistance = txtDistance;
    this.txtDistanceLabel = txtDistanceLabel;
    this.txtPrice = txtPrice;
    this.txtPriceLabel = txtPriceLabel;
    this.txtTariffName = txtTariffName;
    this.txtTime = txtTime;
    this.txtTimeLabel = txtTimeLabel;
  }

  /**
   * Each subclass decides whether a setter also flags the value and schedules a rebind. The
   * getters below only return the stored field.
   */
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

  public abstract void setMeasurablesOnClick(
      @Nullable IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick measurablesOnClick);

  @Nullable
  public IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick getMeasurablesOnClick() {
    return mMeasurablesOnClick;
  }

  public abstract void setTaxiMeterOnClick(
      @Nullable IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick taxiMeterOnClick);

  @Nullable
  public IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick getTaxiMeterOnClick() {
    return mTaxiMeterOnClick;
  }

  /**
   * Uses the default binding component from DataBindingUtil. root supplies layout params and, when
   * attachToRoot is true, becomes the parent of the inflated view.
   */
  @NonNull
  public static OrderTravelingTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static OrderTravelingTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and lets the data binding library build the matching
    // concrete subclass, which is returned here as the abstract type.
    return ViewDataBinding.<OrderTravelingTaxiMeterBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingTaxiMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached until the caller adds it somewhere.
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
  public static OrderTravelingTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderTravelingTaxiMeterBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_fragment, null, false, component);
  }

  @NonNull
  public static OrderTravelingTaxiMeterBinding bind(@NonNull View view) {
    // Wraps a root that is already inflated from this layout instead of inflating a new one.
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
  public static OrderTravelingTaxiMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the same layout id is passed that this class binds.
    return (OrderTravelingTaxiMeterBinding)bind(component, view, R.layout.order_traveling_taxi_meter_fragment);
  }
}
