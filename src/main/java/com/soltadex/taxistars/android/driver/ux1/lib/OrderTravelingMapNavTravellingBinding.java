/*
 * Declares the view handles and bindable variables for the order_map_nav_traveling layout. The
 * views are an action-button container and four image buttons; the variables are the nav flag, map
 * commands, order, driver model and start-navigation handler. It mirrors
 * OrderTravelingMapNavBinding field for field but is tied to a different layout resource. Getters
 * return the stored fields and the setters are abstract, so what a change redraws is defined by a
 * subclass. Static inflate and bind helpers create the binding for this layout or wrap an existing
 * view, using DataBindingUtil's default component when none is given.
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

public abstract class OrderTravelingMapNavTravellingBinding extends ViewDataBinding {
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
   * Each bindable variable is exposed through an abstract setter and a plain getter that returns
   * the stored field.
   */
  @Bindable
  protected Boolean mNavEnabled;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  /**
   * Stores the five views passed in; _localFieldCount tells the parent how many observable fields
   * the subclass may register.
   */
  protected OrderTravelingMapNavTravellingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostActionButtons, ImageButton imgBtnActionCenterEndPoint,
      ImageButton imgBtnActionCenterRoute, ImageButton imgBtnActionCenterTaxi,
      ImageButton imgBtnActionNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostActionButtons = hostActionButtons;
    this.imgBtnActionCenterEndPoint = imgBtnActionCenterEndPoint;
    this.imgBtnActionCenterRoute = imgBtnActionCenterRoute;
    this.imgBtnActionCenterTaxi = imgBtnActionCenterTaxi;
    this.imgBtnActionNav = imgBtnActionNav;
  }

  /**
   * The setters are abstract, so whether a change marks dirty bits or triggers a rebind is up to
   * the subclass.
   */
  public abstract void setNavEnabled(@Nullable Boolean navEnabled);

  @Nullable
  public Boolean getNavEnabled() {
    // Returns the last value set, which may be null.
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
  public static OrderTravelingMapNavTravellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component for binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderTravelingMapNavTravellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_map_nav_traveling, not the _fragment layout that OrderTravelingMapNavBinding
    // uses, and attaches it to root only when attachToRoot is true.
    return (OrderTravelingMapNavTravellingBinding)ViewDataBinding.<OrderTravelingMapNavTravellingBinding>inflateInternal(inflater, R.layout.order_map_nav_traveling, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingMapNavTravellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderTravelingMapNavTravellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and left detached, so the caller must add the root
    // view itself.
    return (OrderTravelingMapNavTravellingBinding)ViewDataBinding.<OrderTravelingMapNavTravellingBinding>inflateInternal(inflater, R.layout.order_map_nav_traveling, null, false, component);
  }

  @NonNull
  public static OrderTravelingMapNavTravellingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderTravelingMapNavTravellingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from order_map_nav_traveling instead of inflating a new one.
    return (OrderTravelingMapNavTravellingBinding)bind(component, view, R.layout.order_map_nav_traveling);
  }
}
