/*
 * Fills the default row layout from a FutureOrderWrapper: the time, date and start-zone texts, the
 * start-address text, and a green or purple background on an inner LinearLayout. mDirtyFlags
 * records what changed. setFutureOrder sets bit 0x2, invalidateAll sets 0x4, and the start-address
 * listener sets 0x1. executeBindings takes and clears the mask under a lock and then writes only
 * the views tied to the bits that are set. The start address is an ObservableField watched in
 * local slot 0, so setting it redraws only the address text.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

public class FutureOrdersListItemBindingImpl extends FutureOrdersListItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are found by id and placed in slots 6 to 10 of the
    // bindings array; mapBindings fills slots 0 to 5 from the views tagged for binding.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.hostOrderListItemAddresses, 6);
    sViewsWithIds.put(R.id.trOrderListItemFromAddress, 7);
    sViewsWithIds.put(R.id.txtOrderListItemAddressFromLabel, 8);
    sViewsWithIds.put(R.id.trOrderListItemToAddress, 9);
    sViewsWithIds.put(R.id.txtOrderListItemZoneLabel, 10);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  // 0x1: futureOrder.startAddress, 0x2: futureOrder, 0x4: everything
  private long mDirtyFlags = -1L;

  public FutureOrdersListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 is the length of the bindings array, one entry for each index from 0 to 10 used
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FutureOrdersListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the RelativeLayout root; slot 5 is the time, 4 the date, 1 the address and 2 the
    // zone. The four trailing nulls are the txtOrders* fields, which this layout does not have.
    super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[0],
        (android.widget.LinearLayout) bindings[6], (android.widget.TableRow) bindings[7],
        (android.widget.TableRow) bindings[9], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[10], null, null, null, null);
    // mapBindings locates bound views by their tags; once the views are held in fields, the tags
    // are cleared.
    this.hostOrderListItem.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.txOrderTime.setTag(null);
    this.txtOrderDate.setTag(null);
    this.txtOrderListItemAddressFrom.setTag(null);
    this.txtOrderListItemZone.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view returns this
    // instance.
    setRootTag(root);
    // Replaces the initial mask of -1L with 0x4 and schedules the first pass, which then writes
    // every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing is enough because 0x4 passes both the 0x7 and 0x6 tests in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true until executeBindings resets the mask to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this binding has no such variable.
    if (BR.futureOrder == variableId) {
      setFutureOrder((FutureOrderWrapper) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFutureOrder(@Nullable FutureOrderWrapper futureOrder) {
    this.mFutureOrder = futureOrder;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies callbacks registered on this binding for the futureOrder property, separately from
    // the rebind below.
    notifyPropertyChanged(BR.futureOrder);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the only watched field: the start-address ObservableField registered in
        // executeBindings.
        return onChangeFutureOrderStartAddress(
            (androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFutureOrderStartAddress(
      androidx.databinding.ObservableField<java.lang.String> FutureOrderStartAddress, int fieldId) {
    // Only BR._all, which ObservableField uses to report a new value, marks the address dirty; any
    // other id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting under one lock means a flag set while the views are being written
    // survives for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String futureOrderFormatedTime = null;
    java.lang.String stringValueOfFutureOrderStartAddress = null;
    boolean futureOrderIsDriverOrder = false;
    FutureOrderWrapper futureOrder = mFutureOrder;
    java.lang.String zoneStartAreaLName = null;
    com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean futureOrderOrder = null;
    int futureOrderIsDriverOrderMboundView3AndroidColorHoloGreenLightMboundView3AndroidColorHoloPurple =
        0;
    java.lang.String futureOrderFormatedDate = null;
    androidx.databinding.ObservableField<java.lang.String> futureOrderStartAddress = null;

    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a start-address change alone gives 0x1, and 0x1 & 0x6 is 0, so this block is
      // skipped and only the address text is written. setFutureOrder gives 0x2, which passes both
      // tests.
      if ((dirtyFlags & 0x6L) != 0) {
        // With a null order, time, date and zone stay null and the flag stays false, so the texts
        // are cleared and the purple color is chosen.
        if (futureOrder != null) {
          // read futureOrder.formatedTime
          futureOrderFormatedTime = futureOrder.getFormatedTime();
          // read futureOrder.isDriverOrder
          futureOrderIsDriverOrder = futureOrder.isDriverOrder();
          // read futureOrder.formatedDate
          futureOrderFormatedDate = futureOrder.getFormatedDate();
          // read futureOrder.order
          futureOrderOrder = futureOrder.getOrder();
        }
        if ((dirtyFlags & 0x6L) != 0) {
          if (futureOrderIsDriverOrder) {
            dirtyFlags |= 0x10L;
          } else {
            dirtyFlags |= 0x8L;
          }
        }

        // read futureOrder.isDriverOrder() ? @android:color/holo_green_light : @android:color/holo_purple
        futureOrderIsDriverOrderMboundView3AndroidColorHoloGreenLightMboundView3AndroidColorHoloPurple =
            futureOrderIsDriverOrder ? getColorFromResource(mboundView3, android.R.color.holo_green_light)
                : getColorFromResource(mboundView3, android.R.color.holo_purple);
        // The zone name is read only when getOrder returns non-null; otherwise the zone text is
        // cleared.
        if (futureOrderOrder != null) {
          // read futureOrder.order.startAreaLName
          zoneStartAreaLName = futureOrderOrder.getStartAreaLName();
        }
      }

      // read futureOrder.startAddress
      futureOrderStartAddress = futureOrder != null ? futureOrder.getStartAddress() : null;
      // The field is registered again on every pass, so when the order is replaced the slot 0
      // listener moves to the new order's start-address field.
      updateRegistration(0, futureOrderStartAddress);

      if (futureOrderStartAddress != null) {
        // read futureOrder.startAddress.get()
        stringValueOfFutureOrderStartAddress = futureOrderStartAddress.get();
      }
    }
    // The background, time, date and zone are rewritten only when the order itself changed or
    // everything was invalidated.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(
          futureOrderIsDriverOrderMboundView3AndroidColorHoloGreenLightMboundView3AndroidColorHoloPurple));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txOrderTime,
          futureOrderFormatedTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderDate,
          futureOrderFormatedDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderListItemZone,
          zoneStartAreaLName);
    }
    // The address text is rewritten for any dirty bit, including an address-only change.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(
          this.txtOrderListItemAddressFrom, stringValueOfFutureOrderStartAddress);
    }
  }
}
