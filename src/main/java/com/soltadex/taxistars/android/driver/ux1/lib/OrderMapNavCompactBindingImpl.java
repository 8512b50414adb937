/*
 * Concrete binding for order_map_nav_compact that wires one click listener, on btnCenterMe, to the
 * map commands. Its only bindable variable affects no view state. Setting it flags bit 0x1 and
 * requests a rebind, but executeBindings acts only on the all-bits flag 0x2, which attaches the
 * listener. At press time the click handler reads mMapCommands and calls cmdCenterMe(true) if it
 * is set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;

public class OrderMapNavCompactBindingImpl extends OrderMapNavCompactBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only btnOpenNav is found by id, at slot 2; slot 0 holds the root and slot 1 holds
     * btnCenterMe.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnOpenNav, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Three slots hold the root and the two buttons; btnOpenNav gets no listener and no tag
     * clearing here.
     */
    public OrderMapNavCompactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderMapNavCompactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        // Among the buttons, only btnCenterMe has its tag cleared, since it is the only one with a
        // listener set in this class.
        this.btnCenterMe.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bits flag and the only bit that executeBindings checks.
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
        if (BR.mapCommands == variableId) {
            setMapCommands((IMapCommands) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapCommands(@Nullable IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
        synchronized(this) {
            // Bit 0x1 never matches the 0x2 check in executeBindings, so the pass it triggers
            // updates no view; the new value takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a setter running concurrently either lands before
            // the snapshot or sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMapCommands mapCommands = mMapCommands;
        // True only after invalidateAll, starting with the constructor, which is when the listener
        // is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCenterMe.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mMapCommands != null
        boolean mMapCommandsJavaLangObjectNull = false;
        // mMapCommands
        IMapCommands mapCommands = mMapCommands;



        // sourceId is not checked because mCallback1 is the only listener. A null mMapCommands
        // turns the click into a no-op.
        mMapCommandsJavaLangObjectNull = (mapCommands) != (null);
        if (mMapCommandsJavaLangObjectNull) {


            mapCommands.cmdCenterMe(true);
        }
    }
}
