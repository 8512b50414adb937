/*
 * Declares the typed binding for the waiting-for-client order layout. It exposes the three action
 * buttons and their holder as final fields, and it keeps five nullable inputs: two timers, a
 * waiting flag, a command target and an order. A subclass turns those inputs into view state.
 * Instances come from the static inflate and bind methods, and every path ends at the same layout
 * resource, so the fields match that view tree. Setters are abstract so the subclass can mark what
 * changed and schedule a rebind. Getters only return the stored fields.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class WaitingClientOrderWithTaxiMeterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoClientAction;

  @NonNull
  public final Button btnPingClient;

  @NonNull
  public final Button btnStartTrip;

  @NonNull
  public final LinearLayout orderButtonsHolder;

  /**
   * Subclass setters write these bindable fields. Reading them back through the getters triggers
   * no view update.
   */
  @Bindable
  protected Long mTimerWaitClient;

  @Bindable
  protected Long mTimerNoClient;

  @Bindable
  protected Boolean mIsWaitingClient;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderWaitingClientCommands mCommands;

  @Bindable
  protected BaseOrder mOrder;

  /**
   * The views arrive already resolved from the inflated tree. _localFieldCount tells the base
   * class how many observable fields it may have to watch.
   */
  protected WaitingClientOrderWithTaxiMeterFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnNoClientAction, Button btnPingClient,
      Button btnStartTrip, LinearLayout orderButtonsHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoClientAction = btnNoClientAction;
    this.btnPingClient = btnPingClient;
    this.btnStartTrip = btnStartTrip;
    this.orderButtonsHolder = orderButtonsHolder;
  }

  public abstract void setTimerWaitClient(@Nullable Long timerWaitClient);

  @Nullable
  public Long getTimerWaitClient() {
    return mTimerWaitClient;
  }

  public abstract void setTimerNoClient(@Nullable Long timerNoClient);

  @Nullable
  public Long getTimerNoClient() {
    return mTimerNoClient;
  }

  public abstract void setIsWaitingClient(@Nullable Boolean isWaitingClient);

  @Nullable
  public Boolean getIsWaitingClient() {
    return mIsWaitingClient;
  }

  public abstract void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderWaitingClientCommands getCommands() {
    return mCommands;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static WaitingClientOrderWithTaxiMeterFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as the other overloads without a component
    // also do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaitingClientOrderWithTaxiMeterFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaitingClientOrderWithTaxiMeterFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout resource and builds the binding. When attachToRoot is true, the new tree
    // is added to root. Otherwise root only supplies layout parameters.
    return ViewDataBinding.<WaitingClientOrderWithTaxiMeterFragmentBinding>inflateInternal(inflater, R.layout.order_waiting_client_taxi_meter_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WaitingClientOrderWithTaxiMeterFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<WaitingClientOrderWithTaxiMeterFragmentBinding>inflateInternal(inflater, R.layout.order_waiting_client_taxi_meter_fragment, null, false, component);
  }

  @NonNull
  public static WaitingClientOrderWithTaxiMeterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaitingClientOrderWithTaxiMeterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this same layout. The cast holds because that layout id
    // selects this binding type.
    return (WaitingClientOrderWithTaxiMeterFragmentBinding)bind(component, view, R.layout.order_waiting_client_taxi_meter_fragment);
  }
}
