/*
 * Wraps the views of the future-order list row and the single bindable value that fills them, a
 * FutureOrderWrapper. The static inflate and bind methods pass R.layout.future_orders_lits_item to
 * ViewDataBinding and cast the result, so the data binding library picks which concrete subclass
 * is returned. Each subclass hands its views to the constructor, keeps the order through
 * setFutureOrder, and writes the order's values into the views on the next binding pass.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

/**
 * The two subclasses in this document fill different subsets of these view fields and pass null
 * for the rest, so any field may be null depending on which subclass was returned.
 */
public abstract class FutureOrdersListItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout hostOrderListItem;
  @NonNull
  public final android.widget.LinearLayout hostOrderListItemAddresses;
  @NonNull
  public final android.widget.TableRow trOrderListItemFromAddress;
  @NonNull
  public final android.widget.TableRow trOrderListItemToAddress;
  @NonNull
  public final android.widget.TextView txOrderTime;
  @NonNull
  public final android.widget.TextView txtOrderDate;
  @NonNull
  public final android.widget.TextView txtOrderListItemAddressFrom;
  @NonNull
  public final android.widget.TextView txtOrderListItemAddressFromLabel;
  @NonNull
  public final android.widget.TextView txtOrderListItemZone;
  @NonNull
  public final android.widget.TextView txtOrderListItemZoneLabel;
  /**
   * The four txtOrders* fields are set only by FutureOrdersListItemBindingLandImpl;
   * FutureOrdersListItemBindingImpl passes null for all four of them.
   */
  @NonNull
  public final android.widget.TextView txtOrdersListItemAddressFrom;
  @NonNull
  public final android.widget.TextView txtOrdersListItemAddressFromLabel;
  @NonNull
  public final android.widget.TextView txtOrdersListItemZone;
  @NonNull
  public final android.widget.TextView txtOrdersListItemZoneLabel;
  /**
   * Holds the last value given to setFutureOrder, and subclasses read it during binding. A null
   * order clears the time, date, zone and address texts and selects the purple background.
   */
  @Nullable
  @Bindable
  protected FutureOrderWrapper mFutureOrder;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; both subclasses here
   * pass 1, for the start-address field.
   */
  protected FutureOrdersListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hostOrderListItem, LinearLayout hostOrderListItemAddresses,
      TableRow trOrderListItemFromAddress, TableRow trOrderListItemToAddress, TextView txOrderTime,
      TextView txtOrderDate, TextView txtOrderListItemAddressFrom,
      TextView txtOrderListItemAddressFromLabel, TextView txtOrderListItemZone,
      TextView txtOrderListItemZoneLabel, TextView txtOrdersListItemAddressFrom,
      TextView txtOrdersListItemAddressFromLabel, TextView txtOrdersListItemZone,
      TextView txtOrdersListItemZoneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostOrderListItem = hostOrderListItem;
    this.hostOrderListItemAddresses = hostOrderListItemAddresses;
    this.trOrderListItemFromAddress = trOrderListItemFromAddress;
    this.trOrderListItemToAddress = trOrderListItemToAddress;
    this.txOrderTime = txOrderTime;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderListItemAddressFrom = txtOrderListItemAddressFrom;
    this.txtOrderListItemAddressFromLabel = txtOrderListItemAddressFromLabel;
    this.txtOrderListItemZone = txtOrderListItemZone;
    this.txtOrderListItemZoneLabel = txtOrderListItemZoneLabel;
    this.txtOrdersListItemAddressFrom = txtOrdersListItemAddressFrom;
    this.txtOrdersListItemAddressFromLabel = txtOrdersListItemAddressFromLabel;
    this.txtOrdersListItemZone = txtOrdersListItemZone;
    this.txtOrdersListItemZoneLabel = txtOrdersListItemZoneLabel;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setFutureOrder(@Nullable FutureOrderWrapper futureOrder);

  @Nullable
  public FutureOrderWrapper getFutureOrder() {
    return mFutureOrder;
  }

  @NonNull
  public static FutureOrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to a FutureOrdersListItemBinding
    // subclass.
    return (FutureOrdersListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.future_orders_lits_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not added to any
   * ViewGroup.
   */
  @NonNull
  public static FutureOrdersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FutureOrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FutureOrdersListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.future_orders_lits_item, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it does not inflate anything.
   */
  public static FutureOrdersListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FutureOrdersListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FutureOrdersListItemBinding) bind(component, view, R.layout.future_orders_lits_item);
  }
}
