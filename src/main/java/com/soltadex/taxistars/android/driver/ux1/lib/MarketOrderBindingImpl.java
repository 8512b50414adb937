/*
 * Binds the market order panel, which holds the delay-ETA, accept, reject and error-OK buttons.
 * Clicks on these buttons go to command objects that are set as variables. The panel also keeps
 * the ETA label and the accept-button timer in step with defaultEta and remainingTime. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings then
 * snapshots and clears the bits and updates only the views those bits cover. Click handlers read
 * the command fields at click time, so a replaced command takes effect on the next click.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MarketOrderBindingImpl extends MarketOrderBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view inside this hierarchy.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 5 to 8 of the bindings array, and slots 0 to 4 hold the
        // root and the views found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderPreviewHost, 5);
        sViewsWithIds.put(R.id.orderButtonsHolder, 6);
        sViewsWithIds.put(R.id.hostManualOrderAcceptError, 7);
        sViewsWithIds.put(R.id.txtManualOrderAcceptErrorMessage, 8);
    }

    private final android.widget.RelativeLayout mboundView0;
    /**
     * There is one listener per button, and each carries the source id that
     * _internalCallbackOnClick switches on: 1 delay ETA, 2 accept, 3 reject, 4 error OK.
     */
    private final android.view.View.OnClickListener mCallback249;
    private final android.view.View.OnClickListener mCallback251;
    private final android.view.View.OnClickListener mCallback252;
    private final android.view.View.OnClickListener mCallback250;
    /**
     * Bits: accept 0x1, etaManager 0x2, reject 0x4, remainingTime 0x8, defaultEta 0x10, onError
     * 0x20, and 0x40 for a full refresh. They are read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;


    public MarketOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated hierarchy into nine slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MarketOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no variable here is watched for changes.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[8]
        );
        // Binding tags are cleared once the views are mapped, and setRootTag then links the root
        // view to this binding.
        this.btnManualOrderAcceptErrorOK.setTag(null);
        this.btnOrderDelayEta.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAcceptButton.setTag(null);
        this.orderRejectButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback251 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback252 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback250 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // The full-refresh bit makes the first executeBindings attach listeners and fill every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because 0x40 alone passes every mask checked in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter and returns false for ids this layout does not
        // declare. A value of the wrong type throws ClassCastException.
        if (BR.accept == variableId) {
            setAccept((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept) variable);
        } else if (BR.etaManager == variableId) {
            setEtaManager((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager) variable);
        } else if (BR.reject == variableId) {
            setReject((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject) variable);
        } else if (BR.remainingTime == variableId) {
            setRemainingTime((java.lang.Long) variable);
        } else if (BR.defaultEta == variableId) {
            setDefaultEta((java.lang.Integer) variable);
        } else if (BR.onError == variableId) {
            setOnError((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccept(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept Accept) {
        this.mAccept = Accept;
        synchronized (this) {
            // No mask in executeBindings includes 0x1, so this rebind updates no view and the new
            // command is simply read on the next accept click. The same holds for 0x2, 0x4 and
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accept);
        super.requestRebind();
    }

    @Override
    public void setEtaManager(com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }

    @Override
    public void setReject(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject Reject) {
        this.mReject = Reject;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.reject);
        super.requestRebind();
    }

    @Override
    public void setRemainingTime(java.lang.Long RemainingTime) {
        this.mRemainingTime = RemainingTime;
        synchronized (this) {
            // Bit 0x8 falls under mask 0x48, so a new remaining time reaches the accept-button
            // timer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.remainingTime);
        super.requestRebind();
    }

    @Override
    public void setDefaultEta(java.lang.Integer DefaultEta) {
        this.mDefaultEta = DefaultEta;
        synchronized (this) {
            // Bit 0x10 falls under mask 0x50 and refreshes the ETA label; the accept click also
            // reads this value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.defaultEta);
        super.requestRebind();
    }

    @Override
    public void setOnError(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction OnError) {
        this.mOnError = OnError;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onError);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept accept = mAccept;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject reject = mReject;
        java.lang.Long remainingTime = mRemainingTime;
        java.lang.String defaultEtaViewEta = null;
        java.lang.Integer defaultEta = mDefaultEta;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction onError = mOnError;

        // Example: defaultEta 7 gives 7M, while a null value is concatenated as the text nullM.
        if ((dirtyFlags & 0x50L) != 0) {
                // default ETA followed by the "M" suffix
                defaultEtaViewEta = (defaultEta != null ? defaultEta.toString() : null)+"M";
        }

        // Listeners are attached only on a full refresh, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnManualOrderAcceptErrorOK.setOnClickListener(mCallback252);
            this.btnOrderDelayEta.setOnClickListener(mCallback249);
            this.orderAcceptButton.setOnClickListener(mCallback250);
            this.orderRejectButton.setOnClickListener(mCallback251);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOrderDelayEta, defaultEtaViewEta);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs on a new remainingTime or a full refresh and hands BindingAdapter.initTimer the
            // button's base label from resources.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.orderAcceptButton, this.orderAcceptButton.getResources().getString(R.string.newOrderButtonAcceptOrder), remainingTime);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null command makes the click do nothing.
        switch(sourceId) {
            case 4: {
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderErrorAction onError = mOnError;
                if (onError != null) {
                    onError.onError();
                }
                break;
            }
            case 3: {
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderReject reject = mReject;
                if (reject != null) {
                    reject.reject();
                }
                break;
            }
            case 2: {
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands.IMarkerOrderAccept accept = mAccept;
                java.lang.Integer defaultEta = mDefaultEta;
                if (accept != null) {
                    // Accept passes the current defaultEta to the command, and that value may be
                    // null.
                    accept.accept(defaultEta);
                }
                break;
            }
            case 1: {
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
                if (etaManager != null) {
                    // Opens the ETA manager anchored to the clicked view, with a popup width read
                    // in pixels from the dimension resource.
                    etaManager.show(callbackArg_0, (btnOrderDelayEta.getResources().getDimension(R.dimen.market_order_eta_popup_w)));
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
