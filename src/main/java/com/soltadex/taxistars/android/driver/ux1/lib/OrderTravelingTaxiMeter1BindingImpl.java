/*
 * Binds the taxi meter layout, whose only binding work is keeping the included top-fragment
 * binding current. Twenty slots are mapped: slot 0 is the root ConstraintLayout, slot 1 the
 * included order_top_fragment binding, and slots 2 to 19 views with ids only. topFragment is
 * watched as local field 0, so a change across the whole of it sets bit 0x1. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the child. setDrvBean only stores
 * the wrapper; no view reads it here.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderTravelingTaxiMeter1BindingImpl extends OrderTravelingTaxiMeter1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers the 20 slots, and setIncludes at index 0 says the root holds
        // the order_top_fragment include, to be placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"order_top_fragment"},
            new int[] {  1},
            new int[] { R.layout.order_top_fragment});
        // These views carry ids but no expressions, so they are found by id into slots 2 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentHost, 2);
        sViewsWithIds.put(R.id.maxiMeterLayout, 3);
        sViewsWithIds.put(R.id.txtDistance, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.txtDistanceLabel, 6);
        sViewsWithIds.put(R.id.txtTime, 7);
        sViewsWithIds.put(R.id.txtTimeLabel, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.txtPriceLabel, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.guideline7, 12);
        sViewsWithIds.put(R.id.textView12, 13);
        sViewsWithIds.put(R.id.guideline8, 14);
        sViewsWithIds.put(R.id.textView11, 15);
        sViewsWithIds.put(R.id.txtTariffName, 16);
        sViewsWithIds.put(R.id.orderButtonsHolder, 17);
        sViewsWithIds.put(R.id.btnEndTrip, 18);
        sViewsWithIds.put(R.id.txtTripTimer, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderTravelingTaxiMeter1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeter1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for topFragment, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[18]
            , (FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderTopFragmentBinding) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of topFragment, so the child is refreshed as part of
        // this binding's passes.
        setContainedBinding(this.topFragment);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full refresh reach the included layout too.
        topFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own mask is 0.
        if (topFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.drvBean == variableId) {
            // drvBean is the only variable this layout accepts; any other id returns false.
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mDrvBean = DrvBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware observers it holds follow this
        // binding's owner.
        topFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is topFragment; any other id is not watched and reports no change.
                return onChangeTopFragment((com.soltadex.taxistars.android.driver.ux1.lib.OrderTopFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderTopFragmentBinding TopFragment, int fieldId) {
        // Only a change to the whole child (BR._all) sets bit 0x1; a change to a single property
        // of the child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read because no view of this binding depends on
            // the bits.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included top fragment, which is this pass's only real
        // work.
        executeBindingsOn(topFragment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topFragment
        flag 1 (0x2L): drvBean
        flag 2 (0x4L): null
    flag mapping end*/
}
