/*
 * Binds the large-screen landscape market-order map layout to order data and sends its back, ETA,
 * reject and error-OK clicks to command objects. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears that mask under the object lock, then
 * updates only the affected views. The order's start address is watched as an observable in slot
 * 0, so its changes arrive through onFieldChange. Only four listeners exist, with source ids 1 to
 * 4. The accept button is found by id only and gets no listener here, and setAccept just stores
 * its value.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class MarketOrderMapFragmentBindingSw600dpLandImpl extends MarketOrderMapFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are mapped by id to slots 8 to 17. Slots 0 to 7 hold
        // the expression-bound views, so mapBindings needs 18 entries. btnAcceptOrder is in this
        // table, which is why it gets no tag-based setup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 8);
        sViewsWithIds.put(R.id.orderNoteHolder, 9);
        sViewsWithIds.put(R.id.messageImageView, 10);
        sViewsWithIds.put(R.id.topLeftThings, 11);
        sViewsWithIds.put(R.id.hostStartAddress, 12);
        sViewsWithIds.put(R.id.btnAcceptOrder, 13);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 14);
        sViewsWithIds.put(R.id.hostMapNav, 15);
        sViewsWithIds.put(R.id.hostManualOrderAcceptError, 16);
        sViewsWithIds.put(R.id.txtManualOrderAcceptErrorMessage, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback144;
    /**
     * The number in each name is arbitrary: the source id given in the constructor chooses the
     * case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback143;
    private final android.view.View.OnClickListener mCallback141;
    // Dirty Notifier
    private long mDirtyFlags = -1L;

    public MarketOrderMapFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 18 views by slot for the private
        // constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MarketOrderMapFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching slot 0 in updateRegistration. The
        // nulls are superclass view fields this layout has no view for, such as the back-button
        // holder.
        super(bindingComponent, root, 1
            , null
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , null
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used by mapBindings are cleared on the expression-bound views. btnAcceptOrder is
        // absent from this list because it was located by id.
        this.btnBack.setTag(null);
        this.btnEta.setTag(null);
        this.btnManualOrderAcceptErrorOK.setTag(null);
        this.btnRejectOrder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.txtStartAddress.setTag(null);
        this.txtTimer.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback144 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        // Source ids are 1 for back, 2 for ETA, 3 for reject and 4 for error OK. No id is given to
        // the accept button.
        mCallback142 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback143 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback141 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Called after the listeners exist, so the first pass installs them along with every view
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with bit 0x800 alone. Each update block in executeBindings includes
        // 0x800 in its test, so all of them run on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the next executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the value to the typed setter for its id and returns false for unknown ids. A wrongly
     * typed value fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.accept == variableId) {
            setAccept((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept) variable);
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
        else if (BR.onError == variableId) {
            setOnError((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction) variable);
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
     * This setter and setAccept below store their reference without setting a bit or requesting a
     * rebind.
     */
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    public void setAccept(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept Accept) {
        this.mAccept = Accept;
    }
    /**
     * Each notifying setter stores the value, sets its bit under the lock shared with
     * executeBindings, notifies observers, then requests a rebind. Here the bit is 0x8.
     */
    public void setEtaManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    public void setReject(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject Reject) {
        this.mReject = Reject;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.reject);
        super.requestRebind();
    }
    /**
     * Stores the reference only, with no dirty bit and no rebind.
     */
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    /**
     * Bit 0x40 in this layout triggers the timer block through mask 0x840.
     */
    public void setRemainingTime(@Nullable java.lang.Long RemainingTime) {
        this.mRemainingTime = RemainingTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.remainingTime);
        super.requestRebind();
    }
    /**
     * Bit 0x80 triggers the ETA button text through mask 0x880.
     */
    public void setDefaultEta(@Nullable java.lang.Integer DefaultEta) {
        this.mDefaultEta = DefaultEta;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.defaultEta);
        super.requestRebind();
    }
    /**
     * Bit 0x100 updates the start address, its slot-0 registration and the note through masks
     * 0x901 and 0x900.
     */
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setOnError(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction OnError) {
        this.mOnError = OnError;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onError);
        super.requestRebind();
    }
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    /**
     * Slot 0, the order's start-address field, is the only watched slot, and other slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification covering all properties sets bit 0x1. That bit refreshes the
     * start-address text but not the note.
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

    /**
     * Dirty bits: 0x1 start-address field, 0x8 ETA manager, 0x10 reject, 0x40 remaining time, 0x80
     * default ETA, 0x100 order, 0x200 error action, 0x400 map presentation, 0x800 full refresh.
     * These differ from the landscape variant, so masks cannot be copied between the two.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together keeps a concurrent setter's bit for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> orderStartAddress = null;
        java.lang.String stringValueOfDefaultEta = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
        java.lang.Integer defaultEta = mDefaultEta;
        java.lang.String orderNote = null;
        java.lang.String nOrderNote = null;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean order1 = null;
        java.lang.String orderStartAddressGet = null;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject reject = mReject;
        java.lang.Long remainingTime = mRemainingTime;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction onError = mOnError;

        if ((dirtyFlags & 0x880L) != 0) {
            // A default ETA of 12 becomes "12M", and null becomes "nullM".
            stringValueOfDefaultEta = (defaultEta) + ("M");
        }
        if ((dirtyFlags & 0x901L) != 0) {
            if (order != null) {
                orderStartAddress = order.getStartAddress();
            }
            // Slot 0 now watches the current order's start-address field and stops watching the
            // old one. A null order leaves the slot empty.
            updateRegistration(0, orderStartAddress);


            if (orderStartAddress != null) {
                orderStartAddressGet = orderStartAddress.get();
            }
            // The note block needs the order bit (0x100), so a start-address change alone skips
            // it. A null order or inner bean sends null to orderNote.
            if ((dirtyFlags & 0x900L) != 0) {
                if (order != null) {
                    order1 = order.getOrder();
                }
                if (order1 != null) {
                    orderNote = order1.getNote();
                }
                nOrderNote = OrderHelper.orderNote(orderNote);
            }
        }
        // The listeners are final and never change, so they are set only on a full refresh.
        // btnAcceptOrder receives none.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnBack.setOnClickListener(mCallback141);
            this.btnEta.setOnClickListener(mCallback142);
            this.btnManualOrderAcceptErrorOK.setOnClickListener(mCallback144);
            this.btnRejectOrder.setOnClickListener(mCallback143);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEta, stringValueOfDefaultEta);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Alongside the processed note, initText receives the noTextNote string from the
            // view's resources.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initText(this.messageTextView, nOrderNote, this.messageTextView.getResources().getString(R.string.noTextNote));
        }
        if ((dirtyFlags & 0x901L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartAddress, orderStartAddressGet);
        }
        // remainingTime is passed on to initTimer as it is, including null.
        if ((dirtyFlags & 0x840L) != 0) {
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.txtTimer, remainingTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMapPresentation
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mMapPresentation = this.mMapPresentation;
        // mEtaManager != null
        boolean mEtaManagerJavaLangObjectNull = false;
        // mMapPresentation != null
        boolean mMapPresentationJavaLangObjectNull = false;
        // mEtaManager
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager mEtaManager = this.mEtaManager;
        // mOnError != null
        boolean mOnErrorJavaLangObjectNull = false;
        // mOnError
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction mOnError = this.mOnError;
        // mReject != null
        boolean mRejectJavaLangObjectNull = false;
        // mReject
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject mReject = this.mReject;



        // Each case reads the local copy and does nothing when that command is null. There is no
        // accept case, because no listener with an accept id exists.
        switch(sourceId) {
            case 1: {
                mMapPresentationJavaLangObjectNull = (mMapPresentation) != (null);
                if (mMapPresentationJavaLangObjectNull) {
                    mMapPresentation.hideMap();
                }
                break;
            }
            case 2: {
                mEtaManagerJavaLangObjectNull = (mEtaManager) != (null);
                if (mEtaManagerJavaLangObjectNull) {
                    // The popup width comes from getDimension, in pixels, and is passed with the
                    // clicked view.
                    mEtaManager.show(callbackArg_0, this.btnEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
            case 3: {
                mRejectJavaLangObjectNull = (mReject) != (null);
                if (mRejectJavaLangObjectNull) {
                    // Source 3 is the reject button here, while in the landscape variant 3 means
                    // accept and 4 means reject.
                    mReject.reject();
                }
                break;
            }
            case 4: {
                mOnErrorJavaLangObjectNull = (mOnError) != (null);
                if (mOnErrorJavaLangObjectNull) {
                    // Source 4 belongs to the OK button of the manual-accept error panel.
                    mOnError.onError();
                }
                break;
            }
        }
    }
}
