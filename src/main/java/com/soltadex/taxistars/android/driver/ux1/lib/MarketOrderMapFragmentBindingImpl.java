/*
 * Connects the views of a market-order map screen to an order, a remaining-time value, a default
 * ETA and a set of click commands. Each setter stores its value, ORs one bit into mDirtyFlags and
 * usually requests a rebind. executeBindings later takes and clears those bits under a lock and
 * refreshes only the views whose inputs changed. The order's start address is an ObservableField,
 * so the binding also listens to it and re-reads it when it changes. Five button clicks arrive
 * through one callback, which forwards each to the current command object and skips any that is
 * null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;

/**
 * Keeps one dirty bit per input: 0x1 start address, 0x4 ETA manager, 0x8 reject, 0x20 remaining
 * time, 0x40 default ETA, 0x80 order, 0x100 map presentation, 0x200 accept, 0x400 error action and
 * 0x800 full rebind; it also receives the clicks of all five buttons.
 */
public class MarketOrderMapFragmentBindingImpl extends MarketOrderMapFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no binding expression to fixed slots 9 to 15 of the
     * bindings array, so the constructor can hand them to the base class by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 9);
        sViewsWithIds.put(R.id.backButtonHolder, 10);
        sViewsWithIds.put(R.id.linearLayout1, 11);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 12);
        sViewsWithIds.put(R.id.hostMapNav, 13);
        sViewsWithIds.put(R.id.hostManualOrderAcceptError, 14);
        sViewsWithIds.put(R.id.txtManualOrderAcceptErrorMessage, 15);
    }
    // views
    private final RelativeLayout mboundView0;

    public MarketOrderMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array: slots 0 to 8 hold the bound views, and slots 9 to 15
        // hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MarketOrderMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register for, matching the
        // single slot 0 used for the start address; each cast takes its view from a fixed slot,
        // and null is passed where no slot is given.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[10]
            , (Button) bindings[6]
            , (Button) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (ImageButton) bindings[7]
            , (FrameLayout) bindings[12]
            , null
            , (LinearLayout) bindings[14]
            , (FrameLayout) bindings[13]
            , null
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[9]
            , null
            , (TextView) bindings[2]
            , null
            , null
            , (TextView) bindings[15]
            , (ScrollTextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.btnAcceptOrder.setTag(null);
        this.btnBack.setTag(null);
        this.btnEta.setTag(null);
        this.btnManualOrderAcceptErrorOK.setTag(null);
        this.btnRejectOrder.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.txtStartAddress.setTag(null);
        this.txtTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new OnClickListener(this, 2);
        // Each listener carries a source id (1 back, 2 ETA, 3 accept, 4 reject, 5 error OK) that
        // _internalCallbackOnClick switches on; they are attached to the buttons only during a
        // full rebind.
        mCallback161 = new OnClickListener(this, 3);
        mCallback162 = new OnClickListener(this, 4);
        mCallback159 = new OnClickListener(this, 1);
        mCallback163 = new OnClickListener(this, 5);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them; 0x800 alone already selects every block
                // in executeBindings, because each mask tested there includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, even one whose input no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.etaManager == variableId) {
            setEtaManager((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager) variable);
        }
        else if (BR.reject == variableId) {
            setReject((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.remainingTime == variableId) {
            setRemainingTime((java.lang.Long) variable);
        }
        else if (BR.defaultEta == variableId) {
            setDefaultEta((java.lang.Integer) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else if (BR.mapPresentation == variableId) {
            setMapPresentation((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else if (BR.accept == variableId) {
            setAccept((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept) variable);
        }
        else if (BR.onError == variableId) {
            setOnError((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        // Only stores the model; no dirty bit or rebind follows, and executeBindings never reads
        // it.
        this.mModel = Model;
    }
    @Override
    public void setEtaManager(com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            // Bit 0x4 alone matches none of the masks tested in executeBindings, so this rebind
            // changes no view; the manager is read when the ETA button is clicked. The same holds
            // for reject, map presentation, accept and error action.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    @Override
    public void setReject(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject Reject) {
        this.mReject = Reject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.reject);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        // Stores the commands without marking anything dirty or requesting a rebind.
        this.mMapCommands = MapCommands;
    }
    @Override
    public void setRemainingTime(java.lang.Long RemainingTime) {
        this.mRemainingTime = RemainingTime;
        synchronized(this) {
            // 0x20 is tested only by the 0x820 mask, which updates the timer view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.remainingTime);
        super.requestRebind();
    }
    @Override
    public void setDefaultEta(java.lang.Integer DefaultEta) {
        this.mDefaultEta = DefaultEta;
        synchronized(this) {
            // 0x40 refreshes the ETA button text; the accept click also reads this value directly.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.defaultEta);
        super.requestRebind();
    }
    @Override
    public void setOrder(com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x80 is in both the note mask 0x880 and the start-address mask 0x881, so a new order
            // refreshes the note and re-registers the address listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setMapPresentation(com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }
    @Override
    public void setAccept(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.accept);
        super.requestRebind();
    }
    @Override
    public void setOnError(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction OnError) {
        this.mOnError = OnError;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderStartAddress((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderStartAddress(ObservableField<java.lang.String> OrderStartAddress, int fieldId) {
        // ObservableField.set reports its change with BR._all, so any new address sets bit 0x1;
        // returning true asks the base class to rebind.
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
            // Taking and zeroing the bits under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep each input fixed for the whole pass, even if a setter replaces the
        // field meanwhile.
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject reject = mReject;
        java.lang.Long remainingTime = mRemainingTime;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept accept = mAccept;
        java.lang.Integer defaultEta = mDefaultEta;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction onError = mOnError;

        // The note is recomputed when the order changes or on a full rebind.
        long dirtyFlagsNote = dirtyFlags & 0x880L;
        java.lang.String orderNote = null;
        DriverOrderBean orderOrder = null;
        // Adds bit 0x1, so a change inside the start-address field refreshes only the address text
        // and does not re-read the note.
        long dirtyFlagsStartAddressGetOrderStartAddress = dirtyFlags & 0x881L;
        java.lang.String orderStartAddressGet = null;
        ObservableField<java.lang.String> orderGetStartAddress = null;

        if (dirtyFlagsNote != 0) {

                // A null order, or an order whose inner order is null, leaves the note null, and
                // that null is still passed through OrderHelper.orderNote.
                if (order != null) {
                    // read order.order
                    orderOrder = order.getOrder();
                }

                if (orderOrder != null) {
                    // read order.order.note
                    orderNote = orderOrder.getNote();
                }

                // read OrderHelper.orderNote(order.order.note)
                orderNote = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.orderNote(orderNote);
        }
        if (dirtyFlagsStartAddressGetOrderStartAddress != 0) {

                if (order != null) {
                    // read order.startAddress
                    orderGetStartAddress = order.getStartAddress();
                }
                // Registers the listener on the current field in slot 0 and replaces any earlier
                // registration, so the old order's address stops triggering rebinds; passing null
                // only drops the old registration.
                updateRegistration(0, orderGetStartAddress);

                // read order.startAddress.get()
                orderStartAddressGet = orderGetStartAddress != null ? orderGetStartAddress.get() : null;
        }
        java.lang.String orderDefaultEtaToString = null;
        long dirtyFlagsEta = dirtyFlags & 0x840L;
        if (dirtyFlagsEta != 0) {

                // Example: a defaultEta of 5 gives "5M", while null is joined by string
                // concatenation as "nullM".
                if (defaultEta != null) {
                    // read defaultEta.toString()
                    orderDefaultEtaToString = defaultEta.toString();
                }

                // read defaultEta + "M"
                orderDefaultEtaToString = orderDefaultEtaToString + "M";
        }

        // Listeners are attached only on a full rebind, since each one reads its target field when
        // clicked.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnAcceptOrder.setOnClickListener(mCallback161);
            this.btnBack.setOnClickListener(mCallback159);
            this.btnEta.setOnClickListener(mCallback160);
            this.btnManualOrderAcceptErrorOK.setOnClickListener(mCallback163);
            this.btnRejectOrder.setOnClickListener(mCallback162);
        }
        if (dirtyFlagsEta != 0) {

            TextViewBindingAdapter.setText(this.btnEta, orderDefaultEtaToString);
        }
        if (dirtyFlagsNote != 0) {

            // The note is passed together with a fallback text taken from a string resource.
            BindingAdapter.initText(this.messageTextView, orderNote, this.messageTextView.getResources().getString(R.string.noTextNote));
        }
        if (dirtyFlagsStartAddressGetOrderStartAddress != 0) {

            TextViewBindingAdapter.setText(this.txtStartAddress, orderStartAddressGet);
        }
        if ((dirtyFlags & 0x820L) != 0) {

                // Runs when the remaining time changes or on a full rebind, passing the boxed
                // value unchanged.
                BindingAdapter.initTimer(this.txtTimer, (remainingTime));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // The back button hides the map when a presentation is set.
                IMapPresentation mapPresentation = mMapPresentation;
                if (mapPresentation != null) {
                    mapPresentation.hideMap();
                }
                break;
            }
            case 2: {
                EtaManager etaManager = mEtaManager;
                if (etaManager != null) {
                    // The ETA button opens the ETA popup anchored to the clicked view, with a
                    // width read from a dimension resource.
                    etaManager.show(callbackArg_0, btnEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
            case 5: {
                // The OK button on the manual-accept error panel calls the error action.
                IMarketOrderCommands.IMarkerOrderErrorAction onError = mOnError;
                if (onError != null) {
                    onError.onError();
                }
                break;
            }
            case 4: {
                IMarketOrderCommands.IMarkerOrderReject reject = mReject;
                if (reject != null) {
                    reject.reject();
                }
                break;
            }
            case 3: {
                // The accept click reads mDefaultEta at click time, so it passes the ETA most
                // recently set, which may be null.
                IMarketOrderCommands.IMarkerOrderAccept accept = mAccept;
                java.lang.Integer defaultEta = mDefaultEta;
                if (accept != null) {
                    accept.accept(defaultEta);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    // callbacks
    private final View.OnClickListener mCallback160;
    /**
     * Each listener field is created once in the constructor and then reused on every full rebind.
     */
    private final View.OnClickListener mCallback161;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback159;
    private final View.OnClickListener mCallback163;
}
