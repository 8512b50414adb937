/*
 * Binds the incoming-order layout to an EtaManager, a remaining time and an
 * ICurrentOrderIncomingCommands object. The layout has a root RelativeLayout, a delay-ETA button,
 * accept and reject buttons and a button holder. Each setter stores its variable, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Each of the three buttons gets a click
 * wrapper carrying id 1, 2 or 3, which routes to _internalCallbackOnClick; that method reads the
 * current manager and commands at click time, so changing them needs no rebind.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncomingOrderBindingImpl extends IncomingOrderBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id; orderButtonsHolder goes
        // into slot 4 of the five-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderButtonsHolder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback247;
    private final android.view.View.OnClickListener mCallback248;
    private final android.view.View.OnClickListener mCallback246;

    public IncomingOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 5 views, indexed as the private
        // constructor expects, with slot 0 holding the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncomingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // Only views that carry a binding expression have their tags cleared after they are
        // located; the holder is left alone.
        this.btnOrderDelayEta.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAcceptButton.setTag(null);
        this.orderRejectButton.setTag(null);
        // Stores this binding as the root view's tag so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback247 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback248 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback246 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit, so the
        // first pass binds every view, including the click listeners that only that bit attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any per-variable bits, but 0x10 alone already
                // matches every mask executeBindings tests (0x11, 0x10 and 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from a setter or from invalidateAll, means
            // executeBindings has not run since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for an id this layout does not use. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.etaManager == variableId) {
            setEtaManager((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands) variable);
        }
        else if (BR.remainingTime == variableId) {
            setRemainingTime((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEtaManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the delay-ETA button's enabled state and
            // label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // Only stores the order: no bit is set and no rebind is requested, and executeBindings
        // never reads mOrder, so this changes no view.
        this.mOrder = Order;
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings checks; each click handler reads
            // mCommands itself, so a new commands object applies from the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setRemainingTime(@Nullable Long RemainingTime) {
        this.mRemainingTime = RemainingTime;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x18, so the next pass calls initTimer again with the new
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.remainingTime);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // etaManager
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;
        // remainingTime
        Long remainingTime = mRemainingTime;
        // etaManager.hasMandatoryEta
        boolean etaManagerHasMandatoryEta = false;
        // !etaManager.hasMandatoryEta
        boolean etaManagerHasMandatoryEtaNot = false;
        // etaManager.getSelectedEta()
        Integer etaManagerSelectedEta = null;
        // String.valueOf(etaManager.getSelectedEta()) + "M"
        String etaManagerGetSelectedEtaJavaLangObjectNullStringM = null;

        // Mask 0x11 matches an etaManager change (0x1) or a full invalidation (0x10). With no
        // manager both reads keep their defaults, so the button stays enabled. A selected ETA of
        // 15 gives the label "15M", and a null ETA gives "nullM" through String.valueOf.
        if ((dirtyFlags & 0x11L) != 0) {
                if (etaManager != null) {
                    // read etaManager.hasMandatoryEta
                    etaManagerHasMandatoryEta = etaManager.isHasMandatoryEta();
                    // read etaManager.getSelectedEta()
                    etaManagerSelectedEta = etaManager.getSelectedEta();
                }
            // read !etaManager.hasMandatoryEta
            etaManagerHasMandatoryEtaNot = !etaManagerHasMandatoryEta;
            // read String.valueOf(etaManager.getSelectedEta()) + "M"
            etaManagerGetSelectedEtaJavaLangObjectNullStringM = String.valueOf(etaManagerSelectedEta) + "M";
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The delay button is disabled exactly when isHasMandatoryEta returned true.
            this.btnOrderDelayEta.setEnabled(etaManagerHasMandatoryEtaNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOrderDelayEta, etaManagerGetSelectedEtaJavaLangObjectNullStringM);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only when the invalidate-all bit is set, as after the
            // constructor; the variable setters never reattach them.
            this.btnOrderDelayEta.setOnClickListener(mCallback246);
            this.orderAcceptButton.setOnClickListener(mCallback247);
            this.orderRejectButton.setOnClickListener(mCallback248);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs for a remainingTime change or a full invalidation. It hands the accept button,
            // its accept-label string and the possibly null remaining time to
            // BindingAdapter.initTimer.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.orderAcceptButton, this.orderAcceptButton.getResources().getString(R.string.newOrderButtonAcceptOrder), remainingTime);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor; any id other than 1, 2 or 3
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
                // etaManager != null
                boolean eventBtnOrderDelayEtaEtaManagerJavaLangObjectNull = false;

                eventBtnOrderDelayEtaEtaManagerJavaLangObjectNull = (etaManager) != (null);
                if (eventBtnOrderDelayEtaEtaManagerJavaLangObjectNull) {
                    // Passes the clicked view and the width from R.dimen.market_order_eta_popup_w,
                    // as pixels from getDimension; with a null manager the click does nothing.
                    etaManager.show(callbackArg_0, this.btnOrderDelayEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
            case 2: {
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;
                // commands != null
                boolean commandsAndEtaManagerJavaLangObjectNullAndEtaManagerJavaLangObjectNull = false;
                // etaManager != null
                boolean etaManagerJavaLangObjectNull = false;
                // etaManager.getSelectedEta()
                Integer acceptEtaManagerSelectedEta = null;

                commandsAndEtaManagerJavaLangObjectNullAndEtaManagerJavaLangObjectNull = (commands) != (null);
                // Accept needs both objects. With commands set but no manager, accept is not
                // called at all rather than being called with a null ETA. The ETA passed is the
                // one the manager reports at click time.
                if (commandsAndEtaManagerJavaLangObjectNullAndEtaManagerJavaLangObjectNull) {
                    etaManagerJavaLangObjectNull = (etaManager) != (null);
                    if (etaManagerJavaLangObjectNull) {
                        acceptEtaManagerSelectedEta = etaManager.getSelectedEta();
                        commands.accept(acceptEtaManagerSelectedEta);
                    }
                }
                break;
            }
            case 3: {
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;

                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    // Reject takes no ETA and needs only a non-null commands object.
                    commands.reject();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): etaManager
        flag 1 (0x2L): order
        flag 2 (0x4L): commands
        flag 3 (0x8L): remainingTime
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
