/*
 * Binds a BaseOrder to the order_map_type_details views through OrderHelper. The order's service
 * name, discount label, fixed-or-minimum price and discount percent and fee fill four text views,
 * and the order's fixed-price status shows or hides an icon. setOrder and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes those bits under the instance lock,
 * clears them and writes the views. The constructor maps ten view slots, clears their binding tags
 * and invalidates everything, so the first pass always writes all the views.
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

public class OrderMapTypeDetailsBindingLandImpl extends OrderMapTypeDetailsBinding {

  /**
   * No included layouts, so no nested bindings are created during mapping.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the ids of views that carry no binding expression to array slots 6 to 9. Slots 0 to 5
   * hold the root and the bound views.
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
   * The slot count of 10 must stay one above the highest index used, 9, or mapBindings will write
   * past the array.
   */
  public OrderMapTypeDetailsBindingLandImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OrderMapTypeDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the parent constructor: holder (slot 0), discount (9), fixed icon
    // (2), service icon (7), service image and name (6), tariff holder (8). A local field count of
    // 0 means there are no observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        );
    // Removing the tags that marked the bound views during mapping leaves the tags for other use.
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
    // Registers this binding on the root view, so the binding can be found again from that view.
    setRootTag(root);
    // Sets the invalidate bit, so the first executeBindings writes every view before any order has
    // been supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with 0x2. That is still caught by the 0x3 test, so
        // all views are rewritten on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left set since the last executeBindings means the views still show older values.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the order variable is recognised. For any other id the method returns false and leaves
    // state unchanged. A value that is not a BaseOrder fails the cast with ClassCastException.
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
    // The order is stored before the dirty bit is set, so a pass triggered by this call reads the
    // new value. notifyPropertyChanged then informs observers of BR.order.
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.order);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding watches no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags in one locked block means a setOrder that arrives mid-pass
    // leaves its own bit for a later pass.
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

    // 0x3 covers the setOrder bit 0x1 and the invalidateAll bit 0x2. For example, after
    // invalidateAll the flags are 0x2, 0x2 & 0x3 = 2, and all values are read even if mOrder is
    // still null.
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
    // Writes the values read above: service name into view 1, discount label into view 3, fixed or
    // minimum price into view 4, percent and fee into view 5. The icon is set to View.VISIBLE (0)
    // for a fixed-price order and View.GONE (8) otherwise.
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
