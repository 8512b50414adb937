/*
 * Binds a map-screen layout for one future order to its variables and keeps the views in step with
 * them. The constructor maps 15 view slots, clears their binding tags, creates four click
 * listeners and marks everything dirty. Setters and observable-field callbacks OR bits into the
 * shared mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and recomputes only the views whose mask matches: button visibility, note text, start
 * address and, on a full invalidate, the click listeners. A click comes back through
 * _internalCallbackOnClick with its source id and calls the matching command object only if it is
 * set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;

/**
 * Implements the click Listener so that each OnClickListener made in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FutureOrderMapFragmentBindingLandImpl extends FutureOrderMapFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: slots 7 to 14 are views found by id,
        // while slots 0 to 6 are the root and the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 7);
        sViewsWithIds.put(R.id.backButtonHolder, 8);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 9);
        sViewsWithIds.put(R.id.hostMapNav, 10);
        sViewsWithIds.put(R.id.hostBtns, 11);
        sViewsWithIds.put(R.id.hostInfo, 12);
        sViewsWithIds.put(R.id.txtInfoMessage, 13);
        sViewsWithIds.put(R.id.btnErrorOK, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;

    /**
     * mapBindings walks the view tree under root and fills an array of 15 slots, one for each
     * index 0 to 14 used below.
     */
    public FutureOrderMapFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FutureOrderMapFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the number of observables this binding watches: the start-address
        // field, registered at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , null
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (ScrollTextView) bindings[2]
            );
        // The binding tags are cleared once the views are mapped, so a later lookup does not
        // mistake these views for untouched tagged views.
        this.btnBack.setTag(null);
        this.btnCancelOrder.setTag(null);
        this.btnFutureOrderBack.setTag(null);
        this.btnReserveOrder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.txtStartAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback176 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback179 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback177 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // This runs last so that the first pass sees every view in place and sets all listeners
        // and values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, and every mask tested in executeBindings includes it, so the
                // next pass recomputes everything. Plain assignment is enough because 0x100
                // already covers any bits it discards.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set and the constructor narrows it to 0x100, so a new
            // binding reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id this layout does not use, so the caller
     * can tell that the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads mModel. The same holds for setMapCommands.
     */
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    public void setFutureOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper FutureOrder) {
        this.mFutureOrder = FutureOrder;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0x104 and 0x105 masks, so a new order refreshes button
            // visibility, the note and the start address, but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.futureOrder);
        super.requestRebind();
    }
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    /**
     * The bits set by this setter and the next three (0x10, 0x20, 0x40, 0x80) are tested by no
     * mask in executeBindings, so their rebind changes no view. A click still uses the new object,
     * because _internalCallbackOnClick reads the field at click time.
     */
    public void setReserve(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve Reserve) {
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
        // Local id 0 is the start-address field that executeBindings registers; no other id is
        // registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFutureOrderStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFutureOrderStartAddress(androidx.databinding.ObservableField<java.lang.String> FutureOrderStartAddress, int fieldId) {
        // Only BR._all counts, which ObservableField sends from set(). Returning true makes the
        // base class schedule a rebind, and bit 0x1 then refreshes only txtStartAddress, since it
        // lies in 0x105 but not in 0x104.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean futureOrderDriverOrder = false;
        // Fields are copied into locals so that one pass works on a single consistent set of
        // values.
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper futureOrder = mFutureOrder;
        java.lang.String futureOrderStartAddressGet = null;
        int btnCancelOrderVisibility = 0;
        int btnReserveOrderVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> futureOrderStartAddress = null;
        java.lang.String futureOrderOrderNote = null;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve reserve = mReserve;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction onError = mOnError;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel cancel = mCancel;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        java.lang.String futureOrderOrderNoteRaw = null;
        DriverOrderBean futureOrderOrder = null;

        // 0x105 means a start-address change, a new order or a full invalidate. For example, after
        // only setFutureOrder the flags are 0x4, which passes this test and the 0x104 test but
        // fails the 0x100 listener test.
        if ((dirtyFlags & 0x105L) != 0) {

                    futureOrderDriverOrder = false;
                // 0x104 leaves out 0x1, so a start-address change alone skips the visibility and
                // note work and keeps the previous values on screen.
                if ((dirtyFlags & 0x104L) != 0) {

                    // With a null order, driverOrder stays false and the order stays null, so
                    // cancel is hidden, reserve is shown, and a null note goes to
                    // OrderHelper.orderNote.
                    if (futureOrder != null) {
                        // read futureOrder.driverOrder
                        futureOrderDriverOrder = futureOrder.isDriverOrder();
                        // read futureOrder.order
                        futureOrderOrder = futureOrder.getOrder();
                    }
                    if((dirtyFlags & 0x104L) != 0) {
                        if(futureOrderDriverOrder) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read futureOrder.driverOrder ? View.VISIBLE : View.GONE
                    btnCancelOrderVisibility = ((futureOrderDriverOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read futureOrder.driverOrder ? View.GONE : View.VISIBLE
                    btnReserveOrderVisibility = ((futureOrderDriverOrder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    if (futureOrderOrder != null) {
                        // read futureOrder.order.note
                        futureOrderOrderNoteRaw = futureOrderOrder.getNote();
                    }

                        // read OrderHelper.orderNote(futureOrder.order.note)
                    futureOrderOrderNote = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.orderNote(futureOrderOrderNoteRaw);
                }


                // The order is read here even when only 0x1 is set, because the observable field
                // is reached through the order.
                if (futureOrder != null) {
                    // read futureOrder.startAddress
                    futureOrderStartAddress = futureOrder.getStartAddress();
                }

            // Registers whichever field is current at local id 0 and replaces any earlier one.
            // With a null order nothing is watched.
            updateRegistration(0, futureOrderStartAddress);


            // A null field leaves the text null.
            if (futureOrderStartAddress != null) {
                // read futureOrder.startAddress.get()
                futureOrderStartAddressGet = futureOrderStartAddress.get();
            }
        }

        // The listeners are fixed objects that read the command fields at click time, so they are
        // attached only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnBack.setOnClickListener(mCallback176);
            this.btnCancelOrder.setOnClickListener(mCallback178);
            this.btnFutureOrderBack.setOnClickListener(mCallback179);
            this.btnReserveOrder.setOnClickListener(mCallback177);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.btnCancelOrder.setVisibility(btnCancelOrderVisibility);
            this.btnReserveOrder.setVisibility(btnReserveOrderVisibility);
            // Passes the formatted note, together with the noTextNote string resource, to
            // BindingAdapter.initText.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initText(this.messageTextView, futureOrderOrderNote, this.messageTextView.getResources().getString(R.string.noTextNote));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the text is unchanged, so repeated
            // passes do not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartAddress, futureOrderStartAddressGet);
        }
    }
    /**
     * The OnClickListeners call this with their source id. Each case reads its command from the
     * locals copied above and does nothing if that command is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reserve != null
        boolean reserveJavaLangObjectNull = false;
        // reserve
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderReserve reserve = mReserve;
        // onError != null
        boolean onErrorJavaLangObjectNull = false;
        // cancel != null
        boolean cancelJavaLangObjectNull = false;
        // mapPresentation
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        // cancel
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderCancel cancel = mCancel;
        // mapPresentation != null
        boolean mapPresentationJavaLangObjectNull = false;
        // onError
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands.IFutureOrderErrorAction onError = mOnError;



        // A source id outside 1 to 4 matches no case and the click is ignored.
        switch(sourceId) {
            case 3: {
                // cancel != null
                cancelJavaLangObjectNull = (cancel) != (null);
                if (cancelJavaLangObjectNull) {
                    cancel.cancel();
                }
                break;
            }
            case 1: {
                // mapPresentation != null
                mapPresentationJavaLangObjectNull = (mapPresentation) != (null);
                if (mapPresentationJavaLangObjectNull) {
                    mapPresentation.hideMap();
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
