/*
 * Connects a dashboard layout's views to driver-state commands, a driver bean and a state string,
 * and handles both view updates and clicks in one object. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits and runs only the BindingAdapter calls whose masks they hit. Three observables
 * inside the driver bean are registered as local fields 0 to 2, so their changes flow through
 * onFieldChange into the same bit set. Click listeners are fixed callback objects that carry a
 * numeric id and route into _internalCallbackOnClick, which reads the current command fields at
 * click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets each callback OnClickListener built in the constructor
 * call back into _internalCallbackOnClick with its own source id, so one switch handles all nine
 * clickable views.
 */
public class DashBoardMainFragmentBindingLandImpl extends DashBoardMainFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here and only the views of this
     * layout fill the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives view ids that carry no binding expression fixed slots 12 to 18 in the array
        // mapBindings returns; the constructor then reads those slots, for example bindings[12]
        // for buttons_container and bindings[17] for imgInBreak.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 12);
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.driverStateFree, 14);
        sViewsWithIds.put(R.id.driverStateTaximeter, 15);
        sViewsWithIds.put(R.id.driverStateBusy, 16);
        sViewsWithIds.put(R.id.imgInBreak, 17);
        sViewsWithIds.put(R.id.driverStateBreak, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback field wraps this object and a source id from 1 to 9; the numeric suffix is not
     * that id, so read the constructor assignments to see which id a view's click reports.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 19-slot array, indexes 0 to 18, from the layout's bound
     * views plus sViewsWithIds; the private constructor then unpacks that array.
     */
    public DashBoardMainFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DashBoardMainFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the observable slots 0, 1 and 2 used by
        // updateRegistration in executeBindings. The two LinearLayout arguments given null leave
        // those superclass fields null for this binding.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.LinearLayout) null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags were needed only by mapBindings to find these views; resetting them to
        // null leaves View.getTag free for other uses.
        this.POSPayment.setTag(null);
        this.btnOrders.setTag(null);
        this.centerHost.setTag(null);
        this.doSelfDispatch.setTag(null);
        this.doStateBusy.setTag(null);
        this.doStateFree.setTag(null);
        this.exitStateBreak.setTag(null);
        this.mapLayout.setTag(null);
        // The root ConstraintLayout sits at slot 0 and is not handed to the superclass, so this
        // class keeps its own reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuLayout.setTag(null);
        this.stateNotInService.setTag(null);
        this.txtHelpShortcut.setTag(null);
        // setRootTag attaches this binding to the root view, so a later lookup on that view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback124 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 8);
        mCallback120 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback117 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback125 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 9);
        mCallback121 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback118 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback122 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback123 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 7);
        mCallback119 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        // Runs last, after every callback exists, because the first executeBindings pass sets the
        // click listeners from these fields.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 instead of OR-ing. Bit 0x8000 is part of every mask in
     * executeBindings, so the next pass re-reads the driver bean, re-registers its observables,
     * sets all listeners and re-runs every BindingAdapter call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set; setQrCode sets no bit, so a new QR code value
     * alone never makes this return true.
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
     * Routes a BR id to the matching setter with an unchecked cast, so a value of the wrong type
     * throws ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selfPlaceCommand == variableId) {
            setSelfPlaceCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand) variable);
        }
        else if (BR.busyCommand == variableId) {
            setBusyCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand) variable);
        }
        else if (BR.qrCode == variableId) {
            setQrCode((com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode) variable);
        }
        else if (BR.banListener == variableId) {
            setBanListener((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged) variable);
        }
        else if (BR.state == variableId) {
            setState((java.lang.String) variable);
        }
        else if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else if (BR.map == variableId) {
            setMap((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else if (BR.ordersSelectorOnClick == variableId) {
            setOrdersSelectorOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.freeCommand == variableId) {
            setFreeCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand) variable);
        }
        else if (BR.exitBreakCommand == variableId) {
            setExitBreakCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands) variable);
        }
        else if (BR.helpCommand == variableId) {
            setHelpCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand) variable);
        }
        else {
            // An id this binding does not know yields false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below except setQrCode stores the field, ORs its own bit into mDirtyFlags under
     * the lock, notifies observers of the BR id and requests a rebind. Bits: 0x1 obsBanData, 0x2
     * helpInstructionMessage, 0x4 isPaymentsInited, 0x8 selfPlaceCommand, 0x10 busyCommand, 0x40
     * banListener, 0x80 state, 0x100 drvBean, 0x200 map, 0x400 ordersSelectorOnClick, 0x800
     * freeCommand, 0x1000 exitBreakCommand, 0x2000 commands, 0x4000 helpCommand, 0x8000 full
     * refresh.
     */
    @Override
    public void setSelfPlaceCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand SelfPlaceCommand) {
        this.mSelfPlaceCommand = SelfPlaceCommand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selfPlaceCommand);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in none of the executeBindings masks, so this only marks a pending pass; the new
     * command takes effect because callback 5 reads mBusyCommand when the click happens.
     */
    @Override
    public void setBusyCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand BusyCommand) {
        this.mBusyCommand = BusyCommand;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.busyCommand);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind.
     */
    @Override
    public void setQrCode(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode QrCode) {
        this.mQrCode = QrCode;
    }
    /**
     * Bit 0x40 falls only in mask 0x8141, so a new listener re-runs notifyForBanChange with the
     * current ban data and touches no other view.
     */
    @Override
    public void setBanListener(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged BanListener) {
        this.mBanListener = BanListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.banListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 falls only in mask 0x8080, so setting state re-runs the six syncDriverState calls
     * but skips the driver bean reads.
     */
    @Override
    public void setState(@Nullable java.lang.String State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in both 0x8141 and 0x8106, so a new bean re-reads and re-registers all three of
     * its observables and re-runs initHelp and notifyForBanChange, but not syncDriverState.
     */
    @Override
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in no executeBindings mask; callback 8 reads mMap at click time, so the map
     * view needs no rebinding.
     */
    @Override
    public void setMap(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation Map) {
        this.mMap = Map;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.map);
        super.requestRebind();
    }
    /**
     * Bit 0x400 matches no mask; callback 7 picks up the new listener on the next btnOrders click.
     */
    @Override
    public void setOrdersSelectorOnClick(@Nullable android.view.View.OnClickListener OrdersSelectorOnClick) {
        this.mOrdersSelectorOnClick = OrdersSelectorOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.ordersSelectorOnClick);
        super.requestRebind();
    }
    /**
     * Bit 0x800 matches no mask; callback 3 reads mFreeCommand when doStateFree is clicked.
     */
    @Override
    public void setFreeCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand FreeCommand) {
        this.mFreeCommand = FreeCommand;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.freeCommand);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 matches no mask; callback 6 reads mExitBreakCommand at click time.
     */
    @Override
    public void setExitBreakCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand ExitBreakCommand) {
        this.mExitBreakCommand = ExitBreakCommand;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.exitBreakCommand);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 matches no mask; callbacks 2 and 9 both read mCommands at click time.
     */
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 matches no mask; callback 1 reads mHelpCommand when txtHelpShortcut is clicked.
     */
    @Override
    public void setHelpCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand HelpCommand) {
        this.mHelpCommand = HelpCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.helpCommand);
        super.requestRebind();
    }

    /**
     * Dispatches a change by the slot given to updateRegistration: 0 is the ban data field, 1 the
     * help message field and 2 the payments flag. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrvBeanObsBanData((androidx.databinding.ObservableField<com.garnovan.easytaxi.services.mappmodel.driver.BanBean>) object, fieldId);
            case 1 :
                return onChangeDrvBeanHelpInstructionMessage((androidx.databinding.ObservableField<com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message>) object, fieldId);
            case 2 :
                return onChangeDrvBeanIsPaymentsInited((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports BR._all, which sets bit 0x1 and returns true so the base class
     * schedules a rebind. A change reported with a specific field id is ignored.
     */
    private boolean onChangeDrvBeanObsBanData(androidx.databinding.ObservableField<com.garnovan.easytaxi.services.mappmodel.driver.BanBean> DrvBeanObsBanData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1: bit 0x2 leads only to the 0x8106 branch, re-running initHelp on both
     * help-related views.
     */
    private boolean onChangeDrvBeanHelpInstructionMessage(androidx.databinding.ObservableField<com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message> DrvBeanHelpInstructionMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which also lands only in 0x8106, so toggling the payments flag re-runs
     * initHelp without touching the driver state or ban views.
     */
    private boolean onChangeDrvBeanIsPaymentsInited(androidx.databinding.ObservableBoolean DrvBeanIsPaymentsInited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views in one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock first, so a setter that runs during the
        // pass sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below works with the same values even
        // if a setter replaces a field during the pass.
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand selfPlaceCommand = mSelfPlaceCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand busyCommand = mBusyCommand;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged banListener = mBanListener;
        java.lang.String state = mState;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation map = mMap;
        android.view.View.OnClickListener ordersSelectorOnClick = mOrdersSelectorOnClick;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand freeCommand = mFreeCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand = mExitBreakCommand;
        com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand helpCommand = mHelpCommand;
        com.garnovan.easytaxi.services.mappmodel.driver.BanBean drvBeanObsBanData = null;
        boolean drvBeanIsPaymentsInited = false;
        com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message drvBeanHelpInstructionMessage = null;
        androidx.databinding.ObservableField<com.garnovan.easytaxi.services.mappmodel.driver.BanBean> drvBeanObsBanData1 = null;
        androidx.databinding.ObservableBoolean drvBeanIsPaymentsInited1 = null;
        androidx.databinding.ObservableField<com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message> drvBeanHelpInstructionMessage1 = null;

        // Each mask is a set of change bits plus 0x8000: 0x8141 is drvBean, banListener or ban
        // data; 0x8080 is state; 0x8106 is drvBean, help message or payments flag. For example,
        // flags 0x4 match only 0x8106.
        boolean dirtyFlagsUsed0x8141From0x8147AndMap = (dirtyFlags & 0x8141L) != 0;
        boolean dirtyFlagsUsed0x8080From0x8147AndMap = (dirtyFlags & 0x8080L) != 0;
        boolean dirtyFlagsUsed0x8106From0x8147AndMap = (dirtyFlags & 0x8106L) != 0;
        // 0x8147 is the union of 0x8141 and 0x8106, so the driver bean is read only when a branch
        // that needs its observables will run.
        if (((dirtyFlags & 0x8147L) != 0)) {



                if (dirtyFlagsUsed0x8141From0x8147AndMap) {

                        // read DrvBean.obsBanData
                        drvBeanObsBanData1 = (drvBean != null) ? drvBean.obsBanData : null;
                        // Points slot 0 at the current bean's obsBanData so that later set calls
                        // on it reach onFieldChange; with a null bean the slot gets null and stops
                        // following the old field.
                        updateRegistration(0, drvBeanObsBanData1);


                        if((dirtyFlags & 0x8141L) != 0) {
                                // read DrvBean.obsBanData.get()
                                drvBeanObsBanData = (drvBeanObsBanData1 != null) ? drvBeanObsBanData1.get() : null;
                        }
                }
                if (dirtyFlagsUsed0x8106From0x8147AndMap) {

                        // read DrvBean.helpInstructionMessage
                        drvBeanHelpInstructionMessage1 = (drvBean != null) ? drvBean.helpInstructionMessage : null;
                        // read DrvBean.isPaymentsInited
                        drvBeanIsPaymentsInited1 = (drvBean != null) ? drvBean.isPaymentsInited : null;
                        // Slots 1 and 2 are re-pointed together because both observables feed
                        // initHelp.
                        updateRegistration(1, drvBeanHelpInstructionMessage1);
                        updateRegistration(2, drvBeanIsPaymentsInited1);


                        if((dirtyFlags & 0x8106L) != 0) {
                                // read DrvBean.helpInstructionMessage.get()
                                drvBeanHelpInstructionMessage = (drvBeanHelpInstructionMessage1 != null) ? drvBeanHelpInstructionMessage1.get() : null;
                        }
                        // A missing bean or flag yields false here rather than null, because the
                        // local is a primitive.
                        if((dirtyFlags & 0x8106L) != 0) {
                                // read DrvBean.isPaymentsInited.get()
                                drvBeanIsPaymentsInited = (drvBeanIsPaymentsInited1 != null) ? drvBeanIsPaymentsInited1.get() : false;
                        }
                }
        }
        // Listeners are set only during a full refresh: the callback objects never change, and
        // each reads the current command field when clicked, so the command setters need no
        // rebind.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.POSPayment.setOnClickListener(mCallback118);
            this.btnOrders.setOnClickListener(mCallback123);
            this.doSelfDispatch.setOnClickListener(mCallback120);
            this.doStateBusy.setOnClickListener(mCallback121);
            this.doStateFree.setOnClickListener(mCallback119);
            this.exitStateBreak.setOnClickListener(mCallback122);
            this.mapLayout.setOnClickListener(mCallback124);
            this.menuLayout.setOnClickListener(mCallback125);
            this.txtHelpShortcut.setOnClickListener(mCallback117);
        }
        // Both help-related views get the same message and flag, and differ only by the integer
        // resource passed as the view type.
        if (dirtyFlagsUsed0x8106From0x8147AndMap) {

            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initHelp(this.POSPayment, drvBeanHelpInstructionMessage, drvBeanIsPaymentsInited, this.POSPayment.getResources().getInteger(R.integer.type_pos_payment));
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initHelp(this.txtHelpShortcut, drvBeanHelpInstructionMessage, drvBeanIsPaymentsInited, this.txtHelpShortcut.getResources().getInteger(R.integer.type_help));
        }
        // Worked case: after setState alone the flags are 0x80. 0x80 & 0x8080 is nonzero, while
        // 0x80 & 0x8141 and 0x80 & 0x8106 are zero, so only these six calls run with the new
        // string.
        if (dirtyFlagsUsed0x8080From0x8147AndMap) {

            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.syncDriverState(this.POSPayment, state, this.POSPayment.getResources().getInteger(R.integer.type_pos_payment));
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.syncDriverState(this.doSelfDispatch, state, this.doSelfDispatch.getResources().getInteger(R.integer.type_self_order));
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.syncDriverState(this.doStateBusy, state, this.doStateBusy.getResources().getInteger(R.integer.type_busy));
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.syncDriverState(this.doStateFree, state, this.doStateFree.getResources().getInteger(R.integer.type_free));
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.syncDriverState(this.exitStateBreak, state, this.exitStateBreak.getResources().getInteger(R.integer.type_break));
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.syncDriverState(this.stateNotInService, state, this.stateNotInService.getResources().getInteger(R.integer.type_not_in_service_area));
        }
        // Passes the ban data together with the current banListener, so a change to either one
        // re-runs this call.
        if (dirtyFlagsUsed0x8141From0x8147AndMap) {

            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.notifyForBanChange(this.centerHost, drvBeanObsBanData, banListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads its field once into a local, skips the action when a needed value is
        // null and otherwise invokes it, so a click that arrives before any setter has run does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // drvBean.helpInstructionMessage != null
                boolean drvBeanHelpInstructionMessageJavaLangObjectNull = false;
                // drvBean.helpInstructionMessage
                androidx.databinding.ObservableField<com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message> drvBeanHelpInstructionMessage = null;
                // helpCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand helpCommand = mHelpCommand;
                // helpCommand != null
                boolean helpCommandJavaLangObjectNull = false;
                // (helpCommand != null) && (drvBean.helpInstructionMessage != null)
                boolean helpCommandJavaLangObjectNullDrvBeanHelpInstructionMessageJavaLangObjectNull = false;
                // drvBean
                com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
                // drvBean != null
                boolean drvBeanJavaLangObjectNull = false;
                // drvBean.helpInstructionMessage.get()
                com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message drvBeanHelpInstructionMessageGet = null;


                // The help action needs both helpCommand and the bean's helpInstructionMessage
                // field; a null bean leaves the second check false.
                helpCommandJavaLangObjectNull = (helpCommand) != (null);
                drvBeanJavaLangObjectNull = (drvBean) != (null);
                if (drvBeanJavaLangObjectNull) {


                    drvBeanHelpInstructionMessage = drvBean.helpInstructionMessage;

                    drvBeanHelpInstructionMessageJavaLangObjectNull = (drvBeanHelpInstructionMessage) != (null);
                }
                helpCommandJavaLangObjectNullDrvBeanHelpInstructionMessageJavaLangObjectNull = (helpCommandJavaLangObjectNull) && (drvBeanHelpInstructionMessageJavaLangObjectNull);
                if (helpCommandJavaLangObjectNullDrvBeanHelpInstructionMessageJavaLangObjectNull) {




                    // The ObservableField itself is non-null here, but its value may still be
                    // null, and it is passed to doHelp as it is.
                    drvBeanHelpInstructionMessageGet = drvBeanHelpInstructionMessage.get();

                    helpCommand.doHelp(drvBeanHelpInstructionMessageGet);
                }
                break;
            }
            // Source 4 comes from doSelfDispatch.
            case 4: {
                // localize variables for thread safety
                // selfPlaceCommand != null
                boolean selfPlaceCommandJavaLangObjectNull = false;
                // selfPlaceCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand selfPlaceCommand = mSelfPlaceCommand;


                selfPlaceCommandJavaLangObjectNull = (selfPlaceCommand) != (null);
                if (selfPlaceCommandJavaLangObjectNull) {


                    selfPlaceCommand.placeOrder();
                }
                break;
            }
            // Source 9 comes from menuLayout and goes to the shared commands object.
            case 9: {
                // localize variables for thread safety
                // commands != null
                boolean commandsJavaLangObjectNull = false;
                // commands
                com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;


                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {



                    commands.long_menu_start();
                }
                break;
            }
            // Source 5 comes from doStateBusy.
            case 5: {
                // localize variables for thread safety
                // busyCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand busyCommand = mBusyCommand;
                // busyCommand != null
                boolean busyCommandJavaLangObjectNull = false;


                busyCommandJavaLangObjectNull = (busyCommand) != (null);
                if (busyCommandJavaLangObjectNull) {


                    busyCommand.doBusy();
                }
                break;
            }
            // POSPayment clicks, source 2, call onPosPayment on the same commands object that
            // menuLayout uses.
            case 2: {
                // localize variables for thread safety
                // commands != null
                boolean commandsJavaLangObjectNull = false;
                // commands
                com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;


                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {



                    commands.onPosPayment();
                }
                break;
            }
            // Source 6 comes from exitStateBreak.
            case 6: {
                // localize variables for thread safety
                // exitBreakCommand != null
                boolean exitBreakCommandJavaLangObjectNull = false;
                // exitBreakCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand = mExitBreakCommand;


                exitBreakCommandJavaLangObjectNull = (exitBreakCommand) != (null);
                if (exitBreakCommandJavaLangObjectNull) {


                    exitBreakCommand.doExitBreak();
                }
                break;
            }
            // Source 3 comes from doStateFree.
            case 3: {
                // localize variables for thread safety
                // freeCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand freeCommand = mFreeCommand;
                // freeCommand != null
                boolean freeCommandJavaLangObjectNull = false;


                freeCommandJavaLangObjectNull = (freeCommand) != (null);
                if (freeCommandJavaLangObjectNull) {


                    freeCommand.doFree();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ordersSelectorOnClick != null
                boolean ordersSelectorOnClickJavaLangObjectNull = false;
                // ordersSelectorOnClick
                android.view.View.OnClickListener ordersSelectorOnClick = mOrdersSelectorOnClick;


                ordersSelectorOnClickJavaLangObjectNull = (ordersSelectorOnClick) != (null);
                if (ordersSelectorOnClickJavaLangObjectNull) {




                    // Source 7, from btnOrders, hands the clicked view straight to the supplied
                    // listener, so that listener receives btnOrders as its argument.
                    ordersSelectorOnClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from mapLayout.
            case 8: {
                // localize variables for thread safety
                // map != null
                boolean mapJavaLangObjectNull = false;
                // map
                com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation map = mMap;


                mapJavaLangObjectNull = (map) != (null);
                if (mapJavaLangObjectNull) {



                    map.showMap();
                }
                break;
            }
        }
    }

}
