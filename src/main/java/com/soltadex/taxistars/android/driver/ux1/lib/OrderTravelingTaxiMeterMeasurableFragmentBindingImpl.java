/*
 * Binds a CurrentOrder to a constraint layout holding a ListView, a minimum-price label and an
 * order-type label. setOrder or setVariable stores the order, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the
 * bits under the object's lock. When either low bit is set, it shows or collapses txtMinPrice
 * according to OrderHelper.hasMinPrice and hands the order to three BindingAdapter methods. The
 * ListView is only found by id and is never written here.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class OrderTravelingTaxiMeterMeasurableFragmentBindingImpl extends OrderTravelingTaxiMeterMeasurableFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the list view's id to slot 3 of the bindings array so it is found even though no
        // expression writes to it; slots 1 and 2 are the two text views and slot 0 the root.
        sViewsWithIds.put(R.id.listMeasurables, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderTravelingTaxiMeterMeasurableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, are scanned, which matches the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeterMeasurableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so nothing inside the order is watched and
        // only a new setOrder call causes a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMinPrice.setTag(null);
        this.txtOrderType.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass applies the views even while the order is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and since executeBindings tests the mask 0x3, this bit
                // alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted; any other id returns false so the caller knows nothing was
        // applied, and a value that is not a CurrentOrder fails at the cast.
        if (BR.order == variableId) {
            setOrder((CurrentOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered, so no change inside an order
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setOrder arriving during
            // the pass raises a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean orderHasMinPrice=false;
        int orderHasMinPriceVMvisibilityInvisibleVMvisibilityVisible1=0;
        // The order is read once into a local, so the whole pass works on one order even if
        // setOrder runs meanwhile.
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {



                // read OrderHelper.hasMinPrice(order)
                orderHasMinPrice = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasMinPrice(order);
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderHasMinPrice) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read OrderHelper.hasMinPrice(order)?View.VISIBLE:View.GONE
                orderHasMinPriceVMvisibilityInvisibleVMvisibilityVisible1 = orderHasMinPrice?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // Views are touched only after a new order or a full invalidation; with dirtyFlags 0x1,
        // for example, 0x1 & 0x3 is 0x1 and the views update, while with 0 they keep what they
        // show.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE frees the label's space in the layout when the order has
            // no minimum price.
            this.txtMinPrice.setVisibility(orderHasMinPriceVMvisibilityInvisibleVMvisibilityVisible1);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setTaximeterMinPrice(this.txtMinPrice, order);
            // txtOrderType gets both its background and its text from the order through two
            // adapter calls, and a null order is passed on to them unchanged.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.txtOrderType, order);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setTaximeterOrderType(this.txtOrderType, order);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): OrderHelper.hasMinPrice(order)?View.VISIBLE:View.GONE
        flag 3 (0x8L): OrderHelper.hasMinPrice(order)?View.VISIBLE:View.GONE
    flag mapping end*/
}
