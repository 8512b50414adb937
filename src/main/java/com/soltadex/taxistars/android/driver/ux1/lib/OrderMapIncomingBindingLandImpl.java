/*
 * Binds the landscape incoming-order map screen: it maps the root layout's views and an included
 * order-info layout into typed fields, stores values set directly or through setVariable, and on
 * each rebind updates the ETA button and pushes distance, timer, order and map presentation into
 * the included binding. Each tracked setter records its change as one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose masks match. Clicks reach _internalCallbackOnClick through the callback
 * OnClickListener by id: accept and reject go to the commands object, and the ETA button opens the
 * ETA manager's popup.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderMapIncomingBindingLandImpl extends OrderMapIncomingBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots in all; the include entry says the view in slot 0 (the root) holds the
     * order_map_info_fragment layout, and its binding lands in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"order_map_info_fragment"},
            new int[] {4},
            new int[] {com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_map_info_fragment});
        // Views found by id rather than by binding tag each get a fixed slot from 5 to 8, and
        // these numbers must match the indices cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 5);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 6);
        sViewsWithIds.put(R.id.hostMapNav, 7);
        sViewsWithIds.put(R.id.bottomButtonsHolder, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listeners are created once in the constructor and attached in executeBindings only on
     * a full invalidation (bit 0x400).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackAccept;
    @Nullable
    private final android.view.View.OnClickListener mCallbackReject;
    @Nullable
    private final android.view.View.OnClickListener mCallbackEta;

    /**
     * Fills a nine-element array with the views and the included binding found under root, then
     * hands it to the private constructor.
     */
    public OrderMapIncomingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the parent is the number of observed local fields; local field 0 is the
     * included binding, handled in onFieldChange. Clearing the tags on the bound views removes the
     * binding markers that mapBindings read from them.
     */
    private OrderMapIncomingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.btnAcceptOrder.setTag(null);
        this.btnEta.setTag(null);
        this.btnRejectOrder.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.includeOrderMapInfoFragment);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackAccept = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallbackReject = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallbackEta = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x400, so the first rebind sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Bit 0x400 is part of every mask tested in executeBindings, so setting it alone refreshes all
     * views; the included binding is invalidated as well so its own views redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        includeOrderMapInfoFragment.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or the included binding still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOrderMapInfoFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare; a value of the wrong type fails the cast with a ClassCastException.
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
        else if (BR.timer == variableId) {
            setTimer((java.lang.Long) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.Integer) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else if (BR.startNavigation == variableId) {
            setStartNavigation((com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation) variable);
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
     * Only stores the value, with no dirty bit and no rebind, because executeBindings never reads
     * it; setMapCommands and setStartNavigation behave the same way.
     */
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    /**
     * Each tracked setter works in the same order: store the field, set its bit under the lock,
     * notify listeners, then request a rebind. The bits are etaManager 0x4, timer 0x8, distance
     * 0x10, commands 0x40, order 0x80 and mapPresentation 0x200.
     */
    public void setEtaManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    public void setTimer(@Nullable java.lang.Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    public void setDistance(@Nullable java.lang.Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    /**
     * The commands bit 0x40 appears in no mask in executeBindings, because commands is read only
     * when a button is clicked.
     */
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
    }
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included binding observes with the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeOrderMapInfoFragment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderMapInfoFragment((com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for all properties (BR._all) sets bit 0x1 and returns true to ask for a
     * rebind; property-specific notifications return false.
     */
    private boolean onChangeIncludeOrderMapInfoFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding IncludeOrderMapInfoFragment, int fieldId) {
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
        // Reads and clears the bits in one locked step, so a setter that runs during the rebind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
        java.lang.Long timer = mTimer;
        java.lang.Integer distance = mDistance;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        java.lang.Integer androidDataBindingGeneratedViewModelEtaManagerSelectedEta = null;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;

        java.lang.String androidDataBindingGeneratedViewModelEtaManagerSelectedEtaJavaLangObjectNull = null;
        boolean viewModelEtaManagerHasMandatoryEta = false;
        boolean androidDataBindingGeneratedViewModelEtaManagerHasMandatoryEtaViewDataBindingSafeUnboxViewModelEtaManagerHasMandatoryEta = false;
        java.lang.String androidDataBindingGeneratedViewModelEtaManagerSelectedEtaJavaLangObjectNullViewDataBindingSafeUnboxEtamMAndroidXDatabindingViewDataBindingSafeUnboxViewModelEtaManagerSelectedEta = null;

        // Runs when etaManager changed or on a full invalidation; with a null etaManager,
        // hasMandatoryEta keeps its default of false, which leaves the button enabled.
        if (((dirtyFlags & 0x404) != 0)) {


                if (etaManager != null) {
                    // read etaManager.hasMandatoryEta
                    viewModelEtaManagerHasMandatoryEta = etaManager.isHasMandatoryEta();
                    // read etaManager.selectedEta
                    androidDataBindingGeneratedViewModelEtaManagerSelectedEta = etaManager.getSelectedEta();
                }


                // read etaManager.hasMandatoryEta ^ true
                androidDataBindingGeneratedViewModelEtaManagerHasMandatoryEtaViewDataBindingSafeUnboxViewModelEtaManagerHasMandatoryEta = viewModelEtaManagerHasMandatoryEta ^ true;


                // read etaManager.selectedEta.toString()
                androidDataBindingGeneratedViewModelEtaManagerSelectedEtaJavaLangObjectNull = ((androidDataBindingGeneratedViewModelEtaManagerSelectedEta) != (null)) ? (androidDataBindingGeneratedViewModelEtaManagerSelectedEta.toString()) : (null);


                // read etaManager.selectedEta.toString() + "M"
                androidDataBindingGeneratedViewModelEtaManagerSelectedEtaJavaLangObjectNullViewDataBindingSafeUnboxEtamMAndroidXDatabindingViewDataBindingSafeUnboxViewModelEtaManagerSelectedEta = androidDataBindingGeneratedViewModelEtaManagerSelectedEtaJavaLangObjectNull + "M";
        }
        // Listeners are attached only on a full invalidation, since they never change after
        // construction.
        if (((dirtyFlags & 0x400) != 0)) {

            this.btnAcceptOrder.setOnClickListener(mCallbackAccept);
            this.btnEta.setOnClickListener(mCallbackEta);
            this.btnRejectOrder.setOnClickListener(mCallbackReject);
        }
        // Example: with selectedEta 15 and hasMandatoryEta true, the button shows "15M" and is
        // disabled.
        if ((dirtyFlags & 0x404) != 0) {

            this.btnEta.setEnabled(androidDataBindingGeneratedViewModelEtaManagerHasMandatoryEtaViewDataBindingSafeUnboxViewModelEtaManagerHasMandatoryEta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEta, androidDataBindingGeneratedViewModelEtaManagerSelectedEtaJavaLangObjectNullViewDataBindingSafeUnboxEtamMAndroidXDatabindingViewDataBindingSafeUnboxViewModelEtaManagerSelectedEta);
        }
        // Each block below pushes one value into the included binding only when its own bit or
        // 0x400 is set. For example, after only setTimer the flags are 0x8, so just the 0x408
        // block runs.
        if ((dirtyFlags & 0x410) != 0) {

            this.includeOrderMapInfoFragment.setDistance(distance);
        }
        if ((dirtyFlags & 0x600) != 0) {

            this.includeOrderMapInfoFragment.setMapPresentation(mapPresentation);
        }
        if ((dirtyFlags & 0x480) != 0) {

            this.includeOrderMapInfoFragment.setOrder(order);
        }
        if ((dirtyFlags & 0x408) != 0) {

            this.includeOrderMapInfoFragment.setTimer(timer);
        }
        // Runs the included binding's pending work only after the values above were pushed into
        // it, so its views update in this same pass.
        executeBindingsOn(includeOrderMapInfoFragment);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the callback id assigned in the constructor.
        boolean commandsJavaLangObjectNull = false;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager etaManager = mEtaManager;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;
        boolean etaManagerJavaLangObjectNull = false;



        switch(sourceId) {
            // Accept calls commands.accept with the selected ETA only when both commands and
            // etaManager are non-null; otherwise the click does nothing.
            case 2: {
                // localize variables for thread safety
                // etaManager
                etaManager = mEtaManager;
                // commands
                commands = mCommands;


                // commands != null
                commandsJavaLangObjectNull = (commands) != (null);


                if (commandsJavaLangObjectNull) {




                    // commands.accept
                    etaManagerJavaLangObjectNull = (etaManager) != (null);
                    if (etaManagerJavaLangObjectNull) {
                        commands.accept(etaManager.getSelectedEta());
                    }
                }
                break;
            }
            // Reject needs only commands to be non-null.
            case 3: {
                boolean commandsJavaLangObjectNull_1 = false;
                // localize variables for thread safety
                // commands
                commands = mCommands;


                // commands != null
                commandsJavaLangObjectNull_1 = (commands) != (null);


                if (commandsJavaLangObjectNull_1) {


                    // commands.reject()
                    commands.reject();
                }
                break;
            }
            // The ETA button passes the clicked view and the popup width from a dimension
            // resource, in pixels, to etaManager.show.
            case 1: {
                // localize variables for thread safety
                // etaManager
                etaManager = mEtaManager;


                // etaManager != null
                etaManagerJavaLangObjectNull = (etaManager) != (null);


                if (etaManagerJavaLangObjectNull) {




                    // etaManager.show(callbackArg_0, @dimen/market_order_eta_popup_w)
                    etaManager.show(callbackArg_0, btnEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
