/*
 * Base data binding for the traveling-order map screen. It holds references to the end-trip and
 * back buttons, the map containers, and the distance, end-address and timer text views, along with
 * seven bindable variables. Every static inflate and bind method goes through ViewDataBinding
 * using the ux1_map_order_traveling layout id, and ViewDataBinding returns the concrete subclass
 * that matches the inflated layout variant. Because the two variants fill the nullable views
 * differently, callers must null-check those views. Getters read the protected fields directly,
 * while the setters are abstract so that each subclass decides whether a change schedules a
 * rebind.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderMapTravelingBinding extends ViewDataBinding {
  /**
   * Nullable because not every layout variant has this container: OrderMapTravelingBindingImpl
   * passes null here, while OrderMapTravelingBindingPortImpl supplies a view.
   */
  @Nullable
  public final LinearLayout backButtonHolder;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEndTrip;

  @NonNull
  public final FrameLayout frmOrderMapTypeDetails;

  @NonNull
  public final FrameLayout hostMapNav;

  @NonNull
  public final FrameLayout mapHolder;

  /**
   * OrderMapTravelingBindingPortImpl passes null for this view, so code that reaches it through
   * the base type must check for null before use.
   */
  @Nullable
  public final TextView newOrderCorporateClient;

  @NonNull
  public final LinearLayout topLeftThings;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtEndAddress;

  @NonNull
  public final TextView txtTimer;

  /**
   * Backing fields for the bindable variables. Subclass setters write them, and the subclasses'
   * executeBindings reads a snapshot of them on each binding pass.
   */
  @Bindable
  protected Boolean mIsEndTripEnabled;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderTravellingCommands mCommands;

  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  /**
   * The subclasses pass views already located by ViewDataBinding.mapBindings. _localFieldCount is
   * the number of observable fields a subclass may register for change tracking, and both
   * subclasses pass 1, for the order's end address.
   */
  protected OrderMapTravelingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButtonHolder, Button btnBack, Button btnEndTrip,
      FrameLayout frmOrderMapTypeDetails, FrameLayout hostMapNav, FrameLayout mapHolder,
      TextView newOrderCorporateClient, LinearLayout topLeftThings, TextView txtDistance,
      TextView txtEndAddress, TextView txtTimer) {
    // The base constructor must run before the view fields are assigned, because ViewDataBinding
    // keeps the root and component that later rebinds use.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonHolder = backButtonHolder;
    this.btnBack = btnBack;
    this.btnEndTrip = btnEndTrip;
    this.frmOrderMapTypeDetails = frmOrderMapTypeDetails;
    this.hostMapNav = hostMapNav;
    this.mapHolder = mapHolder;
    this.newOrderCorporateClient = newOrderCorporateClient;
    this.topLeftThings = topLeftThings;
    this.txtDistance = txtDistance;
    this.txtEndAddress = txtEndAddress;
    this.txtTimer = txtTimer;
  }

  /**
   * Abstract so that each layout variant can record which of its views depend on the value; the
   * subclasses mark a dirty flag and request a rebind.
   */
  public abstract void setIsEndTripEnabled(@Nullable Boolean isEndTripEnabled);

  /**
   * Returns the last value passed to setTimer, not a value read back from txtTimer.
   */
  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  public abstract void setTimer(@Nullable Long timer);

  @Nullable
  public IMapCommands getMapCommands() {
    return mMapCommands;
  }

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderTravellingCommands getCommands() {
    return mCommands;
  }

  public abstract void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderTravellingCommands commands);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public DriverModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable DriverModel model);

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  public abstract void setStartNavigation(@Nullable OnStartNavigation startNavigation);

  /**
   * Returns the boxed value as it was set, so it can be null even though the bound button treats
   * null as disabled.
   */
  @Nullable
  public Boolean getIsEndTripEnabled() {
    return mIsEndTripEnabled;
  }

  /**
   * Uses the application-wide default DataBindingComponent set on DataBindingUtil. The result is
   * null when none has been set.
   */
  @NonNull
  public static OrderMapTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<OrderMapTravelingBinding>inflateInternal(inflater, R.layout.ux1_map_order_traveling, root, attachToRoot, component);
  }

  @NonNull
  public static OrderMapTravelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view's layout parameters from the layout are not applied, so the
    // caller must set them when attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned detached.
    return ViewDataBinding.<OrderMapTravelingBinding>inflateInternal(inflater, R.layout.ux1_map_order_traveling, null, false, component);
  }

  /**
   * For a view already inflated from ux1_map_order_traveling. The variant-specific subclass is
   * chosen from the view itself.
   */
  @NonNull
  public static OrderMapTravelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderMapTravelingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from this layout id. For any other layout,
    // DataBindingUtil's bind path raises an error instead of returning a binding.
    return (OrderMapTravelingBinding)bind(component, view, R.layout.ux1_map_order_traveling);
  }
}
