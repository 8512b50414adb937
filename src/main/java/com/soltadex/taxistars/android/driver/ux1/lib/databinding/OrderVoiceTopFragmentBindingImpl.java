/*
 * Implements the voice top-bar binding. Setters store a voice-back handler or an order, set a
 * dirty bit and request a rebind. executeBindings takes and clears the mask, passes the order to
 * the BindingAdapter background and icon helpers for txtOrderHeader, and on a full refresh
 * attaches the click listener to the back button. A click reads the current handler at that moment
 * and calls onVoiceBack on it if one is set. No observable fields are tracked, so only the setters
 * trigger rebinds.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class OrderVoiceTopFragmentBindingImpl extends OrderVoiceTopFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only logo lacks binding expressions, so it is found by id at slot 3; root, header and
        // button come from tags at slots 0, 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
    }

    public OrderVoiceTopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per view handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderVoiceTopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // topbar takes slot 0, the root itself, so it is also the view whose tag setRootTag sets.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tags used to find views during mapping.
        this.topbar.setTag(null);
        this.txtOrderHeader.setTag(null);
        this.voiceBackButtonId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh; only it attaches the button listener.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids other than voiceBack and order, leaving state unchanged.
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

    @Override
    public void setVoiceBack(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack VoiceBack) {
        this.mVoiceBack = VoiceBack;
        synchronized(this) {
            // Bit 0x1 is in neither executeBindings mask, because clicks read mVoiceBack when they
            // happen; this rebind changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voiceBack);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 marks a new order and selects the header step.
            mDirtyFlags |= 0x2L;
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
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack voiceBack = mVoiceBack;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        // 0x6 is a new order or a full refresh. Example: setVoiceBack alone leaves 0x1, so neither
        // block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.txtOrderHeader, order);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderIcon(this.txtOrderHeader, order, 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the listener itself reads the handler at click
            // time, so replacing the handler needs no reattachment.
            this.voiceBackButtonId.setOnClickListener(mCallback116);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // voiceBack
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack voiceBack = mVoiceBack;
        // voiceBack != null
        boolean voiceBackJavaLangObjectNull = false;



        // sourceId is not checked because only one listener exists; the handler is read once into
        // a local so a concurrent setter cannot null it between the check and the call, and a null
        // handler makes the click do nothing.
        voiceBackJavaLangObjectNull = (voiceBack) != (null);
        if (voiceBackJavaLangObjectNull) {














            voiceBack.onVoiceBack();
        }
    }
    // Listeners for bindings
    private final android.view.View.OnClickListener mCallback116;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
