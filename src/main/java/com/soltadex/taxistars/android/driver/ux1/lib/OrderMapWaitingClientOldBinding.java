/*
 * Defines the binding contract for the order_map_waiting_client_fragment_old layout: public
 * references to its buttons and containers, protected variable fields with getters, and abstract
 * setters that a subclass implements to update the views. Instances come only from the static
 * inflate and bind factories, which pass the layout id to the data binding library and cast what
 * it returns to this type. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

/**
 * Keeps every view reference as a final public field, set once by the constructor from the views
 * the subclass found in the layout.
 */
public abstract class OrderMapWaitingClientOldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsHolder;

  @NonNull
  public final Button btnAcceptOrder;

  @NonNull
  public final ImageButton btnNoClient;

  @NonNull
  public final ImageButton btnPingClient;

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

  @NonNull
  public final FrameLayout mapHolder;

  @Bindable
  protected Integer mDistance;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected Boolean mIsEtaButtonShowed;

  @Bindable
  protected IMapPresentation mMapPresentation;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderWaitingClientCommands mCommands;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass watches.
   * The views are stored exactly as passed, with no checks.
   */
  protected OrderMapWaitingClientOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtonsHolder, Button btnAcceptOrder,
      ImageButton btnNoClient, ImageButton btnPingClient, LinearLayout hostActionButtons,
      ImageButton imgBtnActionCenterArriveRoute, ImageButton imgBtnActionCenterEndPoint,
      ImageButton imgBtnActionCenterRoute, ImageButton imgBtnActionCenterStartPoint,
      ImageButton imgBtnActionCenterTaxi, ImageButton imgBtnActionNav, FrameLayout mapHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsHolder = bottomButtonsHolder;
    this.btnAcceptOrder = btnAcceptOrder;
    this.btnNoClient = btnNoClient;
    this.btnPingClient = btnPingClient;
    this.hostActionButtons = hostActionButtons;
    this.imgBtnActionCenterArriveRoute = imgBtnActionCenterArriveRoute;
    this.imgBtnActionCenterEndPoint = imgBtnActionCenterEndPoint;
    this.imgBtnActionCenterRoute = imgBtnActionCenterRoute;
    this.imgBtnActionCenterStartPoint = imgBtnActionCenterStartPoint;
    this.imgBtnActionCenterTaxi = imgBtnActionCenterTaxi;
    this.imgBtnActionNav = imgBtnActionNav;
    this.mapHolder = mapHolder;
  }

  /**
   * Setters are abstract, so the subclass decides which views a new value dirties and when to
   * rebind. Each getter just returns the stored field.
   */
  public abstract void setDistance(@Nullable Integer Distance);

  @Nullable
  public Integer getDistance() {
    return mDistance;
  }

  public abstract void setTimer(@Nullable Long Timer);

  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  public abstract void setIsEtaButtonShowed(@Nullable Boolean IsEtaButtonShowed);

  @Nullable
  public Boolean getIsEtaButtonShowed() {
    return mIsEtaButtonShowed;
  }

  public abstract void setMapPresentation(@Nullable IMapPresentation MapPresentation);

  @Nullable
  public IMapPresentation getMapPresentation() {
    return mMapPresentation;
  }

  public abstract void setMapCommands(@Nullable IMapCommands MapCommands);

  @Nullable
  public IMapCommands getMapCommands() {
    return mMapCommands;
  }

  public abstract void setOrder(@Nullable BaseOrder Order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  public abstract void setModel(@Nullable DriverModel Model);

  @Nullable
  public DriverModel getModel() {
    return mModel;
  }

  public abstract void setCommands(
      @Nullable ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderWaitingClientCommands getCommands() {
    return mCommands;
  }

  public abstract void setStartNavigation(@Nullable OnStartNavigation StartNavigation);

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  /**
   * Inflates with the default component. attachToRoot follows LayoutInflater rules, and root may
   * be null.
   */
  @NonNull
  public static OrderMapWaitingClientOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapWaitingClientOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast target must match the
    // binding the library creates for this layout id.
    return ViewDataBinding.<OrderMapWaitingClientOldBinding>inflateInternal(inflater, R.layout.order_map_waiting_client_fragment_old, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static OrderMapWaitingClientOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapWaitingClientOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderMapWaitingClientOldBinding>inflateInternal(inflater, R.layout.order_map_waiting_client_fragment_old, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static OrderMapWaitingClientOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderMapWaitingClientOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for the view by this layout id, and the result is cast to
    // this type.
    return (OrderMapWaitingClientOldBinding)bind(component, view, R.layout.order_map_waiting_client_fragment_old);
  }
}
