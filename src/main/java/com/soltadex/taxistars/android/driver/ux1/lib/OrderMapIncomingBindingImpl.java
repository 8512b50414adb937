/*
 * Implements the incoming-order binding by recording changed variables in a bit set and applying
 * only the view updates that depend on them. Each tracked setter stores its value, ORs in its bit
 * and requests a rebind. executeBindings then snapshots and clears the bits under a lock and
 * derives the ETA button's text and enabled state from the EtaManager. It also forwards distance,
 * timer, order and map presentation to the included info binding and runs that binding too. Three
 * click listeners share one callback method, which dispatches by source id to the ETA popup,
 * accept or reject and reads the current variables at click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

/**
 * A class representing the incoming order fragment having the map and information about order.
 * <p>The member variables are model/presenter and event handlers used..</p>
 */
public class OrderMapIncomingBindingImpl extends OrderMapIncomingBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: index 0 is the root, 1 to 3 are the ETA, accept and reject buttons,
        // 4 is the included order info layout placed under the root, and 5 to 8 are the views with
        // ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"order_map_info_fragment"},
            new int[] {4},
            new int[] {R.layout.order_map_info_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 5);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 6);
        sViewsWithIds.put(R.id.hostMapNav, 7);
        sViewsWithIds.put(R.id.bottomButtonsHolder, 8);
    }
    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Listeners for the ETA button (id 1), accept (id 2) and reject (id 3); each forwards to
     * _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback245;
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    @Nullable
    private final android.view.View.OnClickListener mCallback244;

    /**
     * mapBindings walks the root hierarchy once and fills a nine-element array using the include
     * and id tables above; the private constructor then unpacks that array by index.
     */
    public OrderMapIncomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderMapIncomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (OrderMapInfoBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnAcceptOrder.setTag(null);
        this.btnEta.setTag(null);
        this.btnRejectOrder.setTag(null);
        // Makes this binding the container of the included one, so a rebind that the included
        // binding requests is scheduled through this one.
        setContainedBinding(this.includeOrderMapInfoFragment);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback245 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback243 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback244 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners are created, because the first executeBindings, triggered
        // by flag 0x400, attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x400 is part of every update mask in executeBindings, so the next pass
                // reapplies every view update and reattaches the click listeners; the included
                // binding is invalidated as well.
                mDirtyFlags = 0x400L;
        }
        includeOrderMapInfoFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs that
        // binding too.
        if (includeOrderMapInfoFragment.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        else if (BR.distance == variableId) {
            setDistance((java.lang.Integer) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((IMapCommands) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((ICurrentOrderCommands.ICurrentOrderIncomingCommands) variable);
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

    /**
     * Only stores the value; no dirty bit or rebind follows, and executeBindings never reads
     * mModel. The same holds for setMapCommands and setStartNavigation.
     */
    public void setModel(@Nullable DriverModel Model) {
        this.mModel = Model;
    }
    /**
     * Sets bit 0x4. For example, setEtaManager(manager) followed by executeBindings matches mask
     * 0x404, so only the ETA button's text and enabled state are recomputed and the listeners are
     * left as they are.
     */
    public void setEtaManager(@Nullable EtaManager EtaManager) {
        this.mEtaManager = EtaManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.etaManager);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, matched by mask 0x408, which forwards the timer to the included binding.
     */
    public void setTimer(@Nullable Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, matched by mask 0x410, which forwards the distance to the included binding.
     */
    public void setDistance(@Nullable Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    public void setMapCommands(@Nullable IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    /**
     * Bit 0x40 appears in no update mask, because commands are read only when accept or reject is
     * clicked; this rebind changes no view.
     */
    public void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderIncomingCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, matched by mask 0x480, which forwards the order to the included binding.
     */
    public void setOrder(@Nullable BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setStartNavigation(@Nullable OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
    }
    /**
     * Sets bit 0x200, matched by mask 0x600, which forwards the map presentation to the included
     * binding.
     */
    public void setMapPresentation(@Nullable IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe lifecycle-aware data with
        // one lifecycle.
        includeOrderMapInfoFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderMapInfoFragment((OrderMapInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderMapInfoFragment(OrderMapInfoBinding IncludeOrderMapInfoFragment, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. No update mask tests that bit, so it
        // only keeps hasPendingBindings true until the next executeBindings clears it.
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
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets its bit again and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogOrderCustomEtaEtaManagerSelectedEta2Mm = null;
        // Each variable is read into a local once, so the whole pass works from one snapshot.
        EtaManager etaManager = mEtaManager;
        java.lang.Integer dialogOrderCustomEtaEtaManagerSelectedEta = null;
        boolean dialogOrderCustomEtaEtaManagerHasMandatoryEta = false;
        boolean dialogOrderCustomEtaEtaManagerHasMandatoryEtaViewGoneFalseViewVisibleEta = false;
        java.lang.Long timer = mTimer;
        java.lang.Integer distance = mDistance;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        IMapPresentation mapPresentation = mMapPresentation;

        if ((dirtyFlags & 0x404L) != 0) {



                // With no EtaManager the defaults stand, and because mandatory stays false the
                // button stays enabled.
                if (etaManager != null) {
                    dialogOrderCustomEtaEtaManagerHasMandatoryEta = etaManager.isHasMandatoryEta();
                    dialogOrderCustomEtaEtaManagerSelectedEta = etaManager.getSelectedEta();
                }


                // the ETA button is enabled only while no ETA is mandatory
                dialogOrderCustomEtaEtaManagerHasMandatoryEtaViewGoneFalseViewVisibleEta = !dialogOrderCustomEtaEtaManagerHasMandatoryEta;


            if (dialogOrderCustomEtaEtaManagerSelectedEta != null) {
                dialogOrderCustomEtaEtaManagerSelectedEta2Mm = dialogOrderCustomEtaEtaManagerSelectedEta.toString();
            }


                // For a selected ETA of 7 the button text becomes "7" + "M" = "7M".
                dialogOrderCustomEtaEtaManagerSelectedEta2Mm = dialogOrderCustomEtaEtaManagerSelectedEta2Mm + "M";
        }

        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnAcceptOrder.setOnClickListener(mCallback244);
            this.btnEta.setOnClickListener(mCallback243);
            this.btnRejectOrder.setOnClickListener(mCallback245);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.btnEta.setEnabled(dialogOrderCustomEtaEtaManagerHasMandatoryEtaViewGoneFalseViewVisibleEta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEta, dialogOrderCustomEtaEtaManagerSelectedEta2Mm);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                this.includeOrderMapInfoFragment.setDistance(distance);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                this.includeOrderMapInfoFragment.setMapPresentation(mapPresentation);
        }
        if ((dirtyFlags & 0x480L) != 0) {

                this.includeOrderMapInfoFragment.setOrder(order);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                this.includeOrderMapInfoFragment.setTimer(timer);
        }
        // Runs the included binding's pending updates in the same pass, after the values above
        // have been forwarded to it.
        executeBindingsOn(includeOrderMapInfoFragment);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match those given to the three listeners in the constructor: 1 is the ETA
        // button, 2 accept and 3 reject.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // commands != null
                boolean commandsJavaLangObjectNull = false;
                // commands
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;



                // If commands is null, a reject click does nothing.
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {



                    commands.reject();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialogOrderCustomEta != null
                boolean dialogOrderCustomEtaJavaLangObjectNull = false;
                // dialogOrderCustomEta
                EtaManager dialogOrderCustomEta = mEtaManager;



                dialogOrderCustomEtaJavaLangObjectNull = (dialogOrderCustomEta) != (null);
                if (dialogOrderCustomEtaJavaLangObjectNull) {


                    // The clicked view anchors the popup, and its width comes from the
                    // market_order_eta_popup_w dimension, resolved in pixels.
                    dialogOrderCustomEta.show(
                        callbackArg_0, 
                        this.btnEta.getResources().getDimension(R.dimen.market_order_eta_popup_w));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // commands != null
                boolean commandsJavaLangObjectNull = false;
                // dialogOrderCustomEta != null
                boolean dialogOrderCustomEtaJavaLangObjectNull = false;
                // dialogOrderCustomEta != null && commands != null
                boolean dialogOrderCustomEtaJavaLangObjectNullCommandsJavaLangObjectNull = false;
                // dialogOrderCustomEta
                EtaManager dialogOrderCustomEta = mEtaManager;



                dialogOrderCustomEtaJavaLangObjectNull = (dialogOrderCustomEta) != (null);
                // commands
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderIncomingCommands commands = mCommands;



                commandsJavaLangObjectNull = (commands) != (null);
                dialogOrderCustomEtaJavaLangObjectNullCommandsJavaLangObjectNull = (dialogOrderCustomEtaJavaLangObjectNull) && (commandsJavaLangObjectNull);
                // Accept needs both objects and does nothing if either is null; otherwise the
                // currently selected ETA, which may be null, is passed to accept.
                if (dialogOrderCustomEtaJavaLangObjectNullCommandsJavaLangObjectNull) {


                    commands.accept(dialogOrderCustomEta.getSelectedEta());
                }
                break;
            }
        }
    }
}
