/*
 * Wraps the incoming-order screen layout R.layout.order_incoming_fragment: a LinearLayout holding
 * the buttons, plus the accept, reject and delay-ETA buttons. It also declares four bindable
 * values: the order, an EtaManager, the remaining time and the incoming-order commands. Each value
 * has a getter here and an abstract setter that a subclass implements to store it and refresh the
 * views. The static inflate and bind methods pass the layout id to ViewDataBinding and cast the
 * result to this type.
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

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class IncomingOrderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOrderDelayEta;
  @NonNull
  public final android.widget.Button orderAcceptButton;
  @NonNull
  public final android.widget.LinearLayout orderButtonsHolder;
  @NonNull
  public final android.widget.Button orderRejectButton;
  /**
   * This field and the next three hold the values most recently passed to their setters; the
   * getters below return them unchanged.
   */
  @Nullable
  @Bindable
  protected BaseOrder mOrder;
  @Nullable
  @Bindable
  protected EtaManager mEtaManager;
  /**
   * Boxed Long, so null is a possible value, and code that unboxes it must check for null first.
   */
  @Nullable
  @Bindable
  protected Long mRemainingTime;
  @Nullable
  @Bindable
  protected ICurrentOrderIncomingCommands mCommands;

  /**
   * The four views arrive already located by a subclass; this constructor only stores them.
   */
  protected IncomingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrderDelayEta, Button orderAcceptButton, LinearLayout orderButtonsHolder,
      Button orderRejectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderDelayEta = btnOrderDelayEta;
    this.orderAcceptButton = orderAcceptButton;
    this.orderButtonsHolder = orderButtonsHolder;
    this.orderRejectButton = orderRejectButton;
  }

  /**
   * Implementations are expected to store the order and schedule a rebind, as the other setters do
   * for their values.
   */
  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  public abstract void setEtaManager(@Nullable EtaManager etaManager);

  @Nullable
  public EtaManager getEtaManager() {
    return mEtaManager;
  }

  public abstract void setRemainingTime(@Nullable Long remainingTime);

  @Nullable
  public Long getRemainingTime() {
    return mRemainingTime;
  }

  public abstract void setCommands(@Nullable ICurrentOrderIncomingCommands commands);

  @Nullable
  public ICurrentOrderIncomingCommands getCommands() {
    return mCommands;
  }

  @NonNull
  public static IncomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library mapping order_incoming_fragment to an IncomingOrderBinding
    // subclass.
    return (IncomingOrderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.order_incoming_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IncomingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncomingOrderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.order_incoming_fragment, null, false, component);
  }

  /**
   * Use this for a view already inflated from order_incoming_fragment.
   */
  public static IncomingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncomingOrderBinding) bind(component, view, R.layout.order_incoming_fragment);
  }
}
