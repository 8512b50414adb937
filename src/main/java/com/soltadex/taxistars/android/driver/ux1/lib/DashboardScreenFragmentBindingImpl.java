/*
 * Binds a dashboard screen whose root linear layout hosts two included layouts, a top panel and a
 * main dashboard panel, and forwards thirteen bindable values into them. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and pushes into the child bindings only the values whose own
 * bit, or the invalidate-all bit, is set, then runs the children's own bindings. The driver bean
 * goes to both panels, the zone-load request only to the top panel, and every other value only to
 * the main panel.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DashboardScreenFragmentBindingImpl extends DashboardScreenFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root layout at 0, the two frame layouts at 1 and 2, and the two
        // included bindings at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The frame layout in slot 1 includes the top-panel layout, whose binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"ux1_top_fragment"},
            new int[] {3},
            new int[] {R.layout.ux1_top_fragment});
        // The frame layout in slot 2 includes the main dashboard layout, whose binding lands in
        // slot 4; the private constructor hands slot 4 to the superclass as the includes binding.
        sIncludes.setIncludes(2, 
            new String[] {"dashboard_fragment"},
            new int[] {4},
            new int[] {R.layout.dashboard_fragment});
        // No extra views are mapped by id, so every slot comes from the tagged views and includes
        // set up above.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Top panel binding taken from slot 3; executeBindings feeds it the driver bean and the
     * zone-load request.
     */
    private final com.soltadex.taxistars.android.driver.ux1.lib.databinding.TopFragmentBinding ux1TopFragment;

    public DashboardScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into the five-slot array described by sIncludes before delegating
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the main panel binding, and its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.soltadex.taxistars.android.driver.ux1.lib.DashBoardMainFragmentBinding) bindings[4]
            );
        // The tags were only needed to find these views while mapping, so they are cleared once
        // the views are held.
        this.dashboardBottom.setTag(null);
        this.dashboardTop.setTag(null);
        // Registers the main panel as a contained binding so its changes and rebinds are tied to
        // this one.
        setContainedBinding(this.includes);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ux1TopFragment = (com.soltadex.taxistars.android.driver.ux1.lib.databinding.TopFragmentBinding) bindings[3];
        setContainedBinding(this.ux1TopFragment);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass pushes every value, even unset nulls, into both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; every mask in executeBindings includes
                // 0x4000, so all thirteen values are pushed on the next pass.
                mDirtyFlags = 0x4000L;
        }
        // The children keep their own dirty flags, so they must be invalidated separately.
        ux1TopFragment.invalidateAll();
        includes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has dirty bits; its own flags are
        // read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ux1TopFragment.hasPendingBindings()) {
            return true;
        }
        if (includes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter; an unlisted id returns false so the caller
        // knows this layout does not declare it, and a value of the wrong type for a listed id
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.qrCode == variableId) {
            setQrCode((com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode) variable);
        }
        else if (BR.ordersSelectorOnClick == variableId) {
            setOrdersSelectorOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.banListener == variableId) {
            setBanListener((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged) variable);
        }
        else if (BR.state == variableId) {
            setState((java.lang.String) variable);
        }
        else if (BR.freeCommand == variableId) {
            setFreeCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand) variable);
        }
        else if (BR.exitBreakCommand == variableId) {
            setExitBreakCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand) variable);
        }
        else if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else if (BR.selfPlaceCommand == variableId) {
            setSelfPlaceCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands) variable);
        }
        else if (BR.onRequestZoneLoad == variableId) {
            setOnRequestZoneLoad((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands.IReqestZoneLoad) variable);
        }
        else if (BR.helpCommand == variableId) {
            setHelpCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand) variable);
        }
        else if (BR.busyCommand == variableId) {
            setBusyCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand) variable);
        }
        else if (BR.map == variableId) {
            setMap((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock so the
     * read-and-clear in executeBindings cannot lose it, notify observers of the property, then
     * schedule a rebind; qrCode uses bit 0x2.
     */
    public void setQrCode(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode QrCode) {
        this.mQrCode = QrCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.qrCode);
        super.requestRebind();
    }
    public void setOrdersSelectorOnClick(@Nullable android.view.View.OnClickListener OrdersSelectorOnClick) {
        this.mOrdersSelectorOnClick = OrdersSelectorOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ordersSelectorOnClick);
        super.requestRebind();
    }
    public void setBanListener(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged BanListener) {
        this.mBanListener = BanListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.banListener);
        super.requestRebind();
    }
    public void setState(@Nullable java.lang.String State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    public void setFreeCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand FreeCommand) {
        this.mFreeCommand = FreeCommand;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.freeCommand);
        super.requestRebind();
    }
    public void setExitBreakCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand ExitBreakCommand) {
        this.mExitBreakCommand = ExitBreakCommand;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.exitBreakCommand);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is the only bit whose value is pushed into both children.
     */
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }
    public void setSelfPlaceCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand SelfPlaceCommand) {
        this.mSelfPlaceCommand = SelfPlaceCommand;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.selfPlaceCommand);
        super.requestRebind();
    }
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is routed only to the top panel, never to the main panel.
     */
    public void setOnRequestZoneLoad(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands.IReqestZoneLoad OnRequestZoneLoad) {
        this.mOnRequestZoneLoad = OnRequestZoneLoad;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onRequestZoneLoad);
        super.requestRebind();
    }
    public void setHelpCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand HelpCommand) {
        this.mHelpCommand = HelpCommand;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.helpCommand);
        super.requestRebind();
    }
    public void setBusyCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand BusyCommand) {
        this.mBusyCommand = BusyCommand;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.busyCommand);
        super.requestRebind();
    }
    /**
     * The map uses bit 0x2000, checked in executeBindings with the mask 0x6000.
     */
    public void setMap(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation Map) {
        this.mMap = Map;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.map);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so their lifecycle-aware values follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ux1TopFragment.setLifecycleOwner(lifecycleOwner);
        includes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the main panel binding registered in the constructor; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludes((com.soltadex.taxistars.android.driver.ux1.lib.DashBoardMainFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludes(com.soltadex.taxistars.android.driver.ux1.lib.DashBoardMainFragmentBinding binding, int fieldId) {
        // Only a whole-binding change sets bit 0x1 and returns true; a change to a single property
        // of the child returns false and marks nothing here.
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
        // Reads and clears the flags in one locked step, so a setter running during this pass sets
        // a bit that triggers the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every field into a local first so the checks below all work on one set of values.
        com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode qrCode = mQrCode;
        android.view.View.OnClickListener ordersSelectorOnClick = mOrdersSelectorOnClick;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged banListener = mBanListener;
        java.lang.String state = mState;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand freeCommand = mFreeCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand = mExitBreakCommand;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand selfPlaceCommand = mSelfPlaceCommand;
        com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands.IReqestZoneLoad onRequestZoneLoad = mOnRequestZoneLoad;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand helpCommand = mHelpCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand busyCommand = mBusyCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation map = mMap;

        // Example: after setState alone the flags are 0x10; 0x10 & 0x4010 is nonzero so the state
        // is pushed, while 0x10 & 0x4080 is zero so the driver bean is skipped. After
        // invalidateAll the flags are 0x4000 and every check passes.
        if ((dirtyFlags & 0x4010L) != 0) {
            this.includes.setState(state);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.includes.setDrvBean(drvBean);
            this.ux1TopFragment.setDrvBean(drvBean);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.includes.setBanListener(banListener);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.includes.setCommands(commands);
        }
        // The map's bit is 0x2000, so this mask is 0x2000 plus the invalidate-all bit 0x4000.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.includes.setMap(map);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.includes.setQrCode(qrCode);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.includes.setHelpCommand(helpCommand);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.includes.setFreeCommand(freeCommand);
        }
        // 0x5000 is busyCommand's bit 0x1000 plus the invalidate-all bit.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.includes.setBusyCommand(busyCommand);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.includes.setSelfPlaceCommand(selfPlaceCommand);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.includes.setExitBreakCommand(exitBreakCommand);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.includes.setOrdersSelectorOnClick(ordersSelectorOnClick);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.ux1TopFragment.setOnRequestZoneLoad(onRequestZoneLoad);
        }
        // The children run their own bindings only after receiving the new values, so those values
        // reach their views in this same pass.
        executeBindingsOn(ux1TopFragment);
        executeBindingsOn(includes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includes
        flag 1 (0x2L): qrCode
        flag 2 (0x4L): ordersSelectorOnClick
        flag 3 (0x8L): banListener
        flag 4 (0x10L): state
        flag 5 (0x20L): freeCommand
        flag 6 (0x40L): exitBreakCommand
        flag 7 (0x80L): drvBean
        flag 8 (0x100L): selfPlaceCommand
        flag 9 (0x200L): commands
        flag 10 (0x400L): onRequestZoneLoad
        flag 11 (0x800L): helpCommand
        flag 12 (0x1000L): busyCommand
        flag 13 (0x2000L): map
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
