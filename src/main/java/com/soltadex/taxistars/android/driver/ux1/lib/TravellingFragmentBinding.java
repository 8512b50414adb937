/*
 * Abstract data-binding holder for the order_traveling_fragment layout: it exposes the layout's
 * views as final fields and keeps five bindable variables in protected fields. Subclasses
 * implement the setters; the getters here only return the field last stored. The static inflate
 * and bind factories all end in ViewDataBinding calls that take R.layout.order_traveling_fragment,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class TravellingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEndTrip;

  @NonNull
  public final Button btnMarket;

  @NonNull
  public final OrderTravelingEndAddressFragmentBinding endAddress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout hostInfo;

  @NonNull
  public final ConstraintLayout orderButtonsHolder;

  @NonNull
  public final TextView txtTripTimer;

  /**
   * Boxed and nullable, so "unset" and false are different states until a subclass unboxes it.
   */
  @Bindable
  protected Boolean mIsEndTripEnabled;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected IMapPresentation mMapPresentationInstance;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderTravellingCommands mCommands;

  /**
   * The views arrive already located by the caller, and _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected TravellingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEndTrip, Button btnMarket, OrderTravelingEndAddressFragmentBinding endAddress,
      Guideline guideline, FrameLayout hostInfo, ConstraintLayout orderButtonsHolder,
      TextView txtTripTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndTrip = btnEndTrip;
    this.btnMarket = btnMarket;
    this.endAddress = endAddress;
    this.guideline = guideline;
    this.hostInfo = hostInfo;
    this.orderButtonsHolder = orderButtonsHolder;
    this.txtTripTimer = txtTripTimer;
  }

  /**
   * Abstract because storing the value is not enough: the implementation must also mark it dirty
   * and request a rebind.
   */
  public abstract void setIsEndTripEnabled(@Nullable Boolean isEndTripEnabled);

  @Nullable
  public Boolean getIsEndTripEnabled() {
    return mIsEndTripEnabled;
  }

  public abstract void setTimer(@Nullable Long timer);

  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  public abstract void setMapPresentationInstance(@Nullable IMapPresentation mapPresentationInstance);

  @Nullable
  public IMapPresentation getMapPresentationInstance() {
    return mMapPresentationInstance;
  }

  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderTravellingCommands commands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderTravellingCommands getCommands() {
    return mCommands;
  }

  /**
   * With root non-null and attachToRoot false, root only supplies layout parameters; with
   * attachToRoot true the inflated view is added to it.
   */
  @NonNull
  public static TravellingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TravellingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class.
    return ViewDataBinding.<TravellingFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TravellingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TravellingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached view hierarchy with no parent layout
    // parameters.
    return ViewDataBinding.<TravellingFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_fragment, null, false, component);
  }

  public static TravellingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TravellingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated view; the result is cast to this type, so the view must come from
    // the same layout.
    return (TravellingFragmentBinding)bind(component, view, R.layout.order_traveling_fragment);
  }
}
