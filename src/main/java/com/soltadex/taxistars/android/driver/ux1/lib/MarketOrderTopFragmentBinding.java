/*
 * Declares the typed view holder for the market_order_top_fragment layout. It exposes the seven
 * views of that layout as final fields and holds two bindable variables, an order and a driver,
 * whose setters are left to a concrete subclass that schedules the screen update. Callers get an
 * instance in one of two ways: inflate builds the views from the layout, and bind wraps a view
 * tree already inflated from it. Both paths go through the data binding library, which chooses the
 * subclass registered for that layout id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class MarketOrderTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostMinPrice;

  @NonNull
  public final LinearLayout hostPosition;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final AppCompatTextView txtMinPrice;

  @NonNull
  public final TextView txtPositionInQueue;

  @NonNull
  public final TextView txtQueueCount;

  /**
   * Holds the order last passed to setOrder and is null until one is stored; getOrder reads it
   * directly.
   */
  @Bindable
  protected BaseOrder mOrder;

  @Bindable
  protected DriverBeanWraper mDriver;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable slots the subclass may register for change tracking.
   */
  protected MarketOrderTopFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostMinPrice, LinearLayout hostPosition, ImageView logo,
      RelativeLayout topbar, AppCompatTextView txtMinPrice, TextView txtPositionInQueue,
      TextView txtQueueCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostMinPrice = hostMinPrice;
    this.hostPosition = hostPosition;
    this.logo = logo;
    this.topbar = topbar;
    this.txtMinPrice = txtMinPrice;
    this.txtPositionInQueue = txtPositionInQueue;
    this.txtQueueCount = txtQueueCount;
  }

  /**
   * The implementation in the companion class stores the order, marks it dirty and requests a
   * rebind. Assigning the field alone would leave the views unchanged.
   */
  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  public abstract void setDriver(@Nullable DriverBeanWraper driver);

  @Nullable
  public DriverBeanWraper getDriver() {
    return mDriver;
  }

  @NonNull
  public static MarketOrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so adapters set through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketOrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<MarketOrderTopFragmentBinding>inflateInternal(inflater, R.layout.market_order_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MarketOrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketOrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<MarketOrderTopFragmentBinding>inflateInternal(inflater, R.layout.market_order_top_fragment, null, false, component);
  }

  public static MarketOrderTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketOrderTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a market_order_top_fragment layout.
    return (MarketOrderTopFragmentBinding)bind(component, view, R.layout.market_order_top_fragment);
  }
}
