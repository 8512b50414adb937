/*
 * Binds the same base type as OrderMapDrivingToClientBindingImpl, using the same ten slots, dirty
 * bits and click ids. Setters store each variable and mark its bit in mDirtyFlags. executeBindings
 * later clears those bits and writes the ETA button and the included order_map_info_fragment
 * binding. Button clicks pass through OnClickListener objects, tagged by id, into
 * _internalCallbackOnClick, which reads the current field each time. invalidateAll has to end the
 * constructor so that the first pass wires the listeners and sets every value.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

/**
 * The Listener interface receives clicks from the OnClickListener instances created in the
 * constructor, each tagged with an id.
 */
public class OrderMapDrivingToClientBindingLandImpl extends OrderMapDrivingToClientBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots are reserved, indices 0 to 9, which matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include under root slot 0 is stored in slot 4 as the binding for
        // order_map_info_fragment.
        sIncludes.setIncludes(0, 
            new String[] {"order_map_info_fragment"},
            new int[] {4},
            new int[] {R.layout.order_map_info_fragment});
        // These id-only views fill slots 5 to 9 and are passed straight to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 5);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 6);
        sViewsWithIds.put(R.id.hostMapNav, 7);
        sViewsWithIds.put(R.id.hostBtns, 8);
        sViewsWithIds.put(R.id.bottomButtonsHolder, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    /**
     * Bits: 0x1 is the include, 0x4 etaManager, 0x8 timer, 0x10 isEtaButtonShowed, 0x20 distance,
     * 0x80 commands, 0x100 rejectManager, 0x200 order, 0x800 mapPresentation and 0x1000 a full
     * rebind. invalidateAll overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;

    public OrderMapDrivingToClientBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has one entry per slot; the constructor casts each entry by its
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderMapDrivingToClientBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the include, handled as case 0 in onFieldChange. The cast
        // order must match the base constructor's parameters.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ImageButton) bindings[3]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[7]
            , (OrderMapInfoBinding) bindings[4]
            , (FrameLayout) bindings[5]
            );
        // The lookup tags are cleared from the views once mapBindings has found them.
        this.btnAcceptOrder.setTag(null);
        this.btnEta.setTag(null);
        this.btnRejectOrder.setTag(null);
        // This ties the include to this binding; lifecycle and invalidation are also passed on by
        // hand below.
        setContainedBinding(this.includeOrderMapInfoFragment);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        // Starting with the full-rebind bit makes the first pass attach the listeners and write
        // all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x1000 is part of every mask tested in executeBindings, this one value
                // forces a complete pass; the include is invalidated too.
                mDirtyFlags = 4096L;
        }
        includeOrderMapInfoFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports pending work if any local bit is set or if the include still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOrderMapInfoFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableSet becomes false only for an id this layout does not know, which tells the
        // caller the variable was not applied.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DriverModel) variable);
        }
        else if (BR.etaManager == variableId) {
            setEtaManager((EtaManager) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((java.lang.Long) variable);
        }
        else if (BR.isEtaButtonShowed == variableId) {
            setIsEtaButtonShowed((java.lang.Boolean) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.Integer) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((IMapCommands) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands) variable);
        }
        else if (BR.rejectManager == variableId) {
            setRejectManager((RejectReasonPopup) variable);
        }
        else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        }
        else if (BR.startNavigation == variableId) {
            setStartNavigation((OnStartNavigation) variable);
        }
        else if (BR.mapPresentation == variableId) {
            setMapPresentation((IMapPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DriverModel Model) {
        // The model is stored without a bit or a rebind, since no binding expression or click uses
        // it.
        this.mModel = Model;
    }
    @Override
    public void setEtaManager(@Nullable EtaManager EtaManager) {
        // The setter stores the value, sets bit 0x4 under the lock, notifies observers and
        // requests a rebind; the ETA button itself is updated in executeBindings.
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable java.lang.Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    @Override
    public void setIsEtaButtonShowed(@Nullable java.lang.Boolean IsEtaButtonShowed) {
        this.mIsEtaButtonShowed = IsEtaButtonShowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEtaButtonShowed);
        super.requestRebind();
    }
    @Override
    public void setDistance(@Nullable java.lang.Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable IMapCommands MapCommands) {
        // Only stored; this value never reaches a view here.
        this.mMapCommands = MapCommands;
    }
    @Override
    public void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands) {
        // The accept click reads mCommands when it happens, so replacing it needs no re-wiring.
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setRejectManager(@Nullable RejectReasonPopup RejectManager) {
        // The reject click uses this at click time.
        this.mRejectManager = RejectManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.rejectManager);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setStartNavigation(@Nullable OnStartNavigation StartNavigation) {
        // Only stored, with no rebind.
        this.mStartNavigation = StartNavigation;
    }
    @Override
    public void setMapPresentation(@Nullable IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding receives the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeOrderMapInfoFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderMapInfoFragment((OrderMapInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderMapInfoFragment(OrderMapInfoBinding IncludeOrderMapInfoFragment, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; any other field change in the include is
        // reported as unhandled.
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
        // The bits are snapshotted and reset under the lock, so a setter racing with this pass is
        // picked up in the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EtaManager etaManager = mEtaManager;
        java.lang.Long timer = mTimer;
        java.lang.Boolean isEtaButtonShowed = mIsEtaButtonShowed;
        java.lang.Integer distance = mDistance;
        ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands commands = mCommands;
        RejectReasonPopup rejectManager = mRejectManager;
        BaseOrder order = mOrder;
        IMapPresentation mapPresentation = mMapPresentation;

        java.lang.String etaManagerSelectedEtaToStringBtnEtaAndroidStringMarketOrderEtaMinutes = null;
        boolean etaManagerHasMandatoryEta = false;
        int isEtaButtonShowedViewVISIBLEViewGONE = 0;
        boolean etaManagerHasMandatoryEtaViewFALSEViewTRUE = false;
        boolean isEtaButtonShowedBoolean = false;
        java.lang.Integer etaManagerSelectedEta = null;

        // With selectedEta 7 and hasMandatoryEta true, this produces the text "7M" with the button
        // disabled. A null etaManager leaves the mandatory flag false, so the button stays
        // enabled.
        if ((dirtyFlags & 0x1004L) != 0) {


                if (etaManager != null) {
                    // read etaManager.hasMandatoryEta
                    etaManagerHasMandatoryEta = etaManager.isHasMandatoryEta();
                    // read etaManager.selectedEta
                    etaManagerSelectedEta = etaManager.getSelectedEta();
                }


                // read !etaManager.hasMandatoryEta
                etaManagerHasMandatoryEtaViewFALSEViewTRUE = !etaManagerHasMandatoryEta;

            if (etaManagerSelectedEta != null) {
                // read etaManager.selectedEta.toString()
                etaManagerSelectedEtaToStringBtnEtaAndroidStringMarketOrderEtaMinutes = etaManagerSelectedEta.toString();
            }


                // read etaManager.selectedEta.toString() + "M"
                etaManagerSelectedEtaToStringBtnEtaAndroidStringMarketOrderEtaMinutes = (etaManagerSelectedEtaToStringBtnEtaAndroidStringMarketOrderEtaMinutes) + ("M");
        }
        // A null isEtaButtonShowed unboxes to false, which makes the ETA button GONE.
        if ((dirtyFlags & 0x1010L) != 0) {


                // read isEtaButtonShowed
                isEtaButtonShowedBoolean = ViewDataBinding.safeUnbox(isEtaButtonShowed);
            if((dirtyFlags & 0x1010L) != 0) {
                if(isEtaButtonShowedBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            if (isEtaButtonShowedBoolean) {
                isEtaButtonShowedViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                isEtaButtonShowedViewVISIBLEViewGONE = View.GONE;
            }
        }

        // The three listeners are set only on a full rebind; because they read the fields when
        // clicked, they never need refreshing.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnAcceptOrder.setOnClickListener(mCallback7);
            this.btnEta.setOnClickListener(mCallback6);
            this.btnRejectOrder.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            // The enabled state is the negation of hasMandatoryEta.
            this.btnEta.setEnabled(etaManagerHasMandatoryEtaViewFALSEViewTRUE);
            TextViewBindingAdapter.setText(this.btnEta, etaManagerSelectedEtaToStringBtnEtaAndroidStringMarketOrderEtaMinutes);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.btnEta.setVisibility(isEtaButtonShowedViewVISIBLEViewGONE);
        }
        // distance, mapPresentation, order and timer each go to the include only when their own
        // bit or 0x1000 is set; setDistance sets 0x20, which matches 0x1020.
        if ((dirtyFlags & 0x1020L) != 0) {

            this.includeOrderMapInfoFragment.setDistance(distance);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.includeOrderMapInfoFragment.setMapPresentation(mapPresentation);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.includeOrderMapInfoFragment.setOrder(order);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.includeOrderMapInfoFragment.setTimer(timer);
        }
        // The include's bindings run now, after the setters above, so it reflects the new values
        // within this same pass.
        executeBindingsOn(includeOrderMapInfoFragment);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The case order does not matter; each id maps to one button, as set in the constructor.
        switch(sourceId) {
            case 2: {
                // commands
                ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands commands = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;



                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {


                    // The accept button calls onArrive, but only if commands is set.
                    commands.onArrive();
                }
                break;
            }
            case 3: {
                // rejectManager
                RejectReasonPopup rejectManager = mRejectManager;
                // rejectManager != null
                boolean rejectManagerJavaLangObjectNull = false;



                rejectManagerJavaLangObjectNull = (rejectManager) != (null);
                if (rejectManagerJavaLangObjectNull) {


                    // The reject popup is shown from the clicked view and is skipped when
                    // rejectManager is null.
                    rejectManager.showToUp(callbackArg_0);
                }
                break;
            }
            case 1: {
                // etaManager
                EtaManager etaManager = mEtaManager;
                // etaManager != null
                boolean etaManagerJavaLangObjectNull = false;



                etaManagerJavaLangObjectNull = (etaManager) != (null);
                if (etaManagerJavaLangObjectNull) {


                    // The ETA popup uses the clicked view as its anchor and takes its width from a
                    // dimension resource; the click is ignored without a manager.
                    etaManager.show(callbackArg_0, btnEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
        }
    }
}
