/*
 * Drives the future order map screen by finding the layout's views by index and keeping a bit mask
 * of what has changed. On each binding pass it pushes the future order's state into the views: it
 * shows the cancel or the reserve button by order type, fills in the note and the start address,
 * and attaches four click listeners. A setter stores its variable, sets the variable's bit and
 * requests a rebind. executeBindings then takes and clears the mask under the lock and updates
 * only the views that the set bits cover. Clicks come through callback OnClickListener objects,
 * which call _internalCallbackOnClick with ids 1 to 4 to invoke the current command objects.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FutureOrderMapFragmentBindingImpl extends FutureOrderMapFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get array slots 7 to 15; slot 0 is the root and slots
        // 1 to 6 hold the bound buttons and text views, as the cast order in the private
        // constructor shows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 7);
        sViewsWithIds.put(R.id.backButtonHolder, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 10);
        sViewsWithIds.put(R.id.hostMapNav, 11);
        sViewsWithIds.put(R.id.hostBtns, 12);
        sViewsWithIds.put(R.id.hostInfo, 13);
        sViewsWithIds.put(R.id.txtInfoMessage, 14);
        sViewsWithIds.put(R.id.btnErrorOK, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener mReserveClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mErrorClickListener;

    public FutureOrderMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the binding array, one slot for each index from 0 to 15 that
        // mapBindings fills from the layout tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FutureOrderMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView) bindings[3]
            );
        // The tagged views have their tags cleared once they are stored in fields, and setRootTag
        // associates this binding with root.
        this.btnBack.setTag(null);
        this.btnCancelOrder.setTag(null);
        this.btnFutureOrderBack.setTag(null);
        this.btnReserveOrder.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageTextView.setTag(null);
        this.txtStartAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mBackClickListener = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mErrorClickListener = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mReserveClickListener = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first pass attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit; assigning it replaces the all-ones initial mask,
                // so the first pass runs every block guarded by 0x100, and later setters add the
                // lower bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change bit is waiting for executeBindings, which zeroes the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter; an id this layout does not declare returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.futureOrder == variableId) {
            setFutureOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.reserve == variableId) {
            setReserve((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve) variable);
        }
        else if (BR.onError == variableId) {
            setOnError((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel) variable);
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
     * setModel and setMapCommands only store their values: they set no dirty bit, send no
     * notification and request no rebind, and executeBindings never reads these fields.
     */
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    public void setFutureOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper FutureOrder) {
        // Bit 0x4 makes the next pass recompute the button visibility, the note text and the start
        // address; notifyPropertyChanged reaches observers of this binding before the rebind is
        // scheduled.
        this.mFutureOrder = FutureOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.futureOrder);
        super.requestRebind();
    }
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    public void setReserve(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve Reserve) {
        // Bit 0x10 (like 0x20, 0x40 and 0x80 in the setters below) guards no view update in
        // executeBindings. The click handler reads mReserve when the click happens, so a new
        // command takes effect on the next click.
        this.mReserve = Reserve;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.reserve);
        super.requestRebind();
    }
    public void setOnError(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction OnError) {
        this.mOnError = OnError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onError);
        super.requestRebind();
    }
    public void setCancel(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, and executeBindings makes it for the start address
        // field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFutureOrderStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFutureOrderStartAddress(androidx.databinding.ObservableField<java.lang.String> FutureOrderStartAddress, int fieldId) {
        // Only a whole-field notification sets bit 0x1 and returns true, so that a rebind follows;
        // any other fieldId is ignored.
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
        synchronized(this) {
            // Copying and then clearing the mask under the lock means that a setter running during
            // this pass sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper futureOrder = mFutureOrder;
        int futureOrderCancelVisibilityIsDriverOrderViewVISIBLEViewGONE = 0;
        java.lang.String orderNoteGetNote = null;
        int futureOrderReserveVisibilityIsDriverOrderViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> futureOrderStartAddress = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean futureOrderOrder = null;
        boolean futureOrderIsDriverOrder = false;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve reserve = mReserve;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction onError = mOnError;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel cancel = mCancel;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        java.lang.String futureOrderStartAddressGet = null;

        // 0x105 covers the start address bit, the futureOrder bit and the full-refresh bit; 0x104
        // leaves out the start address bit. For example, setFutureOrder leaves 0x4 and enters both
        // blocks, while a start address change leaves 0x1, so only the address text is refreshed.
        if ((dirtyFlags & 0x105L) != 0) {



                if ((dirtyFlags & 0x104L) != 0) {

                        // With a null futureOrder, isDriverOrder stays false and the order stays
                        // null, so cancel is hidden, reserve is shown, and orderNote gets null.
                        // For a driver order, cancel is VISIBLE and reserve is GONE.
                        if (futureOrder != null) {
                            // read futureOrder.driverOrder
                            futureOrderIsDriverOrder = futureOrder.isDriverOrder();
                            // read futureOrder.order
                            futureOrderOrder = futureOrder.getOrder();
                        }
                    if((dirtyFlags & 0x104L) != 0) {
                        if(futureOrderIsDriverOrder) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read futureOrder.isDriverOrder() ? View.VISIBLE : View.GONE
                        futureOrderCancelVisibilityIsDriverOrderViewVISIBLEViewGONE = ((futureOrderIsDriverOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read futureOrder.isDriverOrder() ? View.GONE : View.VISIBLE
                        futureOrderReserveVisibilityIsDriverOrderViewGONEViewVISIBLE = ((futureOrderIsDriverOrder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                        // read OrderHelper.orderNote(futureOrderOrder.getNote())
                        orderNoteGetNote = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.orderNote(futureOrderOrder != null ? futureOrderOrder.getNote() : null);
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (futureOrder != null) {
                            // read futureOrder.startAddress
                            futureOrderStartAddress = futureOrder.getStartAddress();
                        }
                    // Points the slot 0 observer at the current start address field and drops the
                    // observer on any field from an earlier order; passing null just clears the
                    // slot.
                    updateRegistration(0, futureOrderStartAddress);


                        // If there is no field, the text value stays null.
                        if (futureOrderStartAddress != null) {
                            // read futureOrder.startAddress.get()
                            futureOrderStartAddressGet = futureOrderStartAddress.get();
                        }
                }
        }
        // Listeners are attached only on a full refresh, because they are final and never change
        // after construction.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnBack.setOnClickListener(mBackClickListener);
            this.btnCancelOrder.setOnClickListener(mCancelClickListener);
            this.btnFutureOrderBack.setOnClickListener(mErrorClickListener);
            this.btnReserveOrder.setOnClickListener(mReserveClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.btnCancelOrder.setVisibility(futureOrderCancelVisibilityIsDriverOrderViewVISIBLEViewGONE);
            this.btnReserveOrder.setVisibility(futureOrderReserveVisibilityIsDriverOrderViewGONEViewVISIBLE);
            // initText receives the note and the noTextNote string resource, which is looked up
            // through the text view's resources on each pass that covers this block.
            BindingAdapter.initText(this.messageTextView, orderNoteGetNote, this.messageTextView.getResources().getString(R.string.noTextNote));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The address text is refreshed both when the future order changes and when its start
            // address field reports a change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartAddress, futureOrderStartAddressGet);
        }
    }
    /**
     * Each command field is read once into a local, so a setter running at the same time cannot
     * null it between the check and the call; if a command is unset, its click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reserve != null
        boolean reserveJavaLangObjectNull = false;
        // cancel != null
        boolean cancelJavaLangObjectNull = false;
        // onError != null
        boolean onErrorJavaLangObjectNull = false;
        // reserve
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve reserve = mReserve;
        // onError
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction onError = mOnError;
        // cancel
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel cancel = mCancel;
        // mapPresentation != null
        boolean mapPresentationJavaLangObjectNull = false;
        // mapPresentation
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;



        // sourceId is the id given to the listener in the constructor: 1 hides the map, 2
        // reserves, 3 cancels and 4 runs the error action.
        switch(sourceId) {
            case 1: {
                // mapPresentation != null
                mapPresentationJavaLangObjectNull = (mapPresentation) != (null);


                if (mapPresentationJavaLangObjectNull) {




                    mapPresentation.hideMap();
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
            case 3: {
                // cancel != null
                cancelJavaLangObjectNull = (cancel) != (null);


                if (cancelJavaLangObjectNull) {




                    cancel.cancel();
                }
                break;
            }
            case 4: {
                // onError != null
                onErrorJavaLangObjectNull = (onError) != (null);


                if (onErrorJavaLangObjectNull) {




                    onError.onError();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
