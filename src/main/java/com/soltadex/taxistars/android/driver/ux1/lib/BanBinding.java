/*
 * Binding class for the dashboard_ban_fragment layout. It exposes the ban overlay and its message
 * and time text views, and it holds the DriverBeanWraper variable they are bound to. The static
 * inflate and bind factories go through ViewDataBinding with the default binding component, and a
 * subclass supplies setDrvBean to store the variable and schedule a rebind.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public abstract class BanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout driverBanOverlay;

  @NonNull
  public final TextView txtDriverBanMessage;

  @NonNull
  public final TextView txtDriverBanTime;

  /**
   * Stored by the subclass's setDrvBean; may be null, in which case the texts are bound from null
   * values.
   */
  @Bindable
  protected DriverBeanWraper mDrvBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; BanBindingImpl passes
   * 1.
   */
  protected BanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout driverBanOverlay, TextView txtDriverBanMessage, TextView txtDriverBanTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverBanOverlay = driverBanOverlay;
    this.txtDriverBanMessage = txtDriverBanMessage;
    this.txtDriverBanTime = txtDriverBanTime;
  }

  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  @NonNull
  public static BanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has the same meaning as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BanBinding>inflateInternal(inflater, R.layout.dashboard_ban_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<BanBinding>inflateInternal(inflater, R.layout.dashboard_ban_fragment, null, false, component);
  }

  @NonNull
  public static BanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was inflated from this layout.
    return (BanBinding)bind(component, view, R.layout.dashboard_ban_fragment);
  }
}
