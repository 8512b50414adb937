/*
 * Defines the binding contract for the future order map screen layout. It holds final references
 * to the views of future_order_map_fragment and bindable slots for the driver model, the future
 * order, the map objects and the order commands. Static entry points inflate the layout or attach
 * to it. FutureOrderMapFragmentBindingImpl implements the abstract setters: each stores its value
 * and, for some variables, schedules a view refresh. The getters return the last stored value, so
 * each yields null until its setter runs. Callers get an instance through inflate or bind and then
 * set the variables.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

public abstract class FutureOrderMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButtonHolder;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnErrorOK;

  @NonNull
  public final Button btnFutureOrderBack;

  @NonNull
  public final Button btnReserveOrder;

  @NonNull
  public final FrameLayout frmOrderMapTypeDetails;

  @NonNull
  public final RelativeLayout hostBtns;

  @NonNull
  public final LinearLayout hostInfo;

  @NonNull
  public final FrameLayout hostMapNav;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout mapHolder;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView txtInfoMessage;

  @NonNull
  public final ScrollTextView txtStartAddress;

  /**
   * The bindable variables are protected so the subclass setters can write them directly; each
   * stays null until its setter runs, and the matching getter returns that null.
   */
  @Bindable
  protected IFutureOrderCancel mCancel;

  @Bindable
  protected FutureOrderWrapper mFutureOrder;

  @Bindable
  protected IMapCommands mMapCommands;

  @Bindable
  protected IMapPresentation mMapPresentation;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected IFutureOrderErrorAction mOnError;

  @Bindable
  protected IFutureOrderReserve mReserve;

  /**
   * Hands the root view and _localFieldCount to ViewDataBinding; the count is the number of
   * observable registration slots, which the implementation sets to 1 and uses for the start
   * address field.
   */
  protected FutureOrderMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButtonHolder, Button btnBack, Button btnCancelOrder, Button btnErrorOK,
      Button btnFutureOrderBack, Button btnReserveOrder, FrameLayout frmOrderMapTypeDetails,
      RelativeLayout hostBtns, LinearLayout hostInfo, FrameLayout hostMapNav,
      LinearLayout linearLayout1, FrameLayout mapHolder, TextView messageTextView,
      TextView txtInfoMessage, ScrollTextView txtStartAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonHolder = backButtonHolder;
    this.btnBack = btnBack;
    this.btnCancelOrder = btnCancelOrder;
    this.btnErrorOK = btnErrorOK;
    this.btnFutureOrderBack = btnFutureOrderBack;
    this.btnReserveOrder = btnReserveOrder;
    this.frmOrderMapTypeDetails = frmOrderMapTypeDetails;
    this.hostBtns = hostBtns;
    this.hostInfo = hostInfo;
    this.hostMapNav = hostMapNav;
    this.linearLayout1 = linearLayout1;
    this.mapHolder = mapHolder;
    this.messageTextView = messageTextView;
    this.txtInfoMessage = txtInfoMessage;
    this.txtStartAddress = txtStartAddress;
  }

  /**
   * The setters are abstract here; the implementation decides which ones trigger a view refresh
   * (setCancel does, setModel only stores its value).
   */
  public abstract void setCancel(@Nullable IFutureOrderCancel cancel);

  @Nullable
  public IFutureOrderReserve getReserve() {
    return mReserve;
  }

  @Nullable
  public IFutureOrderCancel getCancel() {
    return mCancel;
  }

  @Nullable
  public IFutureOrderErrorAction getOnError() {
    return mOnError;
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
  public FutureOrderWrapper getFutureOrder() {
    return mFutureOrder;
  }

  @Nullable
  public DriverModel getModel() {
    return mModel;
  }

  public abstract void setReserve(@Nullable IFutureOrderReserve reserve);

  public abstract void setFutureOrder(@Nullable FutureOrderWrapper futureOrder);

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the
   * inflated view is added to root as a child.
   */
  @NonNull
  public static FutureOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the
    // future_order_map_fragment layout.
    return ViewDataBinding.<FutureOrderMapFragmentBinding>inflateInternal(inflater, R.layout.future_order_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FutureOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated with no parent, so the caller
    // must place getRoot() into a container itself.
    return ViewDataBinding.<FutureOrderMapFragmentBinding>inflateInternal(inflater, R.layout.future_order_map_fragment, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated from this layout instead of inflating a new
   * one.
   */
  public static FutureOrderMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FutureOrderMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast is needed because that call
    // returns the general binding type.
    return (FutureOrderMapFragmentBinding)bind(component, view, R.layout.future_order_map_fragment);
  }

  public abstract void setModel(@Nullable DriverModel model);

  public abstract void setOnError(@Nullable IFutureOrderErrorAction onError);

  public abstract void setMapPresentation(@Nullable IMapPresentation mapPresentation);

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);
}
