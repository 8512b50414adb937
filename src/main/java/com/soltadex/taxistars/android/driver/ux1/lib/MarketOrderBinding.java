/*
 * Declares the views and bindable variables for the market_order_preview_fragment layout. The
 * views are accept, reject and delay-ETA buttons, a manual-accept error panel with its message and
 * OK button, a button holder and a preview host. The variables are an EtaManager, a default ETA, a
 * remaining time and separate accept, reject and error-action commands. Each variable has an
 * abstract setter for a concrete binding to implement and a getter that returns the stored field;
 * static factories inflate or bind the layout through ViewDataBinding.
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

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands;

public abstract class MarketOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnManualOrderAcceptErrorOK;

  @NonNull
  public final Button btnOrderDelayEta;

  @NonNull
  public final LinearLayout hostManualOrderAcceptError;

  @NonNull
  public final Button orderAcceptButton;

  @NonNull
  public final LinearLayout orderButtonsHolder;

  @NonNull
  public final FrameLayout orderPreviewHost;

  @NonNull
  public final Button orderRejectButton;

  @NonNull
  public final TextView txtManualOrderAcceptErrorMessage;

  /**
   * Each bindable field is null until its setter runs, and its getter returns it exactly as
   * stored.
   */
  @Bindable
  protected EtaManager mEtaManager;

  /**
   * Boxed, so an unset default ETA reads as null rather than 0.
   */
  @Bindable
  protected Integer mDefaultEta;

  @Bindable
  protected Long mRemainingTime;

  /**
   * Accept, reject and error action are separate command objects, unlike the single commands
   * object of IncomingOrderBindingImpl, so each can be set or cleared on its own.
   */
  @Bindable
  protected IMarketOrderCommands.IMarkerOrderAccept mAccept;

  @Bindable
  protected IMarketOrderCommands.IMarkerOrderReject mReject;

  @Bindable
  protected IMarketOrderCommands.IMarkerOrderErrorAction mOnError;

  protected MarketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnManualOrderAcceptErrorOK, Button btnOrderDelayEta,
      LinearLayout hostManualOrderAcceptError, Button orderAcceptButton,
      LinearLayout orderButtonsHolder, FrameLayout orderPreviewHost, Button orderRejectButton,
      TextView txtManualOrderAcceptErrorMessage) {
    // The subclass locates the views; this constructor only stores each reference in its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManualOrderAcceptErrorOK = btnManualOrderAcceptErrorOK;
    this.btnOrderDelayEta = btnOrderDelayEta;
    this.hostManualOrderAcceptError = hostManualOrderAcceptError;
    this.orderAcceptButton = orderAcceptButton;
    this.orderButtonsHolder = orderButtonsHolder;
    this.orderPreviewHost = orderPreviewHost;
    this.orderRejectButton = orderRejectButton;
    this.txtManualOrderAcceptErrorMessage = txtManualOrderAcceptErrorMessage;
  }

  public abstract void setEtaManager(@Nullable EtaManager etaManager);

  @Nullable
  public EtaManager getEtaManager() {
    return mEtaManager;
  }

  public abstract void setDefaultEta(@Nullable Integer defaultEta);

  @Nullable
  public Integer getDefaultEta() {
    return mDefaultEta;
  }

  public abstract void setRemainingTime(@Nullable Long remainingTime);

  @Nullable
  public Long getRemainingTime() {
    return mRemainingTime;
  }

  public abstract void setAccept(@Nullable IMarketOrderCommands.IMarkerOrderAccept accept);

  @Nullable
  public IMarketOrderCommands.IMarkerOrderAccept getAccept() {
    return mAccept;
  }

  public abstract void setReject(@Nullable IMarketOrderCommands.IMarkerOrderReject reject);

  @Nullable
  public IMarketOrderCommands.IMarkerOrderReject getReject() {
    return mReject;
  }

  public abstract void setOnError(
      @Nullable IMarketOrderCommands.IMarkerOrderErrorAction onError);

  @Nullable
  public IMarketOrderCommands.IMarkerOrderErrorAction getOnError() {
    return mOnError;
  }

  @NonNull
  public static MarketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketOrderBinding>inflateInternal(inflater, R.layout.market_order_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MarketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<MarketOrderBinding>inflateInternal(inflater, R.layout.market_order_preview_fragment, null, false, component);
  }

  @NonNull
  public static MarketOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from market_order_preview_fragment instead of inflating a new
    // one.
    return (MarketOrderBinding)bind(component, view, R.layout.market_order_preview_fragment);
  }
}
