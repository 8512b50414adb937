/*
 * Fills the preview layout's views from a 10-slot bindings array and connects three buttons to
 * command objects. The constructor clears the binding tags, creates one click listener per button
 * with a source id, and calls invalidateAll. executeBindings attaches those listeners only when
 * the full-invalidate bit 0x10 is set, which leaves the views with no other values to compute. A
 * click reaches _internalCallbackOnClick, which reads the current cancel, reserve or onError
 * object and calls it if it is set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that the three OnClickListeners can call back into
 * _internalCallbackOnClick with their source ids.
 */
public class FutureOrderPreviewBindingImpl extends FutureOrderPreviewBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are views found by id. Slots 0 to 3 are the root and the three buttons
        // whose binding tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderTop, 4);
        sViewsWithIds.put(R.id.orderPreviewHost, 5);
        sViewsWithIds.put(R.id.orderButtonsHolder, 6);
        sViewsWithIds.put(R.id.btnFutureOrderClose, 7);
        sViewsWithIds.put(R.id.hostInfo, 8);
        sViewsWithIds.put(R.id.txtInfoMessage, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;

    public FutureOrderPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, covering indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FutureOrderPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable field is watched, so onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.btnFutureOrderCancel.setTag(null);
        this.btnFutureOrderReserve.setTag(null);
        this.btnInfoOK.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback186 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback187 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit executeBindings tests, so this is what gets the listeners
                // attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set and the constructor narrows it to 0x10, so a new
            // binding reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not use, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.futureOrder == variableId) {
            setFutureOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper) variable);
        }
        else if (BR.onError == variableId) {
            setOnError((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction) variable);
        }
        else if (BR.reserve == variableId) {
            setReserve((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFutureOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper FutureOrder) {
        // Only stores the order: no bit is set and nothing in this class reads the field.
        this.mFutureOrder = FutureOrder;
    }
    public void setOnError(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction OnError) {
        this.mOnError = OnError;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x8 from this setter and the next two are not tested in
            // executeBindings, so their rebind changes no view. Clicks still reach the new object,
            // because the field is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onError);
        super.requestRebind();
    }
    public void setReserve(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve Reserve) {
        this.mReserve = Reserve;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.reserve);
        super.requestRebind();
    }
    public void setCancel(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set during this pass for the next one.
        // For example, setCancel after the first pass leaves 0x8, which attaches nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction onError = mOnError;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve reserve = mReserve;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel cancel = mCancel;

        // This is true only after invalidateAll; the listeners need no reattaching later because
        // they look up their commands when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnFutureOrderCancel.setOnClickListener(mCallback186);
            this.btnFutureOrderReserve.setOnClickListener(mCallback187);
            this.btnInfoOK.setOnClickListener(mCallback188);
        }
    }
    /**
     * The OnClickListeners call this with their source id. Each case calls its command only if it
     * is not null, otherwise the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onError
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction onError = mOnError;
        // reserve != null
        boolean reserveJavaLangObjectNull = false;
        // cancel != null
        boolean cancelJavaLangObjectNull = false;
        // reserve
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve reserve = mReserve;
        // cancel
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel cancel = mCancel;



        // A source id outside 1 to 3 matches no case and nothing happens.
        switch(sourceId) {
            case 3: {
                // onError != null
                boolean onErrorJavaLangObjectNull = (onError) != (null);
                if (onErrorJavaLangObjectNull) {
                    onError.onError();
                }
                break;
            }
            case 1: {
                // cancel != null
                cancelJavaLangObjectNull = (cancel) != (null);
                if (cancelJavaLangObjectNull) {
                    cancel.cancel();
                }
                break;
            }
            case 2: {
                // reserve != null
                reserveJavaLangObjectNull = (reserve) != (null);
                if (reserveJavaLangObjectNull) {
                    reserve.reserve();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
