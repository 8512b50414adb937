/*
 * Declares the data-binding contract for the top bar layout ux1_top_fragment. It holds final
 * references to seven views from that layout, plus two bindable variables: a DriverBeanWraper and
 * a zone-load callback. Subclasses must implement the setters for both variables. Every static
 * inflate and bind method passes R.layout.ux1_top_fragment to the Android data binding library,
 * which returns the binding instance. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public abstract class TopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostPosition;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView stateChange;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtPositionInQueue;

  @NonNull
  public final TextView txtQueueCount;

  @NonNull
  public final LinearLayout voiceButtonHolder;

  /**
   * Backing field for the drvBean variable. getDrvBean returns it, and the implementing setter
   * writes it before marking the binding dirty.
   */
  @Bindable
  protected DriverBeanWraper mDrvBean;

  /**
   * Backing field for the onRequestZoneLoad variable. getOnRequestZoneLoad returns whatever the
   * implementing setter last stored, which may be null.
   */
  @Bindable
  protected IMenuRequestCommands.IReqestZoneLoad mOnRequestZoneLoad;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observable
   * registrations. The view arguments are stored exactly as passed.
   */
  protected TopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hostPosition, ImageView logo, TextView stateChange, RelativeLayout topbar,
      TextView txtPositionInQueue, TextView txtQueueCount, LinearLayout voiceButtonHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostPosition = hostPosition;
    this.logo = logo;
    this.stateChange = stateChange;
    this.topbar = topbar;
    this.txtPositionInQueue = txtPositionInQueue;
    this.txtQueueCount = txtQueueCount;
    this.voiceButtonHolder = voiceButtonHolder;
  }

  /**
   * Abstract so that the implementing class can record a pending rebind along with storing the
   * value.
   */
  public abstract void setOnRequestZoneLoad(
      @Nullable IMenuRequestCommands.IReqestZoneLoad onRequestZoneLoad);

  @Nullable
  public IMenuRequestCommands.IReqestZoneLoad getOnRequestZoneLoad() {
    return mOnRequestZoneLoad;
  }

  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With root null, no parent
    // layout params are applied.
    return ViewDataBinding.<TopFragmentBinding>inflateInternal(inflater, R.layout.ux1_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a container.
    return ViewDataBinding.<TopFragmentBinding>inflateInternal(inflater, R.layout.ux1_top_fragment, null, false, component);
  }

  @NonNull
  public static TopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from ux1_top_fragment,
    // which is the layout id passed along.
    return (TopFragmentBinding)bind(component, view, R.layout.ux1_top_fragment);
  }
}
