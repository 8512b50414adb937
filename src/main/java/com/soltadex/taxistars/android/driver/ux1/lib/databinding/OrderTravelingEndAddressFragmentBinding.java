/*
 * Declares the binding for the order_traveling_end_address_fragment layout. It exposes the two
 * views callers use directly, btnMap and txtEndAddress, and two bindable variables, an order and a
 * map presentation; their setters are abstract and left to the implementing subclass. Callers get
 * an instance from a static inflate overload, which builds the view tree from the layout, or from
 * bind, which wraps a tree already inflated from it. The getters return only the last value stored
 * by the subclass setters; all view updates happen in the subclass.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class OrderTravelingEndAddressFragmentBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once in the constructor, so a caller can keep
   * references to them for the lifetime of the binding.
   */
  @NonNull
  public final Button btnMap;

  @NonNull
  public final ScrollTextView txtEndAddress;

  /**
   * Last order stored by setOrder, or null until one is set; protected so the subclass can read it
   * when it rebinds.
   */
  @Bindable
  protected CurrentOrder mOrder;

  /**
   * Last map presentation stored by setMapPresentationInstance; stays null until a caller sets
   * one.
   */
  @Bindable
  protected IMapPresentation mMapPresentationInstance;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * come from the subclass's view lookup.
   */
  protected OrderTravelingEndAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMap, ScrollTextView txtEndAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.txtEndAddress = txtEndAddress;
  }

  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setMapPresentationInstance(@Nullable IMapPresentation mapPresentationInstance);

  @Nullable
  public IMapPresentation getMapPresentationInstance() {
    return mMapPresentationInstance;
  }

  @NonNull
  public static OrderTravelingEndAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingEndAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id; root supplies layout params and, when attachToRoot is true,
    // also becomes the parent of the new tree.
    return (OrderTravelingEndAddressFragmentBinding)ViewDataBinding.<OrderTravelingEndAddressFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_end_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTravelingEndAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTravelingEndAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return (OrderTravelingEndAddressFragmentBinding)ViewDataBinding.<OrderTravelingEndAddressFragmentBinding>inflateInternal(inflater, R.layout.order_traveling_end_address_fragment, null, false, component);
  }

  public static OrderTravelingEndAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTravelingEndAddressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree; the cast only holds if the view was inflated from
    // order_traveling_end_address_fragment.
    return (OrderTravelingEndAddressFragmentBinding)bind(component, view, R.layout.order_traveling_end_address_fragment);
  }
}
