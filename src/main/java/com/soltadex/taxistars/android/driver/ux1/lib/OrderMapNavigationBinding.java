/*
 * Declares the views and bindable variables of the order_map_nav layout binding, plus the static
 * entry points that inflate or bind that layout. The seven views are fixed at construction, while
 * the five variables are written only through abstract setters that a subclass implements. The
 * getters return the stored fields directly. The inflate and bind methods hand the layout resource
 * to ViewDataBinding, which creates the concrete binding.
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

/**
 * Keeps the variables in protected fields so a subclass's setters and executeBindings can read and
 * write them directly.
 */
public abstract class OrderMapNavigationBinding extends ViewDataBinding {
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
   * Null is a legal value; OrderMapNavigationBindingImpl shows the navigation button for null just
   * as for true.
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
   * Stores the views the subclass pulled from its mapped binding array; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected OrderMapNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostActionButtons, ImageButton imgBtnActionCenterArriveRoute,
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
   * Abstract so the implementing subclass can mark its dirty bit and request a rebind along with
   * storing the value.
   */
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

  /**
   * Uses the default component registered with DataBindingUtil, which is null when none has been
   * set.
   */
  @NonNull
  public static OrderMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OrderMapNavigationBinding>inflateInternal(inflater, R.layout.order_map_nav, root, attachToRoot, component);
  }

  @NonNull
  public static OrderMapNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<OrderMapNavigationBinding>inflateInternal(inflater, R.layout.order_map_nav, null, false, component);
  }

  @NonNull
  public static OrderMapNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from order_map_nav rather than through the inflate
    // methods above.
    return (OrderMapNavigationBinding)bind(component, view, R.layout.order_map_nav);
  }
}
