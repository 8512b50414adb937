/*
 * Implements the taxi-meter header binding. setOrder stores the order, sets a dirty bit and
 * requests a rebind, and executeBindings then passes the order to the BindingAdapter background
 * and icon helpers for txtOrderHeader. No observable fields are tracked, so a change inside an
 * order object updates the header only when setOrder is called again. Logo and voice-button holder
 * are exposed for direct use and never written by a binding.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class OrderTravelingTaxiMeterTopFragmentBindingImpl extends OrderTravelingTaxiMeterTopFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // logo and voiceButtonHolder have no binding expressions, so they are found by id and
        // placed at slots 2 and 3; the root and txtOrderHeader are found by tag at slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.voiceButtonHolder, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderTravelingTaxiMeterTopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per view listed in the super call plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeterTopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the order is read as a plain value, so only setOrder causes a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tagged views have tags to clear; the two found by id are left as they are.
        this.txtOrderHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh requested once from the constructor.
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
        // Returns false for any id but order, leaving state unchanged.
        if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 marks a new order.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock so a setter during the rebind sets bits for its next
            // pass.
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        // 0x3 covers both bits. Example: setOrder(null) sets 0x1, and both helpers then run with a
        // null order.
        if ((dirtyFlags & 0x3L) != 0) {

            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.txtOrderHeader, order);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderIcon(this.txtOrderHeader, order, 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
