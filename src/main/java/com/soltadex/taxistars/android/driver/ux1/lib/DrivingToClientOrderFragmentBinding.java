/*
 * Declares the binding for the driving-to-client order layout: it holds the four views the layout
 * exposes, seven bindable values read through getters, and static factories that inflate or bind
 * that layout. The setters are abstract, so a subclass stores each value and schedules the view
 * updates, while the getters here only return the stored field. Callers obtain an instance through
 * inflate or bind, then set the values they need.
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
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class DrivingToClientOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOnStart;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button etaButton;

  @NonNull
  public final LinearLayout orderButtonsHolder;

  @Bindable
  protected EtaManager mEtaManager;

  @Bindable
  protected RejectReasonPopup mRejectManager;

  /**
   * Boxed types let each value stay null until it is set, so the getters can return null.
   */
  @Bindable
  protected Boolean mIsEtaButtonShowed;

  @Bindable
  protected Integer mEta;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands mCommands;

  @Bindable
  protected BaseOrder mOrder;

  /**
   * The views come from the mapped layout; _localFieldCount is passed on as the number of observed
   * fields the subclass tracks.
   */
  protected DrivingToClientOrderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOnStart, Button btnReject, Button etaButton,
      LinearLayout orderButtonsHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnStart = btnOnStart;
    this.btnReject = btnReject;
    this.etaButton = etaButton;
    this.orderButtonsHolder = orderButtonsHolder;
  }

  public abstract void setEtaManager(@Nullable EtaManager etaManager);

  @Nullable
  public EtaManager getEtaManager() {
    return mEtaManager;
  }

  public abstract void setRejectManager(
      @Nullable RejectReasonPopup rejectManager);

  @Nullable
  public RejectReasonPopup getRejectManager() {
    return mRejectManager;
  }

  public abstract void setIsEtaButtonShowed(@Nullable Boolean isEtaButtonShowed);

  @Nullable
  public Boolean getIsEtaButtonShowed() {
    return mIsEtaButtonShowed;
  }

  public abstract void setEta(@Nullable Integer eta);

  @Nullable
  public Integer getEta() {
    return mEta;
  }

  public abstract void setTimer(@Nullable Long timer);

  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  public abstract void setCommands(
      @Nullable ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands commands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands getCommands() {
    return mCommands;
  }

  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  /**
   * Inflates the order layout with the default binding component; when attachToRoot is true the
   * new view is added to root.
   */
  @NonNull
  public static DrivingToClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrivingToClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns its binding typed as this class.
    return ViewDataBinding.<DrivingToClientOrderFragmentBinding>inflateInternal(inflater, R.layout.order_driving_to_client_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static DrivingToClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrivingToClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrivingToClientOrderFragmentBinding>inflateInternal(inflater, R.layout.order_driving_to_client_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static DrivingToClientOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrivingToClientOrderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout's resource id and casts it to this type.
    return (DrivingToClientOrderFragmentBinding)bind(component, view, R.layout.order_driving_to_client_fragment);
  }
}
