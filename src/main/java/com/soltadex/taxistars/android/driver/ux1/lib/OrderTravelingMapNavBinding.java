/*
 * Declares the view handles and bindable variables for the order_map_nav_traveling_fragment
 * layout. The views are a container of action buttons and four image buttons; the variables are
 * the nav flag, map commands, order, driver model and start-navigation handler. Getters return the
 * stored fields, while the setters are abstract and left to a subclass such as
 * OrderTravelingMapNavBindingImpl, which decides what each change redraws. The static inflate and
 * bind helpers create a binding for that layout or attach one to an already inflated view. Forms
 * without a component use DataBindingUtil's default one.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderTravelingMapNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostActionButtons;

  @NonNull
  public final ImageButton imgBtnActionCenterEndPoint;

  @NonNull
  public final ImageButton imgBtnActionCenterRoute;

  @NonNull
  public final ImageButton imgBtnActionCenterTaxi;

  @NonNull
  public final ImageButton imgBtnActionNav;

  /**
   * A null value is allowed, and OrderTravelingMapNavBindingImpl shows the nav button when it is
   * null.
   */
  @Bindable
  protected Boolean mNavEnabled;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected BaseOrder mOrder;

  /**
   * This value is only stored: in OrderTravelingMapNavBindingImpl, setting it neither marks a
   * dirty bit nor triggers a rebind, since no view reads it.
   */
  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  /**
   * _localFieldCount is how many observable fields the subclass can track; the views are the ones
   * its mapping step found.
   */
  protected OrderTravelingMapNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hostActionButtons, ImageButton imgBtnActionCenterEndPoint,
      ImageButton imgBtnActionCenterRoute, ImageButton imgBtnActionCenterTaxi,
      ImageButton imgBtnActionNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostActionButtons = hostActionButtons;
    this.imgBtnActionCenterEndPoint = imgBtnActionCenterEndPoint;
    this.imgBtnActionCenterRoute = imgBtnActionCenterRoute;
    this.imgBtnActionCenterTaxi = imgBtnActionCenterTaxi;
    this.imgBtnActionNav = imgBtnActionNav;
  }

  public abstract void setNavEnabled(@Nullable Boolean navEnabled);

  @Nullable
  public Boolean getNavEnabled() {
    return mNavEnabled;
  }

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

  @Nullable
  public IMapCommands getMapCommands() {
    return mMapCommands;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  public abstract void setModel(@Nullable DriverModel model);

  @Nullable
  public DriverModel getModel() {
    return mModel;
  }

  public abstract void setStartNavigation(@Nullable OnStartNavigation startNavigation);

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  @NonNull
  public static OrderTravelingMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderTravelingMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates order_map_nav_traveling_fragment under root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return (OrderTravelingMapNavBinding)ViewDataBinding.<OrderTravelingMapNavBinding>inflateInternal(inflater, R.layout.order_map_nav_traveling_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderTravelingMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is not attached anywhere and the caller must add it.
    return (OrderTravelingMapNavBinding)ViewDataBinding.<OrderTravelingMapNavBinding>inflateInternal(inflater, R.layout.order_map_nav_traveling_fragment, null, false, component);
  }

  @NonNull
  public static OrderTravelingMapNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderTravelingMapNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from order_map_nav_traveling_fragment rather than inflating
    // a new one.
    return (OrderTravelingMapNavBinding)bind(component, view, R.layout.order_map_nav_traveling_fragment);
  }
}
