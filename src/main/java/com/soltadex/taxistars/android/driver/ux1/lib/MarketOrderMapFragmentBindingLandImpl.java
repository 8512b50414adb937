/*
 * Binds a landscape market-order map layout to order data and sends its button clicks to command
 * objects. Each setter stores its variable, sets a bit in the shared mDirtyFlags mask and requests
 * a rebind. executeBindings later copies and clears that mask under the object lock, then
 * refreshes only the views whose bits are set. The order's start address is an observable field
 * watched in registration slot 0, so a change to it sets bit 0x1 through onFieldChange without any
 * setter call. Five click listeners pass source ids 1 to 5 back into _internalCallbackOnClick,
 * which runs the matching command and skips it when that command is null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class MarketOrderMapFragmentBindingLandImpl extends MarketOrderMapFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the array that
        // mapBindings fills. Slots 9 to 15 come after the expression-bound views in slots 0 to 8,
        // so mapBindings must be given 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 9);
        sViewsWithIds.put(R.id.backButtonHolder, 10);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 11);
        sViewsWithIds.put(R.id.hostMapNav, 12);
        sViewsWithIds.put(R.id.hostActionButtons, 13);
        sViewsWithIds.put(R.id.hostManualOrderAcceptError, 14);
        sViewsWithIds.put(R.id.txtManualOrderAcceptErrorMessage, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback257;
    /**
     * There is one listener per clickable button. The number in each field name is arbitrary: the
     * source id given in the constructor is what selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback253;
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback255;
    private final android.view.View.OnClickListener mCallback256;
    // Dirty Notifier
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns the 16 views by slot, and the private
     * constructor then casts them and hands them to the superclass.
     */
    public MarketOrderMapFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MarketOrderMapFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches, matching the single slot 0
        // used by updateRegistration. The null arguments are views this landscape layout lacks, so
        // those superclass fields stay null here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , null
            , null
            , (android.widget.FrameLayout) bindings[9]
            , null
            , (android.widget.TextView) bindings[4]
            , null
            , null
            , (android.widget.TextView) bindings[15]
            , (com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so those view tags are free
        // again.
        this.btnAcceptOrder.setTag(null);
        this.btnBack.setTag(null);
        this.btnEta.setTag(null);
        this.btnManualOrderAcceptErrorOK.setTag(null);
        this.btnRejectOrder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.txtStartAddress.setTag(null);
        this.txtTimer.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback257 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        // The source ids are 1 for back, 2 for ETA, 3 for accept, 4 for reject and 5 for the error
        // OK button, matching both the switch in _internalCallbackOnClick and the assignments in
        // executeBindings.
        mCallback253 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback254 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback255 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback256 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners are built, so the first pass refreshes every view and installs
        // all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole mask with only bit 0x800 instead of OR-ing it in. Every update block
        // in executeBindings tests a mask that includes 0x800, so the next pass redoes all of
        // them.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or field change until the next executeBindings clears the mask.
     */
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
     * Routes a variable by its id to the typed setter, and a value of the wrong type throws
     * ClassCastException at the cast. Returns false for ids this layout does not handle.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind.
     */
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    /**
     * Setters follow one pattern: store the value, set the variable's bit (here 0x4) under the
     * same lock executeBindings takes, notify property observers, then schedule a rebind. The bit
     * is recorded before the rebind request so the coming pass sees it.
     */
    public void setEtaManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    public void setReject(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject Reject) {
        this.mReject = Reject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.reject);
        super.requestRebind();
    }
    /**
     * Like setModel, this only stores the reference; no bit is set and no rebind is requested.
     */
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    /**
     * Bit 0x20 triggers the timer update on the next pass.
     */
    public void setRemainingTime(@Nullable java.lang.Long RemainingTime) {
        this.mRemainingTime = RemainingTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.remainingTime);
        super.requestRebind();
    }
    /**
     * Bit 0x40 triggers the ETA button text, so a new default ETA shows as the number followed by
     * "M".
     */
    public void setDefaultEta(@Nullable java.lang.Integer DefaultEta) {
        this.mDefaultEta = DefaultEta;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.defaultEta);
        super.requestRebind();
    }
    /**
     * Bit 0x80 refreshes the start address, its observable registration and the note text in one
     * pass.
     */
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }
    public void setAccept(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.accept);
        super.requestRebind();
    }
    public void setOnError(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction OnError) {
        this.mOnError = OnError;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onError);
        super.requestRebind();
    }

    /**
     * Called when a watched observable reports a change. Slot 0, which holds the order's
     * start-address field, is the only registered slot, so any other slot returns false.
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
     * Sets bit 0x1 only when the notification covers all properties. The start-address text then
     * refreshes through the 0x881 mask, while the note, which needs bit 0x80, is left alone.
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
     * Dirty bits: 0x1 start-address field, 0x4 ETA manager, 0x8 reject, 0x20 remaining time, 0x40
     * default ETA, 0x80 order, 0x100 map presentation, 0x200 accept, 0x400 error action, 0x800
     * full refresh. Each block below tests its inputs OR-ed with 0x800; for example, 0x881 is
     * order plus start address plus full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass, and the change is not lost.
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
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept accept = mAccept;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction onError = mOnError;

        if ((dirtyFlags & 0x840L) != 0) {
            // String concatenation turns 5 into "5M", and a null Integer into "nullM".
            stringValueOfDefaultEta = (defaultEta) + ("M");
        }
        if ((dirtyFlags & 0x881L) != 0) {
            if (order != null) {
                orderStartAddress = order.getStartAddress();
            }
            // Moves the watch in slot 0 to the current order's start-address field and drops the
            // previous one. With a null order it passes null, and nothing is watched.
            updateRegistration(0, orderStartAddress);


            if (orderStartAddress != null) {
                orderStartAddressGet = orderStartAddress.get();
            }
            // The note depends only on the order, so a start-address change alone (bit 0x1) skips
            // this block. When the order or its inner bean is null, orderNote receives null.
            if ((dirtyFlags & 0x880L) != 0) {
                if (order != null) {
                    order1 = order.getOrder();
                }
                if (order1 != null) {
                    orderNote = order1.getNote();
                }
                nOrderNote = OrderHelper.orderNote(orderNote);
            }
        }
        // Listeners are assigned only on a full refresh, because they are final fields that never
        // change after construction.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnAcceptOrder.setOnClickListener(mCallback255);
            this.btnBack.setOnClickListener(mCallback253);
            this.btnEta.setOnClickListener(mCallback254);
            this.btnManualOrderAcceptErrorOK.setOnClickListener(mCallback257);
            this.btnRejectOrder.setOnClickListener(mCallback256);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEta, stringValueOfDefaultEta);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The processed note is passed together with the noTextNote string from the view's own
            // resources.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initText(this.messageTextView, nOrderNote, this.messageTextView.getResources().getString(R.string.noTextNote));
        }
        if ((dirtyFlags & 0x881L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartAddress, orderStartAddressGet);
        }
        // remainingTime may be null and is passed on to initTimer unchanged.
        if ((dirtyFlags & 0x820L) != 0) {
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.txtTimer, remainingTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMapPresentation
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mMapPresentation = this.mMapPresentation;
        // mMapPresentation != null
        boolean mMapPresentationJavaLangObjectNull = false;
        // mEtaManager
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager mEtaManager = this.mEtaManager;
        // mEtaManager != null
        boolean mEtaManagerJavaLangObjectNull1 = false;
        // mDefaultEta
        java.lang.Integer mDefaultEta = this.mDefaultEta;
        // mOnError != null
        boolean mOnErrorJavaLangObjectNull1 = false;
        // mOnError
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction mOnError = this.mOnError;
        // mAccept != null
        boolean mAcceptJavaLangObjectNull1 = false;
        // mAccept
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept mAccept = this.mAccept;
        // mReject != null
        boolean mRejectJavaLangObjectNull1 = false;
        // mReject
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject mReject = this.mReject;


        // Each case uses the local copy taken above and does nothing when that command is null, so
        // a click before its variable is set is ignored.
        switch(sourceId) {
            case 1: {
                mMapPresentationJavaLangObjectNull = (mMapPresentation) != (null);
                if (mMapPresentationJavaLangObjectNull) {
                    mMapPresentation.hideMap();
                }
                break;
            }
            case 2: {
                mEtaManagerJavaLangObjectNull1 = (mEtaManager) != (null);
                if (mEtaManagerJavaLangObjectNull1) {
                    // Passes the clicked view and the popup width to the ETA manager, with the
                    // width given in pixels as getDimension returns it.
                    mEtaManager.show(callbackArg_0, this.btnEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
            case 3: {
                mAcceptJavaLangObjectNull1 = (mAccept) != (null);
                if (mAcceptJavaLangObjectNull1) {
                    // mDefaultEta is read at click time and may be null. It can be newer than the
                    // ETA button text if it was set after the last pass.
                    mAccept.accept(mDefaultEta);
                }
                break;
            }
            case 4: {
                mRejectJavaLangObjectNull1 = (mReject) != (null);
                if (mRejectJavaLangObjectNull1) {
                    mReject.reject();
                }
                break;
            }
            case 5: {
                mOnErrorJavaLangObjectNull1 = (mOnError) != (null);
                if (mOnErrorJavaLangObjectNull1) {
                    // Source 5 belongs to the OK button of the manual-accept error panel.
                    mOnError.onError();
                }
                break;
            }
        }
    }
}
