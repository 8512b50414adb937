/*
 * Typed handle on the order_map_nav_fragment layout. It exposes the button host and six image
 * buttons as final fields, and it holds five bindable variables: driver model, nav flag, map
 * commands, order and navigation starter. OrderMapNavBindingImpl turns those variables into button
 * visibility and click handling. Callers get an instance through an inflate or bind overload and
 * then call the setters, while the getters only return the last stored value. Every overload
 * resolves the layout by its resource id and passes either the default binding component or the
 * one supplied.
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

public abstract class OrderMapNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostActionButtons;

  @NonNull
  public final ImageButton imgBtnActionCenterArriveRoute;

  @NonNull
  public final ImageButton imgBtnActionCenterEndPoint;

  @NonNull
  public final ImageButton imgBtnActionCenterRoute;

  @NonNull
  public final ImageButton imgBtnActionCenterStartPoint;

  @NonNull
  public final ImageButton imgBtnActionCenterTaxi;

  @NonNull
  public final ImageButton imgBtnActionNav;

  /**
   * Set through setModel, which in the concrete binding also marks the model bit dirty and
   * requests a rebind.
   */
  @Bindable
  protected DriverModel mModel;

  /**
   * Boxed so it may be null; the concrete binding treats null the same as true when it decides
   * whether the nav button shows.
   */
  @Bindable
  protected Boolean mNavEnabled;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  /**
   * Receives views that the subclass has already located and stores them unchanged; the base
   * constructor keeps the component, the root and the count of watched local fields.
   */
  protected OrderMapNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hostActionButtons, ImageButton imgBtnActionCenterArriveRoute,
      ImageButton imgBtnActionCenterEndPoint, ImageButton imgBtnActionCenterRoute,
      ImageButton imgBtnActionCenterStartPoint, ImageButton imgBtnActionCenterTaxi,
      ImageButton imgBtnActionNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostActionButtons = hostActionButtons;
    this.imgBtnActionCenterArriveRoute = imgBtnActionCenterArriveRoute;
    this.imgBtnActionCenterEndPoint = imgBtnActionCenterEndPoint;
    this.imgBtnActionCenterRoute = imgBtnActionCenterRoute;
    this.imgBtnActionCenterStartPoint = imgBtnActionCenterStartPoint;
    this.imgBtnActionCenterTaxi = imgBtnActionCenterTaxi;
    this.imgBtnActionNav = imgBtnActionNav;
  }

  /**
   * Each setter is abstract so the concrete binding can store the value, flag it dirty and
   * schedule a rebind in one call.
   */
  public abstract void setModel(@Nullable DriverModel model);

  @Nullable
  public Boolean getNavEnabled() {
    return mNavEnabled;
  }

  public abstract void setNavEnabled(@Nullable Boolean navEnabled);

  @Nullable
  public IMapCommands getMapCommands() {
    return mMapCommands;
  }

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  public abstract void setStartNavigation(@Nullable OnStartNavigation startNavigation);

  @Nullable
  public DriverModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static OrderMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal inflates order_map_nav_fragment and returns its
    // binding typed as this class.
    return ViewDataBinding.<OrderMapNavBinding>inflateInternal(inflater, R.layout.order_map_nav_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root view is returned detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static OrderMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderMapNavBinding>inflateInternal(inflater, R.layout.order_map_nav_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static OrderMapNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderMapNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind selects this layout's binding, whose result is then
    // cast to this type.
    return (OrderMapNavBinding)bind(component, view, R.layout.order_map_nav_fragment);
  }
}
