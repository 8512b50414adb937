/*
 * Binds the voice variant of the driving-to-client screen: three buttons plus an included top
 * layout whose binding is nested inside this one. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the flags, updates the buttons whose masks match, passes order
 * and voiceBack into the nested binding and then runs that binding's pending work in the same
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the nested binding as
 * well. Button clicks go through _internalCallbackOnClick by listener id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so all three button listeners call back into one switch.
 */
public class DrivingToClientVoiceFragmentBindingImpl extends DrivingToClientVoiceFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds six binding slots; setIncludes(0, ...) records that the root at slot 0
        // contains order_voice_fragment, whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"order_voice_fragment"},
            new int[] {4},
            new int[] {com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_voice_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        // orderButtonsHolder is found by id and placed in slot 5, after the included layout's slot
        // 4.
        sViewsWithIds.put(R.id.orderButtonsHolder, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackReject;
    @Nullable
    private final android.view.View.OnClickListener mCallbackEta;
    @Nullable
    private final android.view.View.OnClickListener mCallbackArrive;

    public DrivingToClientVoiceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the root layout, 1 is etaButton, 2 is btnOnStart, 3 is
        // btnReject, 4 is the included layout's binding and 5 is orderButtonsHolder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrivingToClientVoiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; observed field 0 is the nested voiceFragment binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding) bindings[4]
            );
        this.btnOnStart.setTag(null);
        this.btnReject.setTag(null);
        this.etaButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the container of the nested one, so rebind requests from the
        // nested binding are routed through this binding.
        setContainedBinding(this.voiceFragment);
        setRootTag(root);
        // listeners
        mCallbackReject = new OnClickListener(this, 3);
        mCallbackEta = new OnClickListener(this, 1);
        mCallbackArrive = new OnClickListener(this, 2);
        // Sets the full-refresh bit 0x200 so the first pass attaches the listeners and pushes
        // values into the nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 alone is enough because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x200L;
        }
        // The nested binding is invalidated too, so executeBindingsOn refreshes all of its views
        // in the same pass.
        voiceFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding alone still counts as pending here.
        if (voiceFragment.hasPendingBindings()) {
            return true;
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
        else if (BR.voiceBack == variableId) {
            setVoiceBack((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack) variable);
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
     * Setters store the value, set their bit, notify observers, then request a rebind. The bits
     * for etaManager, commands and rejectManager are not tested in executeBindings, because those
     * values are read when a click happens.
     */
    public void setEtaManager(@Nullable EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    public void setTimer(@Nullable Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    public void setVoiceBack(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack VoiceBack) {
        this.mVoiceBack = VoiceBack;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.voiceBack);
        super.requestRebind();
    }
    public void setIsEtaButtonShowed(@Nullable Boolean IsEtaButtonShowed) {
        this.mIsEtaButtonShowed = IsEtaButtonShowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEtaButtonShowed);
        super.requestRebind();
    }
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    public void setRejectManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup RejectManager) {
        this.mRejectManager = RejectManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rejectManager);
        super.requestRebind();
    }
    public void setEta(@Nullable Integer Eta) {
        this.mEta = Eta;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.eta);
        super.requestRebind();
    }
    /**
     * For example, setOrder alone leaves 0x100, which matches the 0x300 mask and leads to
     * voiceFragment.setOrder, but matches none of 0x210, 0x280, 0x200, 0x204 or 0x208.
     */
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        voiceFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested voiceFragment, is observed; any other id returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceFragment((com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoiceFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding VoiceFragment, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1, and returning true tells the base
        // class a rebind is needed. No mask below tests 0x1 itself; that pass reaches the nested
        // binding through executeBindingsOn.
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
        // The flags are copied and cleared under the lock so that setter calls during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // etaManager
        EtaManager EtaManager = mEtaManager;
        // timer
        Long Timer = mTimer;
        // voiceBack
        IVoiceBack VoiceBack = mVoiceBack;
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
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order = mOrder;
        // eta.toString() + "M"
        String etaToStringM = null;

        // safeUnbox turns a null Boolean into false, so a null value hides the ETA button with
        // GONE (8) instead of VISIBLE (0).
        if ((dirtyFlags & 0x210L) != 0) {
            // read isEtaButtonShowed ? View.VISIBLE : View.GONE
            IsEtaButtonShowedViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(IsEtaButtonShowed))?(0x0):(0x8);
            if((dirtyFlags & 0x210L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(IsEtaButtonShowed)) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // For example, eta 12 gives 12M, and a null eta gives nullM because string concatenation
        // prints null.
        if ((dirtyFlags & 0x280L) != 0) {
                // read eta.toString() + "M"
                etaToStringM = (Eta != null ? Eta.toString() : null) + "M";
        }
        // Listeners are attached only on a full refresh, because the listener objects are final.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnOnStart.setOnClickListener(mCallbackArrive);
            this.btnReject.setOnClickListener(mCallbackReject);
            this.etaButton.setOnClickListener(mCallbackEta);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Runs on a timer change or a full refresh, passing the button, its label string and
            // the possibly null timer to initTimer.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.btnOnStart, this.btnOnStart.getResources().getString(R.string.drivingToClientOnAddressButton), Timer);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.etaButton, etaToStringM);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.etaButton.setVisibility(IsEtaButtonShowedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Pushes the order into the nested binding when order changed or on a full refresh.
            this.voiceFragment.setOrder(Order);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Pushes voiceBack into the nested binding under bit 0x8 or a full refresh.
            this.voiceFragment.setVoiceBack(VoiceBack);
        }
        // Must come after the two setters above so the nested binding applies the new order and
        // voiceBack in this same pass.
        executeBindingsOn(voiceFragment);
    }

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


                    // The popup width resource is converted to pixels for the current display and
                    // passed to show together with the clicked view.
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
        flag 0 (0x1L): voiceFragment
        flag 1 (0x2L): etaManager
        flag 2 (0x4L): timer
        flag 3 (0x8L): voiceBack
        flag 4 (0x10L): isEtaButtonShowed
        flag 5 (0x20L): commands
        flag 6 (0x40L): rejectManager
        flag 7 (0x80L): eta
        flag 8 (0x100L): order
        flag 9 (0x200L): null
        flag 10 (0x400L): isEtaButtonShowed ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isEtaButtonShowed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
