/*
 * Binds a single BaseOrder to the order_map_type_details views. setOrder stores the order and sets
 * a dirty bit. executeBindings later reads five values through OrderHelper and writes four of them
 * into text views, using the fifth to set the fixed-price icon's visibility. The constructor takes
 * its views from a ten-slot array built by mapBindings, clears their binding tags and calls
 * invalidateAll, so the first pass writes every view. mDirtyFlags is shared by the setters and
 * executeBindings, and each method that reads or changes it does so under the instance lock.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderMapTypeDetailsBindingImpl extends OrderMapTypeDetailsBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have an id but no binding expression are located by id and stored at the slot given
   * here (6 to 9). The bound views occupy slots 0 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serviceImageAndName, 6);
    sViewsWithIds.put(R.id.serviceIcon, 7);
    sViewsWithIds.put(R.id.tariffPriceHolder, 8);
    sViewsWithIds.put(R.id.orderPremiumDiscount, 9);
  }
  // views
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;

  /**
   * Ten matches the highest slot index, 9, plus one. Raising a slot number without raising this
   * count would make mapBindings overflow the array.
   */
  public OrderMapTypeDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OrderMapTypeDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root holder, slot 2 is the fixed-price icon, and slots 6 to 9 come from
    // sViewsWithIds. A local field count of 0 means no observable fields are tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        );
    // Clearing the tags used to find the bound views during mapping leaves those views' tags free
    // for other use.
    this.elementsHolder.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.orderTypeFixed.setTag(null);
    // Associates this binding with the root view so that a later bind on the same view can find
    // it.
    setRootTag(root);
    // Forces the first executeBindings to write all five view properties, even before any order is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the initial all-ones value. It still falls inside the 0x3 mask
        // that executeBindings checks, so a full pass runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A non-zero value means setOrder or invalidateAll has run since executeBindings last
        // cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The only variable this binding accepts is order. Any other id leaves the binding untouched
    // and returns false. A value that is not a BaseOrder throws ClassCastException in the cast.
    if (BR.order == variableId) {
      setOrder((BaseOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrder(@Nullable BaseOrder Order) {
    // The field is stored before the dirty bit is set, so a pass started by the rebind request
    // sees the new order. Observers registered for BR.order are then notified.
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.order);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to track, so no change reported here can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking a snapshot of the flags and clearing them under the lock means that a setter running
    // during this pass sets a fresh bit and schedules another pass, rather than having its change
    // lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String orderPremiumDiscountLabelOrderAndroid = null;
    java.lang.String orderPremiumDiscountPercentAndFeeOrderAndroid = null;
    com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
    int orderTypeFixedVisibility = 0;
    java.lang.String orderFixOrMinPrice = null;
    java.lang.String mboundView3AndroidOrderOrderServiceName = null;
    boolean orderOrderIsFixedPriceOrderOrderAndroid = false;

    // 0x1 is set by setOrder and 0x2 by invalidateAll. For example, after setOrder alone the flags
    // are 0x1, and 0x1 & 0x3 = 1, so all five values are read. Only the current mOrder is read,
    // and it may be null.
    if ((dirtyFlags & 0x3L) != 0) {

        // read order.orderPremiumDiscountLabel
        orderPremiumDiscountLabelOrderAndroid = OrderHelper.getOrderPremiumDiscountLabel(order);
        // read order.orderPremiumDiscountPercentAndFee
        orderPremiumDiscountPercentAndFeeOrderAndroid = OrderHelper.getOrderPremiumDiscountPercentAndFee(order);
        // read order.isFixedPriceOrder
        orderOrderIsFixedPriceOrderOrderAndroid = OrderHelper.isFixedPriceOrder(order);
        // read order.orderServiceName
        mboundView3AndroidOrderOrderServiceName = OrderHelper.getOrderServiceName(order);
        // read order.orderFixOrMinPrice
        orderFixOrMinPrice = OrderHelper.getOrderFixOrMinPrice(order);
    if((dirtyFlags & 0x3L) != 0) {
        if(orderOrderIsFixedPriceOrderOrderAndroid) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }


        // read order.isFixedPriceOrder ? 0 : 8
        orderTypeFixedVisibility = ((orderOrderIsFixedPriceOrderOrderAndroid) ? (0) : (8));
    }
    // The service name goes to view 1, the discount label to view 3, the fixed or minimum price to
    // view 4, and the percent and fee to view 5. Visibility 0 is View.VISIBLE and 8 is View.GONE,
    // so the fixed-price icon appears only when isFixedPriceOrder returns true. Otherwise it is
    // hidden and takes no space.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView3AndroidOrderOrderServiceName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderPremiumDiscountLabelOrderAndroid);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderFixOrMinPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderPremiumDiscountPercentAndFeeOrderAndroid);
        this.orderTypeFixed.setVisibility(orderTypeFixedVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
