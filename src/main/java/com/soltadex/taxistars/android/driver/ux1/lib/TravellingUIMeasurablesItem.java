/*
 * Abstract data-binding holder for the end_trip_add_prefs_grid_item layout, one row for a
 * taximeter measurable with icon, label, amount, plus and minus buttons and a count container. It
 * keeps three bindable variables: the measurable bean and two action handlers, one for
 * switch-style and one for count-style measurables. The static factories inflate or bind that
 * layout through ViewDataBinding and return it typed as this class.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;

public abstract class TravellingUIMeasurablesItem extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostCount;

  @NonNull
  public final TextView measurableAmount;

  @NonNull
  public final ImageView measurableIcon;

  @NonNull
  public final TextView measurableLabel;

  @NonNull
  public final ImageButton measurableMinus;

  @NonNull
  public final ImageButton measurablePlus;

  /**
   * The row's data; the getter returns only what the subclass setter last stored.
   */
  @Bindable
  protected TaxiMeterMeasurableBean mMeasurable;

  /**
   * Handlers for the two ways a measurable can be changed: toggled as a switch or adjusted as a
   * count.
   */
  @Bindable
  protected ITaximeterMeasurablesActions.MeasurableAsSwitch mMeasurableAsSwitch;

  @Bindable
  protected ITaximeterMeasurablesActions.MeasurableAsCount mMeasurableAsCount;

  /**
   * Views arrive already located, so the fields are final and are set once here.
   */
  protected TravellingUIMeasurablesItem(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostCount, TextView measurableAmount,
      ImageView measurableIcon, TextView measurableLabel, ImageButton measurableMinus,
      ImageButton measurablePlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostCount = hostCount;
    this.measurableAmount = measurableAmount;
    this.measurableIcon = measurableIcon;
    this.measurableLabel = measurableLabel;
    this.measurableMinus = measurableMinus;
    this.measurablePlus = measurablePlus;
  }

  /**
   * Abstract because the implementation must also mark the value dirty and schedule a rebind, not
   * just store it.
   */
  public abstract void setMeasurable(@Nullable TaxiMeterMeasurableBean measurable);

  @Nullable
  public TaxiMeterMeasurableBean getMeasurable() {
    return mMeasurable;
  }

  public abstract void setMeasurableAsSwitch(@Nullable
      com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsSwitch measurableAsSwitch);

  @Nullable
  public ITaximeterMeasurablesActions.MeasurableAsSwitch getMeasurableAsSwitch() {
    return mMeasurableAsSwitch;
  }

  public abstract void setMeasurableAsCount(@Nullable ITaximeterMeasurablesActions.MeasurableAsCount measurableAsCount);

  @Nullable
  public ITaximeterMeasurablesActions.MeasurableAsCount getMeasurableAsCount() {
    return mMeasurableAsCount;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  public static TravellingUIMeasurablesItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TravellingUIMeasurablesItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed grid-item layout id, so any layout swap must keep the same view ids.
    return ViewDataBinding.<TravellingUIMeasurablesItem>inflateInternal(inflater, R.layout.end_trip_add_prefs_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static TravellingUIMeasurablesItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TravellingUIMeasurablesItem inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with no attachment gives a detached row, as needed when an adapter attaches it
    // later.
    return ViewDataBinding.<TravellingUIMeasurablesItem>inflateInternal(inflater, R.layout.end_trip_add_prefs_grid_item, null, false, component);
  }

  public static TravellingUIMeasurablesItem bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TravellingUIMeasurablesItem bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from end_trip_add_prefs_grid_item.
    return (TravellingUIMeasurablesItem)bind(component, view, R.layout.end_trip_add_prefs_grid_item);
  }
}
