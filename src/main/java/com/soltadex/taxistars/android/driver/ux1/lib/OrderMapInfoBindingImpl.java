/*
 * Fills the order-info panel: each rebind writes the order's start address, the order note with a
 * fallback string, the distance and the timer into their text views, and wires the back button to
 * hide the map. Each setter stores a value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose masks
 * match. The start address is an ObservableField on the order, observed as local field 0, so edits
 * to it trigger a rebind without a new order being set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderMapInfoBindingImpl extends OrderMapInfoBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; of the eight slots, 6 and 7 hold the views found by id, and 1
     * to 5 hold those found by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButtonHolder, 6);
        sViewsWithIds.put(R.id.addressHolder, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The only callback has id 1, so the click handler ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;

    public OrderMapInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the parent is the one observed field: the order's start-address
     * ObservableField.
     */
    private OrderMapInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.txtDistanceToStart.setTag(null);
        this.txtStartAddress.setTag(null);
        this.txtTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x20, so the first rebind fills every view and attaches the back
        // listener.
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask tested in executeBindings, so setting it alone refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Unknown ids return false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.timer == variableId) {
            setTimer((java.lang.Long) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.Integer) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else if (BR.mapPresentation == variableId) {
            setMapPresentation((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bits are timer 0x2, distance 0x4, order 0x8 and mapPresentation 0x10; the
     * mapPresentation bit is in no mask, because that value is read only on click.
     */
    public void setTimer(@Nullable java.lang.Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    public void setDistance(@Nullable java.lang.Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField's set notifies with BR._all, which sets bit 0x1 and asks for a rebind;
     * other property ids return false.
     */
    private boolean onChangeOrderStartAddress(androidx.databinding.ObservableField<java.lang.String> OrderStartAddress, int fieldId) {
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
        // Reads and clears the bits in one locked step, so a setter that runs during the rebind is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long timer = mTimer;
        java.lang.Integer distance = mDistance;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        java.lang.String orderOrderNote = null;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean OrderGetOrder = null;
        androidx.databinding.ObservableField<java.lang.String> OrderOrderStartAddress = null;
        java.lang.String orderOrderStartAddressGet = null;

        // Mask 0x29 covers a new order (0x8), an edit of its start address (0x1) and a full
        // invalidation. updateRegistration moves observation to the current order's field.
        // Example: setting the field's text sets 0x1, which matches here, while the note block
        // (0x28) is skipped.
        if ((dirtyFlags & 0x29L) != 0) {


                if (order != null) {
                    // read order.startAddress
                    OrderOrderStartAddress = order.getStartAddress();
                }
                updateRegistration(0, OrderOrderStartAddress);


                if (OrderOrderStartAddress != null) {
                    // read order.startAddress.get()
                    orderOrderStartAddressGet = OrderOrderStartAddress.get();
                }
        }
        // With no order, or no inner order bean, a null note is still passed through
        // OrderHelper.orderNote.
        if ((dirtyFlags & 0x28L) != 0) {


                if (order != null) {
                    // read order.order
                    OrderGetOrder = order.getOrder();
                }


                if (OrderGetOrder != null) {
                    // read order.order.note
                    orderOrderNote = OrderGetOrder.getNote();
                }
                orderOrderNote = OrderHelper.orderNote(orderOrderNote);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBack.setOnClickListener(mCallbackBack);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // initText receives the note together with the noTextNote string resource.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initText(this.messageTextView, orderOrderNote, messageTextView.getResources().getString(R.string.noTextNote));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Passes the literal "N/A" to initMapDistance together with the distance, which may be
            // null.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initMapDistance(this.txtDistanceToStart, "N/A", distance);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartAddress, orderOrderStartAddressGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The timer goes to initTimer only when it changed or on a full invalidation.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.txtTimer, timer);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The only callback is the back button: it calls hideMap on mapPresentation and does
        // nothing when none is set.
        boolean mapPresentationJavaLangObjectNull = false;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;



        mapPresentationJavaLangObjectNull = (mapPresentation) != (null);
        if (mapPresentationJavaLangObjectNull) {


            mapPresentation.hideMap();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
