/*
 * Declares the view references and bindable variables for the order_map_driving_to_client_fragment
 * layout, plus static factories that inflate or bind that layout. Views are public final fields
 * set once in the constructor. Each variable has a protected field returned by its getter, while
 * the matching setter is abstract and left to a concrete subclass. Every inflate and bind overload
 * ends in a ViewDataBinding call with this layout's resource id, using DataBindingUtil's default
 * component when none is given.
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
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderMapDrivingToClientBinding extends ViewDataBinding {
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
  public final LinearLayout hostBtns;

  @NonNull
  public final FrameLayout hostMapNav;

  @Bindable
  protected Integer mDistance;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected Boolean mIsEtaButtonShowed;

  @Bindable
  protected EtaManager mEtaManager;

  @Bindable
  protected RejectReasonPopup mRejectManager;

  @Bindable
  protected IMapPresentation mMapPresentation;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands mCommands;

  @Bindable
  protected OnStartNavigation mStartNavigation;

  /**
   * Binding of the included order map info layout, so callers can reach its views and variables
   * through it.
   */
  @NonNull
  public final OrderMapInfoBinding includeOrderMapInfoFragment;

  @NonNull
  public final FrameLayout mapHolder;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass registers.
   */
  protected OrderMapDrivingToClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonsHolder, Button btnAcceptOrder, Button btnEta,
      ImageButton btnRejectOrder, FrameLayout frmOrderMapTypeDetails, LinearLayout hostBtns,
      FrameLayout hostMapNav, OrderMapInfoBinding includeOrderMapInfoFragment, FrameLayout mapHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsHolder = bottomButtonsHolder;
    this.btnAcceptOrder = btnAcceptOrder;
    this.btnEta = btnEta;
    this.btnRejectOrder = btnRejectOrder;
    this.frmOrderMapTypeDetails = frmOrderMapTypeDetails;
    this.hostBtns = hostBtns;
    this.hostMapNav = hostMapNav;
    this.includeOrderMapInfoFragment = includeOrderMapInfoFragment;
    this.mapHolder = mapHolder;
  }

  /**
   * Setters are abstract, so each concrete binding supplies how a new value is stored and applied;
   * the getter only returns the stored field.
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

  public abstract void setEtaManager(@Nullable EtaManager EtaManager);

  @Nullable
  public EtaManager getEtaManager() {
    return mEtaManager;
  }

  public abstract void setRejectManager(@Nullable RejectReasonPopup RejectManager);

  @Nullable
  public RejectReasonPopup getRejectManager() {
    return mRejectManager;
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
      @Nullable ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands getCommands() {
    return mCommands;
  }

  public abstract void setStartNavigation(@Nullable OnStartNavigation StartNavigation);

  @Nullable
  public OnStartNavigation getStartNavigation() {
    return mStartNavigation;
  }

  @NonNull
  public static OrderMapDrivingToClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapDrivingToClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates order_map_driving_to_client_fragment against root, attaching it
    // only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<OrderMapDrivingToClientBinding>inflateInternal(inflater, R.layout.order_map_driving_to_client_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderMapDrivingToClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation for the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderMapDrivingToClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<OrderMapDrivingToClientBinding>inflateInternal(inflater, R.layout.order_map_driving_to_client_fragment, null, false, component);
  }

  @NonNull
  public static OrderMapDrivingToClientBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors.
   *
   * It is not meant to be called from application code.
   */
  @Deprecated
  public static OrderMapDrivingToClientBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast assumes view came from order_map_driving_to_client_fragment; the layout id lets
    // ViewDataBinding choose the matching binding.
    return (OrderMapDrivingToClientBinding)bind(component, view, R.layout.order_map_driving_to_client_fragment);
  }
}
