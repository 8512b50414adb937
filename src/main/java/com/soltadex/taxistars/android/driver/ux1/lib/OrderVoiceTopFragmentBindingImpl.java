/*
 * Implements the binding for order_voice_fragment, whose root RelativeLayout holds one included
 * top bar. setVoiceBack and setOrder store the value, mark a bit in mDirtyFlags and request a
 * rebind. executeBindings then clears the bits under the lock, forwards only the changed values to
 * topBar, and runs topBar's own pass last.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderVoiceTopFragmentBindingImpl extends OrderVoiceTopFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: view 0 is the root, and the included order_voice_top_fragment layout inside
        // it takes slot 1, which the constructor casts to topBar. No views are looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"order_voice_top_fragment"},
            new int[] {1},
            new int[] {R.layout.order_voice_top_fragment});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1;
    public OrderVoiceTopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderVoiceTopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one local field is watched, topBar, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderVoiceTopFragmentBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Because 0x8 is in both masks, the first pass pushes both values into topBar, even if
        // they are still null.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 topBar changed, 0x2 voiceBack, 0x4 order and 0x8 full rebind. This
     * method replaces all bits with 0x8 and also invalidates topBar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or if topBar has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false; a value of the wrong type throws ClassCastException
        // on the cast.
        boolean variableSet = true;
        if (BR.voiceBack == variableId) {
            setVoiceBack((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVoiceBack(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack VoiceBack) {
        this.mVoiceBack = VoiceBack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voiceBack);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderVoiceTopFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderVoiceTopFragmentBinding TopBar, int fieldId) {
        // Only a whole-object change of topBar sets 0x1; other property ids are ignored and return
        // false.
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets its bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack voiceBack = mVoiceBack;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;

        // Example: after setOrder alone the flags are 0x4. 0x4 & 0xc is nonzero, so the order goes
        // to topBar, while 0x4 & 0xa is zero, so voiceBack is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {

                this.topBar.setOrder(order);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.topBar.setVoiceBack(voiceBack);
        }
        // topBar's own pass runs after it has received any new values from this pass.
        executeBindingsOn(topBar);
    }
}
