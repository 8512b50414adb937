/*
 * Keeps the driving-to-client order screen's three buttons in step with bound values and sends
 * their clicks to the right handler. Each setter stores a value, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes the flags and clears them under a lock, then
 * updates only the views whose masks match. Bit 0x80 stands for a full refresh. Clicks from all
 * three buttons reach _internalCallbackOnClick with an id, which picks the arrive command, the ETA
 * popup or the reject popup. invalidateAll has to run in the constructor so the first pass
 * attaches the listeners and fills every view.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that all three button listeners call back into one switch
 * rather than each holding its own logic.
 */
public class DrivingToClientOrderFragmentBindingImpl extends DrivingToClientOrderFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only orderButtonsHolder is registered by id, and it goes into slot 4 of the bindings
        // array; the other slots are filled by mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.orderButtonsHolder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackEta;
    @Nullable
    private final android.view.View.OnClickListener mCallbackArrive;
    @Nullable
    private final android.view.View.OnClickListener mCallbackReject;

    public DrivingToClientOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots: index 0 is the root layout, 1
        // to 3 are the buttons cast below, and 4 is the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrivingToClientOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // These views were located through their tags, and clearing the tags after lookup leaves
        // them free for other use.
        this.btnOnStart.setTag(null);
        this.btnReject.setTag(null);
        this.etaButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallbackArrive = new OnClickListener(this, 2);
        mCallbackEta = new OnClickListener(this, 1);
        mCallbackReject = new OnClickListener(this, 3);
        // Sets the full-refresh bit so the first executeBindings attaches the click listeners,
        // which happens only under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone matches every mask in
                // executeBindings and any partial bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.etaManager == variableId) {
            setEtaManager((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((java.lang.Long) variable);
        }
        else if (BR.isEtaButtonShowed == variableId) {
            setIsEtaButtonShowed((java.lang.Boolean) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands) variable);
        }
        else if (BR.rejectManager == variableId) {
            setRejectManager((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup) variable);
        }
        else if (BR.eta == variableId) {
            setEta((java.lang.Integer) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter uses the same order: store the field, set its bit under the lock, notify
     * property observers, then schedule a rebind. The bits for etaManager, commands and
     * rejectManager are never tested in executeBindings, because clicks read those fields directly
     * when they happen.
     */
    public void setEtaManager(@Nullable EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    public void setTimer(@Nullable Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    public void setIsEtaButtonShowed(@Nullable Boolean IsEtaButtonShowed) {
        this.mIsEtaButtonShowed = IsEtaButtonShowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEtaButtonShowed);
        super.requestRebind();
    }
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    public void setRejectManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup RejectManager) {
        this.mRejectManager = RejectManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rejectManager);
        super.requestRebind();
    }
    public void setEta(@Nullable Integer Eta) {
        this.mEta = Eta;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eta);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that a setter running at the same
        // time sets bits for the next pass instead of losing them; the fields are then read into
        // locals for the same reason.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // etaManager
        EtaManager EtaManager = mEtaManager;
        // timer
        Long Timer = mTimer;
        // isEtaButtonShowed
        Boolean IsEtaButtonShowed = mIsEtaButtonShowed;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands = mCommands;
        // rejectManager
        RejectReasonPopup RejectManager = mRejectManager;
        // isEtaButtonShowed ? View.VISIBLE : View.GONE
        int IsEtaButtonShowedViewVISIBLEViewGONE = 0;
        // eta
        Integer Eta = mEta;
        // eta.toString() + "M"
        String etaToStringM = null;

        // Runs when isEtaButtonShowed changed or on a full refresh. safeUnbox turns a null Boolean
        // into false, so a null value hides the button with GONE (8) instead of showing it with
        // VISIBLE (0).
        if ((dirtyFlags & 0x84L) != 0) {
            // read isEtaButtonShowed ? View.VISIBLE : View.GONE
            IsEtaButtonShowedViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(IsEtaButtonShowed))?(0x0):(0x8);
            if((dirtyFlags & 0x84L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(IsEtaButtonShowed)) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // For example, eta 7 gives the text 7M, and a null eta gives nullM because string
        // concatenation prints null.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read eta.toString() + "M"
                etaToStringM = (Eta != null ? Eta.toString() : null) + "M";
        }
        // Listeners are attached only on a full refresh, because the listener objects are final
        // and never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnOnStart.setOnClickListener(mCallbackArrive);
            this.btnReject.setOnClickListener(mCallbackReject);
            this.etaButton.setOnClickListener(mCallbackEta);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Runs on a timer change or a full refresh, passing the button, its label string and
            // the timer value, which may be null. For example, setTimer alone leaves 0x2, which
            // matches 0x82 here but none of the other masks.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.btnOnStart, this.btnOnStart.getResources().getString(R.string.drivingToClientOnAddressButton), Timer);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.etaButton, etaToStringM);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.etaButton.setVisibility(IsEtaButtonShowedViewVISIBLEViewGONE);
        }
    }

    /**
     * Receives the listener id and the clicked view. Each case copies its handler into a local
     * first and does nothing if that handler is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        float CallbackcallbackArg_00 = 0;
        // etaManager
        EtaManager EtaManager = mEtaManager;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands = mCommands;
        // commands != null
        boolean CommandsCallbackCommandsNull = false;
        // rejectManager
        RejectReasonPopup RejectManager = mRejectManager;
        // rejectManager != null
        boolean RejectManagerCallbackRejectManagerNull = false;



        switch(sourceId) {
            case 2: {
                // commands != null
                CommandsCallbackCommandsNull = (Commands) != (null);
                if (CommandsCallbackCommandsNull) {
                    // commands.onArrive();
                    Commands.onArrive();
                }
                break;
            }
            case 1: {
                // etaManager != null
                boolean EtaManagerCallbackEtaManagerNull = (EtaManager) != (null);
                // etaManager != null
                if (EtaManagerCallbackEtaManagerNull) {


                    // getDimension returns the popup width resource in pixels for the current
                    // display, and that width is passed to show together with the clicked view.
                    CallbackcallbackArg_00 = etaButton.getResources().getDimension(R.dimen.market_order_eta_popup_w);

                    // etaManager.show(callbackArg_0, CallbackcallbackArg_00)
                    EtaManager.show(callbackArg_0, CallbackcallbackArg_00);
                }
                break;
            }
            case 3: {
                // rejectManager != null
                RejectManagerCallbackRejectManagerNull = (RejectManager) != (null);
                // rejectManager != null
                if (RejectManagerCallbackRejectManagerNull) {
                    // rejectManager.showToUp(callbackArg_0)
                    RejectManager.showToUp(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): etaManager
        flag 1 (0x2L): timer
        flag 2 (0x4L): isEtaButtonShowed
        flag 3 (0x8L): commands
        flag 4 (0x10L): rejectManager
        flag 5 (0x20L): eta
        flag 6 (0x40L): order
        flag 7 (0x80L): null
        flag 8 (0x100L): isEtaButtonShowed ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isEtaButtonShowed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
