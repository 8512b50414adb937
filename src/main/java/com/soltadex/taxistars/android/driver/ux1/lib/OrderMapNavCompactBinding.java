/*
 * Typed handle on the order_map_nav_compact layout, exposing its two image buttons and one
 * bindable map-commands variable. Callers get an instance from an inflate or bind overload, each
 * of which resolves the layout by resource id with the default or a supplied binding component.
 * They then supply map commands through the abstract setter that OrderMapNavCompactBindingImpl
 * implements.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;

public abstract class OrderMapNavCompactBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCenterMe;

  @NonNull
  public final ImageButton btnOpenNav;

  /**
   * OrderMapNavCompactBindingImpl's click handler reads this when btnCenterMe is pressed; while it
   * is null, the press does nothing.
   */
  @Bindable
  protected IMapCommands mMapCommands;

  /**
   * Receives both buttons already located by the subclass; the base constructor keeps the
   * component, the root and the local field count.
   */
  protected OrderMapNavCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCenterMe, ImageButton btnOpenNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterMe = btnCenterMe;
    this.btnOpenNav = btnOpenNav;
  }

  @Nullable
  public IMapCommands getMapCommands() {
    return mMapCommands;
  }

  public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static OrderMapNavCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapNavCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal inflates order_map_nav_compact and types the
    // result as this binding.
    return ViewDataBinding.<OrderMapNavCompactBinding>inflateInternal(inflater, R.layout.order_map_nav_compact, root, attachToRoot, component);
  }

  /**
   * With no parent given, the inflated root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static OrderMapNavCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapNavCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderMapNavCompactBinding>inflateInternal(inflater, R.layout.order_map_nav_compact, null, false, component);
  }

  /**
   * Wraps a view already inflated from order_map_nav_compact, using the default component.
   */
  public static OrderMapNavCompactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderMapNavCompactBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderMapNavCompactBinding)bind(component, view, R.layout.order_map_nav_compact);
  }
}
