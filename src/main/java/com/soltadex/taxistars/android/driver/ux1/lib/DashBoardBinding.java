/*
 * Holds typed references to the views of the dashboard-and-map layout and ten bindable variables,
 * with static entry points to inflate or bind that layout. Callers get a concrete subclass from
 * inflate or bind and push data through the abstract setters or setVariable. The getters return
 * whatever was last stored. Each subclass fills the view fields through the protected constructor
 * from its own mapped view array and passes null for views its layout variant lacks, so a view
 * field can be null despite its @NonNull mark.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

/**
 * Kept abstract so that each layout variant supplies its own view lookup, setter bodies and
 * binding pass, while the getters and static factories are shared.
 */
public abstract class DashBoardBinding extends ViewDataBinding {
  /**
   * POSPayment, the three state-button layouts, their labels, the ban overlay and texts,
   * emptyView, guideline, imgInBreak, mapLayout, orderList and txtHelpShortcut are filled by both
   * subclasses below; fields noted as variant-specific are null in the other one.
   */
  @NonNull
  public final Button POSPayment;

  @NonNull
  public final LinearLayout btnLayoutBusy;

  @NonNull
  public final LinearLayout btnLayoutFree;

  @NonNull
  public final LinearLayout btnLayoutInBreak;

  /**
   * Filled only by DashBoardBindingImpl; DashBoardBindingPortImpl passes null, as it does for
   * buttonsContainer.
   */
  @NonNull
  public final TextView btnShowQRCode;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final RelativeLayout centerHost;

  @NonNull
  public final LinearLayout doStateBusy;

  @NonNull
  public final LinearLayout doStateFree;

  @NonNull
  public final LinearLayout driverBanOverlay;

  @NonNull
  public final TextView driverStateBreak;

  @NonNull
  public final TextView driverStateBusy;

  @NonNull
  public final TextView driverStateFree;

  /**
   * Filled only by DashBoardBindingPortImpl; DashBoardBindingImpl passes null.
   */
  @NonNull
  public final TextView driverStateNotInService;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout exitStateBreak;

  @NonNull
  public final Guideline guideline;

  /**
   * Filled only by DashBoardBindingImpl; null in DashBoardBindingPortImpl.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * In DashBoardBindingPortImpl this is the layout root, bindings[0]. DashBoardBindingImpl passes
   * null and keeps its root in a private field instead.
   */
  @NonNull
  public final ConstraintLayout hostDashboardData;

  /**
   * Filled only by DashBoardBindingImpl, whereas txtDriverBalance is filled only by
   * DashBoardBindingPortImpl, so balance code must check which one is non-null.
   */
  @NonNull
  public final LinearLayout hostDriverBalance;

  @NonNull
  public final RelativeLayout hostOrdersList;

  @NonNull
  public final LinearLayout hostOrdersTypes;

  @NonNull
  public final ImageView imgInBreak;

  /**
   * Filled only by DashBoardBindingPortImpl, like stateButtons and textView2.
   */
  @NonNull
  public final ConstraintLayout listviewContainer;

  @NonNull
  public final View mapLayout;

  @NonNull
  public final TextView marketOrders;

  /**
   * Filled only by DashBoardBindingImpl; null in DashBoardBindingPortImpl.
   */
  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Both subclasses fill this, but from views registered under different ids: R.id.orderList in
   * one and R.id.order_list in the other.
   */
  @NonNull
  public final ListView orderList;

  @NonNull
  public final ListView orderList1;

  @NonNull
  public final TextView pendingOrders;

  @NonNull
  public final LinearLayout stateButtons;

  @NonNull
  public final TextView stateNotInService;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtDriverBalance;

  @NonNull
  public final TextView txtDriverBanMessage;

  @NonNull
  public final TextView txtDriverBanTime;

  @NonNull
  public final TextView txtHelpShortcut;

  /**
   * Each bindable variable starts null and holds whatever the last setter or setVariable call
   * stored. Its getter returns it unchanged.
   */
  @Bindable
  protected IDriverStateCommands.IDriverFreeCommand mFreeCommand;

  @Bindable
  protected IDriverStateCommands.IDriverExitBreakCommand mExitBreakCommand;

  @Bindable
  protected DriverStatesCommands mCommands;

  @Bindable
  protected BanBean mDrvBan;

  @Bindable
  protected IDriverStateCommands.IHelpCommand mHelpCommand;

  @Bindable
  protected IDriverStateCommands.IDriverBusyCommand mBusyCommand;

  @Bindable
  protected IShowQrCode mQrCode;

  @Bindable
  protected String mState;

  @Bindable
  protected DriverBeanWraper mDrvBean;

  @Bindable
  protected IMapPresentation mMap;

  /**
   * Parameters follow the field order exactly, and subclasses pass positional entries from their
   * mapped bindings array. Adding, removing or reordering a view therefore means updating every
   * subclass call in step. _localFieldCount is forwarded to ViewDataBinding as the number of
   * observed local fields; both subclasses pass 0.
   */
  protected DashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button POSPayment, LinearLayout btnLayoutBusy, LinearLayout btnLayoutFree,
      LinearLayout btnLayoutInBreak, TextView btnShowQRCode, ConstraintLayout buttonsContainer,
      RelativeLayout centerHost, LinearLayout doStateBusy, LinearLayout doStateFree,
      LinearLayout driverBanOverlay, TextView driverStateBreak, TextView driverStateBusy,
      TextView driverStateFree, TextView driverStateNotInService, TextView emptyView,
      LinearLayout exitStateBreak, Guideline guideline, Guideline guideline1,
      ConstraintLayout hostDashboardData, LinearLayout hostDriverBalance,
      RelativeLayout hostOrdersList, LinearLayout hostOrdersTypes, ImageView imgInBreak,
      ConstraintLayout listviewContainer, View mapLayout, TextView marketOrders,
      LinearLayout menuLayout, ListView orderList, ListView orderList1, TextView pendingOrders,
      LinearLayout stateButtons, TextView stateNotInService, TextView textView2,
      TextView txtDriverBalance, TextView txtDriverBanMessage, TextView txtDriverBanTime,
      TextView txtHelpShortcut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.POSPayment = POSPayment;
    this.btnLayoutBusy = btnLayoutBusy;
    this.btnLayoutFree = btnLayoutFree;
    this.btnLayoutInBreak = btnLayoutInBreak;
    this.btnShowQRCode = btnShowQRCode;
    this.buttonsContainer = buttonsContainer;
    this.centerHost = centerHost;
    this.doStateBusy = doStateBusy;
    this.doStateFree = doStateFree;
    this.driverBanOverlay = driverBanOverlay;
    this.driverStateBreak = driverStateBreak;
    this.driverStateBusy = driverStateBusy;
    this.driverStateFree = driverStateFree;
    this.driverStateNotInService = driverStateNotInService;
    this.emptyView = emptyView;
    this.exitStateBreak = exitStateBreak;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.hostDashboardData = hostDashboardData;
    this.hostDriverBalance = hostDriverBalance;
    this.hostOrdersList = hostOrdersList;
    this.hostOrdersTypes = hostOrdersTypes;
    this.imgInBreak = imgInBreak;
    this.listviewContainer = listviewContainer;
    this.mapLayout = mapLayout;
    this.marketOrders = marketOrders;
    this.menuLayout = menuLayout;
    this.orderList = orderList;
    this.orderList1 = orderList1;
    this.pendingOrders = pendingOrders;
    this.stateButtons = stateButtons;
    this.stateNotInService = stateNotInService;
    this.textView2 = textView2;
    this.txtDriverBalance = txtDriverBalance;
    this.txtDriverBanMessage = txtDriverBanMessage;
    this.txtDriverBanTime = txtDriverBanTime;
    this.txtHelpShortcut = txtHelpShortcut;
  }

  /**
   * The setters are abstract so a subclass decides what storing a value triggers. In both
   * subclasses here a setter only assigns the protected field.
   */
  public abstract void setFreeCommand(@Nullable IDriverStateCommands.IDriverFreeCommand freeCommand);

  @Nullable
  public IDriverStateCommands.IDriverFreeCommand getFreeCommand() {
    return mFreeCommand;
  }

  public abstract void setExitBreakCommand(
      @Nullable IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand);

  @Nullable
  public IDriverStateCommands.IDriverExitBreakCommand getExitBreakCommand() {
    return mExitBreakCommand;
  }

  public abstract void setCommands(@Nullable DriverStatesCommands commands);

  @Nullable
  public DriverStatesCommands getCommands() {
    return mCommands;
  }

  public abstract void setDrvBan(@Nullable BanBean drvBan);

  @Nullable
  public BanBean getDrvBan() {
    return mDrvBan;
  }

  public abstract void setHelpCommand(@Nullable IDriverStateCommands.IHelpCommand helpCommand);

  @Nullable
  public IDriverStateCommands.IHelpCommand getHelpCommand() {
    return mHelpCommand;
  }

  public abstract void setBusyCommand(@Nullable IDriverStateCommands.IDriverBusyCommand busyCommand);

  @Nullable
  public IDriverStateCommands.IDriverBusyCommand getBusyCommand() {
    return mBusyCommand;
  }

  public abstract void setQrCode(@Nullable IShowQrCode qrCode);

  @Nullable
  public IShowQrCode getQrCode() {
    return mQrCode;
  }

  public abstract void setState(@Nullable String state);

  @Nullable
  public String getState() {
    return mState;
  }

  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  public abstract void setMap(@Nullable IMapPresentation map);

  @Nullable
  public IMapPresentation getMap() {
    return mMap;
  }

  /**
   * Delegates using the default DataBindingComponent held by DataBindingUtil.
   */
  @NonNull
  public static DashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dashboard layout into root, attaching it only when attachToRoot
    // is true. It returns the binding that the data-binding library builds for the result, so the
    // concrete subclass is chosen there and not in this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ux1_df_dashboard_and_map_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which means root is null and attachToRoot is false. The returned view
   * is detached and gets no layout params from a parent.
   */
  @NonNull
  public static DashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashBoardBinding>inflateInternal(inflater, R.layout.ux1_df_dashboard_and_map_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DashBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DashBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind call is typed as ViewDataBinding, so the result is cast down to this type.
    return (DashBoardBinding)bind(component, view, R.layout.ux1_df_dashboard_and_map_new);
  }
}
