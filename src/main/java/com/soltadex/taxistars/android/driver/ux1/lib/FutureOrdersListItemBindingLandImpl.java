/*
 * Binds the same FutureOrderWrapper values as the default row, but into the landscape-variant
 * views, with the txtOrdersListItem* TextViews and a LinearLayout root. It shares the dirty-mask
 * scheme: 0x1 for the watched start-address field, 0x2 for a new order and 0x4 for everything.
 * executeBindings uses the 0x6 mask to gate the time, date, zone and background, and the 0x7 mask
 * to gate the address text. Fields of the base class that this layout lacks are passed to the
 * constructor as null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

public class FutureOrdersListItemBindingLandImpl extends FutureOrdersListItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the two label TextViews are located by id, in slots 6 and 7; the other slots come from
    // views tagged for binding.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txtOrdersListItemAddressFromLabel, 6);
    sViewsWithIds.put(R.id.txtOrdersListItemZoneLabel, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  // 0x1: futureOrder.startAddress, 0x2: futureOrder, 0x4: everything
  private long mDirtyFlags = -1L;

  public FutureOrdersListItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 is the length of the bindings array, covering indexes 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FutureOrdersListItemBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the LinearLayout root, stored as hostOrderListItemAddresses. hostOrderListItem,
    // both TableRows and the four txtOrderList* fields are passed as null, so code written for the
    // other layout must not use them here.
    super(bindingComponent, root, 1, null, (android.widget.LinearLayout) bindings[0], null, null,
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], null, null,
        null, null, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7]);
    // mapBindings locates these views by their tags; once they are held in fields, the tags are
    // cleared.
    this.hostOrderListItemAddresses.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.txOrderTime.setTag(null);
    this.txtOrderDate.setTag(null);
    this.txtOrdersListItemAddressFrom.setTag(null);
    this.txtOrdersListItemZone.setTag(null);
    // Stores this binding on the root so that bind on the same view returns this instance.
    setRootTag(root);
    // Replaces the initial -1L mask with 0x4, so the first pass writes all six bound views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone passes both the 0x7 and 0x6 tests in executeBindings, so no other bit is needed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any variable id other than futureOrder.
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
    // Notifies callbacks registered on this binding for the futureOrder property; the view update
    // comes from the rebind request that follows.
    notifyPropertyChanged(BR.futureOrder);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeFutureOrderStartAddress(
            (androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFutureOrderStartAddress(
      androidx.databinding.ObservableField<java.lang.String> FutureOrderStartAddress, int fieldId) {
    // Only BR._all, which an ObservableField reports when its value is set, marks the address
    // dirty.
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
    // Taking and clearing the mask in one locked step keeps any flag set during the writes below
    // for the next pass.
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

      // Example: mask 0x1, from an address edit alone, skips this block; mask 0x2 or 0x4 enters it
      // and re-reads every order value.
      if ((dirtyFlags & 0x6L) != 0) {
        // A null order leaves every value at its default, so the texts are cleared and the
        // background turns purple.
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
        if (futureOrderOrder != null) {
          // read futureOrder.order.startAreaLName
          zoneStartAreaLName = futureOrderOrder.getStartAreaLName();
        }
      }

      // read futureOrder.startAddress
      futureOrderStartAddress = futureOrder != null ? futureOrder.getStartAddress() : null;
      // Registered on every pass, so replacing the order moves the slot 0 listener to the new
      // wrapper's start-address field.
      updateRegistration(0, futureOrderStartAddress);

      if (futureOrderStartAddress != null) {
        // read futureOrder.startAddress.get()
        stringValueOfFutureOrderStartAddress = futureOrderStartAddress.get();
      }
    }
    // These four views depend only on the order object, not on the start-address field.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(
          futureOrderIsDriverOrderMboundView3AndroidColorHoloGreenLightMboundView3AndroidColorHoloPurple));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txOrderTime,
          futureOrderFormatedTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderDate,
          futureOrderFormatedDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrdersListItemZone,
          zoneStartAreaLName);
    }
    // The address text follows any change, including edits made to the start-address field alone.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(
          this.txtOrdersListItemAddressFrom, stringValueOfFutureOrderStartAddress);
    }
  }
}
