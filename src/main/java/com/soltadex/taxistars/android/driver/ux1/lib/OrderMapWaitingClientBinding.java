/*
 * Declares the abstract binding for the order_map_waiting_client_fragment layout. It holds final
 * references to seven views and one nested OrderMapInfoBinding, plus eleven bindable variables,
 * each with an abstract setter and a concrete getter. Subclasses implement the setters and decide
 * how each change reaches the views. Static inflate and bind factories pass that layout id to
 * ViewDataBinding and cast the result to this type, using DataBindingUtil's default component when
 * none is given.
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

public abstract class OrderMapWaitingClientBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsHolder;

  @NonNull
  public final ImageButton btnNoClient;

  @NonNull
  public final ImageButton btnPingClient;

  @NonNull
  public final Button btnStartTrip;

  @NonNull
  public final FrameLayout frmOrderMapTypeDetails;

  @NonNull
  public final FrameLayout hostMapNav;

  /**
   * Typed as a binding object rather than a View, so callers reach the included section's views
   * and variables through it.
   */
  @NonNull
  public final OrderMapInfoBinding includeOrderMapInfoFragment;

  @NonNull
  public final FrameLayout mapHolder;

  /**
   * Boxed types allow null, which is distinct from 0 or false. Each of these fields stays null
   * until its setter runs with a value.
   */
  @Bindable
  protected Integer mDistance;

  /**
   * The three timer values are independent Long fields, and each has its own setter, so setting
   * one does not change the others.
   */
  @Bindable
  protected Long mTimerWaitClient;

  @Bindable
  protected Long mTimerNoClient;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected Boolean mIsWaitingClient;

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
   * The subclass supplies every view and the nested binding from its mapped array. All are final
   * and fixed once construction ends.
   */
  protected OrderMapWaitingClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtonsHolder, ImageButton btnNoClient,
      ImageButton btnPingClient, Button btnStartTrip, FrameLayout frmOrderMapTypeDetails,
      FrameLayout hostMapNav, OrderMapInfoBinding includeOrderMapInfoFragment,
      FrameLayout mapHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsHolder = bottomButtonsHolder;
    this.btnNoClient = btnNoClient;
    this.btnPingClient = btnPingClient;
    this.btnStartTrip = btnStartTrip;
    this.frmOrderMapTypeDetails = frmOrderMapTypeDetails;
    this.hostMapNav = hostMapNav;
    this.includeOrderMapInfoFragment = includeOrderMapInfoFragment;
    this.mapHolder = mapHolder;
  }

  /**
   * Each setter is abstract, so storing the value and scheduling a rebind depend entirely on the
   * subclass that implements it.
   */
  public abstract void setDistance(@Nullable Integer distance);

  public abstract void setTimerWaitClient(@Nullable Long timerWaitClient);

  public abstract void setTimerNoClient(@Nullable Long timerNoClient);

  public abstract void setTimer(@Nullable Long timer);

  public abstract void setIsWaitingClient(@Nullable Boolean isWaitingClient);

  public abstract void setMapPresentation(@Nullable IMapPresentation mapPresentation);

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

  public abstract void setOrder(@Nullable BaseOrder order);

  public abstract void setModel(@Nullable DriverModel model);

  public abstract void setCommands(
      @Nullable ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands);

  public abstract void setStartNavigation(@Nullable OnStartNavigation startNavigation);

  /**
   * Returns the last value passed to setDistance, or null if none was set.
   */
  @Nullable
  public Integer getDistance() {
    return mDistance;
  }

  @Nullable
  public Long getTimerWaitClient() {
    return mTimerWaitClient;
  }

  @Nullable
  public Long getTimerNoClient() {
    return mTimerNoClient;
  }

  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  @Nullable
  public Boolean getIsWaitingClient() {
    return mIsWaitingClient;
  }

  /**
   * The map presentation, the map commands and the order commands are stored as interfaces, so any
   * implementation can be supplied through the setters.
   */
  @Nullable
  public IMapPresentation getMapPresentation() {
    return mMapPresentation;
  }

  @Nullable
  public IMapCommands getMapCommands() {
    return mMapCommands;
  }

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  @Nullable
  public DriverModel getModel() {
    return mModel;
  }

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderWaitingClientCommands getCommands() {
    return mCommands;
  }

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  /**
   * With attachToRoot true the layout is added to root. With false, root only provides layout
   * parameters, and attaching is left to the caller.
   */
  @NonNull
  public static OrderMapWaitingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapWaitingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderMapWaitingClientBinding>inflateInternal(inflater, R.layout.order_map_waiting_client_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static OrderMapWaitingClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapWaitingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderMapWaitingClientBinding>inflateInternal(inflater, R.layout.order_map_waiting_client_fragment, null, false, component);
  }

  /**
   * Wraps an existing view tree already inflated from order_map_waiting_client_fragment rather
   * than creating a new one.
   */
  @NonNull
  public static OrderMapWaitingClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapWaitingClientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from order_map_waiting_client_fragment. A view from another
    // layout yields a binding of some other class.
    return (OrderMapWaitingClientBinding)bind(component, view, R.layout.order_map_waiting_client_fragment);
  }
}
