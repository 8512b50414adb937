/*
 * Declares the binding for the order_traveling_taxi_meter_top_fragment layout: three views callers
 * can use directly and one bindable order whose setter the subclass implements. An instance comes
 * from a static inflate overload, which builds the view tree from the layout, or from bind, which
 * wraps a tree already inflated from it. getOrder returns only what the subclass setter stored,
 * and the subclass applies the order to the views.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class OrderTravelingTaxiMeterTopFragmentBinding extends ViewDataBinding {
  /**
   * All three view fields are final and set once in the constructor; callers such as a voice
   * control can use voiceButtonHolder and logo directly, since no binding writes to them.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView txtOrderHeader;

  @NonNull
  public final LinearLayout voiceButtonHolder;

  /**
   * Last order stored by setOrder, null until set; protected so the subclass can read it on
   * rebind.
   */
  @Bindable
  protected CurrentOrder mOrder;

  /**
   * _localFieldCount is the subclass's number of observable slots; the views come from its view
   * lookup.
   */
  protected OrderTravelingTaxiMeterTopFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logo, AppCompatTextView txtOrderHeader,
      LinearLayout voiceButtonHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.txtOrderHeader = txtOrderHeader;
    this.voiceButtonHolder = voiceButtonHolder;
  }

  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderTravelingTaxiMeterTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingTaxiMeterTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return (OrderTravelingTaxiMeterTopFragmentBinding)ViewDataBinding.<OrderTravelingTaxiMeterTopFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingTaxiMeterTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingTaxiMeterTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return (OrderTravelingTaxiMeterTopFragmentBinding)ViewDataBinding.<OrderTravelingTaxiMeterTopFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_top_fragment, null, false, component);
  }

  public static OrderTravelingTaxiMeterTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTravelingTaxiMeterTopFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from order_traveling_taxi_meter_top_fragment for the cast to hold.
    return (OrderTravelingTaxiMeterTopFragmentBinding)bind(component, view, R.layout.order_traveling_taxi_meter_top_fragment);
  }
}
