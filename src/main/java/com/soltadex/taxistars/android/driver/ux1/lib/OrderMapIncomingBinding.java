/*
 * Declares the binding for the incoming-order screen built from the order_map_incoming_fragment
 * layout. It holds the views that have ids: the button bar, the accept, ETA and reject buttons,
 * the map frames and the included order info binding. It also holds nine bindable variables that
 * feed those views. The static inflate and bind methods create an instance, or attach one to an
 * existing view, through DataBindingUtil and ViewDataBinding. OrderMapIncomingBindingImpl supplies
 * the concrete setters, so values set on an instance reach the views only when its pending
 * bindings execute.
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

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

/**
 * A class representing the incoming order fragment having the map and information about order.
 * <p>The member variables are models/presenters and event handlers used..</p>
 */
public abstract class OrderMapIncomingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsHolder;

  @NonNull
  public final Button btnAcceptOrder;

  @NonNull
  public final Button btnEta;

  @NonNull
  public final ImageButton btnRejectOrder;

  @NonNull
  public final FrameLayout frmOrderMapTypeDetails;

  @NonNull
  public final FrameLayout hostMapNav;

  /**
   * Binding of the included order_map_info_fragment layout; the Impl forwards distance, timer,
   * order and map presentation into it and executes its bindings in the same pass as its own.
   */
  @Nullable
  public final OrderMapInfoBinding includeOrderMapInfoFragment;

  @NonNull
  public final FrameLayout mapHolder;

  /**
   * Read when accept or reject is clicked rather than during view binding, so replacing it changes
   * which object receives the next click.
   */
  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderIncomingCommands mCommands;

  @Bindable
  protected Integer mDistance;

  /**
   * Supplies the ETA button's text and enabled state and the ETA passed to accept, and opens the
   * ETA popup when the ETA button is clicked.
   */
  @Bindable
  protected EtaManager mEtaManager;

  /**
   * executeBindings never reads this field, mModel or mStartNavigation; their Impl setters store
   * the value without requesting a rebind.
   */
  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected IMapPresentation mMapPresentation;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  @Bindable
  protected Long mTimer;

  /**
   * Receives views the subclass has already located in its bindings array; _localFieldCount tells
   * ViewDataBinding how many observed fields it tracks, and the Impl passes 1, for the included
   * binding.
   */
  protected OrderMapIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonsHolder, Button btnAcceptOrder, Button btnEta,
      ImageButton btnRejectOrder, FrameLayout frmOrderMapTypeDetails, FrameLayout hostMapNav,
      OrderMapInfoBinding includeOrderMapInfoFragment, FrameLayout mapHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsHolder = bottomButtonsHolder;
    this.btnAcceptOrder = btnAcceptOrder;
    this.btnEta = btnEta;
    this.btnRejectOrder = btnRejectOrder;
    this.frmOrderMapTypeDetails = frmOrderMapTypeDetails;
    this.hostMapNav = hostMapNav;
    this.includeOrderMapInfoFragment = includeOrderMapInfoFragment;
    this.mapHolder = mapHolder;
  }

  /**
   * Each getter returns the last value passed to the matching setter, or null before one is set.
   */
  @Nullable
  public Integer getDistance() {
    return mDistance;
  }

  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  @Nullable
  public EtaManager getEtaManager() {
    return mEtaManager;
  }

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
  public ICurrentOrderCommands.ICurrentOrderIncomingCommands getCommands() {
    return mCommands;
  }

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  /**
   * Implemented in OrderMapIncomingBindingImpl, where most setters flag a dirty bit, notify
   * property observers and request a rebind; a value reaches the views only when executeBindings
   * next runs.
   */
  public abstract void setDistance(@Nullable Integer distance);

  public abstract void setTimer(@Nullable Long timer);

  public abstract void setEtaManager(@Nullable EtaManager etaManager);

  public abstract void setMapPresentation(@Nullable IMapPresentation mapPresentation);

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

  public abstract void setOrder(@Nullable BaseOrder order);

  public abstract void setModel(@Nullable DriverModel model);

  public abstract void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderIncomingCommands commands);

  public abstract void setStartNavigation(@Nullable OnStartNavigation startNavigation);

  /**
   * Uses the default binding component; when attachToRoot is true the new hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static OrderMapIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.order_map_incoming_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static OrderMapIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.order_map_incoming_fragment, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from order_map_incoming_fragment; the result may
   * be null, as the annotation states.
   */
  @Nullable
  public static OrderMapIncomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static OrderMapIncomingBinding bind(View view, @Nullable Object component) {
    // The layout id selects which binding the framework creates for the view, and the result is
    // cast to this type.
    return (OrderMapIncomingBinding)bind(component, view, R.layout.order_map_incoming_fragment);
  }
}
