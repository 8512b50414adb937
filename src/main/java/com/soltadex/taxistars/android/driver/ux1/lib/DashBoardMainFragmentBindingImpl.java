/*
 * Connects a dashboard layout's buttons, state labels and map area to the driver state variables
 * and commands, using the androidx data binding library. Each setter stores its value, raises one
 * bit in mDirtyFlags and asks for a rebind. Three observables reached through drvBean are watched
 * through onFieldChange, which raises their own bits. executeBindings later takes a snapshot of
 * the bits and updates only the views that depend on them. Each of the nine click listeners
 * carries a source id, and _internalCallbackOnClick uses that id to send the click to whichever
 * command object is set at that moment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DashBoardMainFragmentBindingImpl extends DashBoardMainFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts, so mapBindings has no
     * included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots for views that are found only by their id; views whose
     * expressions are bound are found through their tags and get the lower slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 18 follow slots 0 to 11, which belong to tagged views, so the 19 slots
        // passed to mapBindings cover every index used in the constructor.
        sViewsWithIds.put(R.id.hostButtons, 12);
        sViewsWithIds.put(R.id.buttons_container, 13);
        sViewsWithIds.put(R.id.driverStateFree, 14);
        sViewsWithIds.put(R.id.driverStateTaximeter, 15);
        sViewsWithIds.put(R.id.driverStateBusy, 16);
        sViewsWithIds.put(R.id.imgInBreak, 17);
        sViewsWithIds.put(R.id.driverStateBreak, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback99;
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback97;

    public DashBoardMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 19 views, indexed by the slot
        // numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DashBoardMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding registers with updateRegistration
        // (local ids 0, 1 and 2), which must match the cases in onFieldChange; each remaining
        // argument takes its view from the array slot given.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The data binding library finds bound views through their tags while inflating, so the
        // tags are cleared once the views are held in fields.
        this.POSPayment.setTag(null);
        this.btnOrders.setTag(null);
        this.centerHost.setTag(null);
        this.doSelfDispatch.setTag(null);
        this.doStateBusy.setTag(null);
        this.doStateFree.setTag(null);
        this.exitStateBreak.setTag(null);
        this.mapLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout; no expression binds it, so it is kept only as a
        // private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuLayout.setTag(null);
        this.stateNotInService.setTag(null);
        this.txtHelpShortcut.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback100 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 7);
        // Each listener holds this binding and a fixed source id from 1 to 9; a click calls
        // _internalCallbackOnClick with that id. The field suffixes 94 to 102 map to ids 1 to 9 in
        // order.
        mCallback99 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback94 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 8);
        mCallback95 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback102 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 9);
        mCallback96 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback98 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback97 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        // The field starts with every bit set, and invalidateAll replaces that with the single
        // full-rebind bit, so the first executeBindings runs every block, including the one that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelfPlaceCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverSelfPlaceOrderCommand SelfPlaceCommand) {
        this.mSelfPlaceCommand = SelfPlaceCommand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selfPlaceCommand);
        super.requestRebind();
    }
    @Override
    public void setBusyCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand busyCommand) {
        this.mBusyCommand = busyCommand;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.busyCommand);
        super.requestRebind();
    }
    @Override
    public void setQrCode(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode qrCode) {
        this.mQrCode = qrCode;
    }
    @Override
    public void setBanListener(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged banListener) {
        this.mBanListener = banListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.banListener);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable java.lang.String state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean) {
        this.mDrvBean = drvBean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }
    @Override
    public void setMap(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation map) {
        this.mMap = map;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.map);
        super.requestRebind();
    }
    @Override
    public void setOrdersSelectorOnClick(@Nullable android.view.View.OnClickListener onClick) {
        this.mOrdersSelectorOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.ordersSelectorOnClick);
        super.requestRebind();
    }
    @Override
    public void setFreeCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand freeCommand) {
        this.mFreeCommand = freeCommand;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.freeCommand);
        super.requestRebind();
    }
    @Override
    public void setExitBreakCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand) {
        this.mExitBreakCommand = exitBreakCommand;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.exitBreakCommand);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands) {
        this.mCommands = commands;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setHelpCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand helpCommand) {
        this.mHelpCommand = helpCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.helpCommand);
        super.requestRebind();
    }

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
        // An id that was never registered leaves the flags unchanged and triggers no rebind.
        return false;
    }
    private boolean onChangeDrvBeanObsBanData(androidx.databinding.ObservableField<com.garnovan.easytaxi.services.mappmodel.driver.BanBean> DrvBeanObsBanData, int fieldId) {
        // A set() on an ObservableField or ObservableBoolean notifies with BR._all, so any new
        // value raises bit 0x1. Other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrvBeanHelpInstructionMessage(androidx.databinding.ObservableField<com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message> DrvBeanHelpInstructionMessage, int fieldId) {
        // Raises bit 0x2, which matches mask 0x8106, so both initHelp calls run again with the new
        // message.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrvBeanIsPaymentsInited(androidx.databinding.ObservableBoolean DrvBeanIsPaymentsInited, int fieldId) {
        // Raises bit 0x4, which also matches mask 0x8106, so a change to the payments flag
        // reinitialises both help-capable views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the same lock means a setter that runs during
        // this pass raises fresh bits for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every block in this pass sees the same values
        // even if a setter runs on another thread.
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
        // Defaults for when drvBean or one of its observables is null: the adapters then get null,
        // or false for the payments flag.
        BanBean drvBeanObsBanDataGet = null;
        boolean drvBeanIsPaymentsInitedGet = false;
        ObservableField<BanBean> drvBeanObsBanData = null;
        Message drvBeanHelpInstructionMessageGet = null;
        ObservableField<Message> drvBeanHelpInstructionMessage = null;
        ObservableBoolean drvBeanIsPaymentsInited = null;

        // 0x8147 is the union of the two inner masks: full rebind, drvBean, banListener and the
        // three observable bits. A pass started only by state or by a command setter skips every
        // drvBean read.
        if ((dirtyFlags & 0x8147L) != 0) {
            if ((dirtyFlags & 0x8141L) != 0) {
                if (drvBean != null) {
                    drvBeanObsBanData = drvBean.obsBanData;
                }
                // Called even when the field is null, so a null or replaced drvBean drops the
                // earlier registration in slot 0 and stops listening to the old observable.
                updateRegistration(0, drvBeanObsBanData);

                if (drvBeanObsBanData != null) {
                    // read drvBean.obsBanData.get()
                    drvBeanObsBanDataGet = drvBeanObsBanData.get();
                }
            }
            // Bits 0x2 and 0x4 lead here together because both values are passed to the same
            // initHelp calls, so a change to either one rereads both.
            if ((dirtyFlags & 0x8106L) != 0) {
                if (drvBean != null) {
                    drvBeanHelpInstructionMessage = drvBean.helpInstructionMessage;
                    drvBeanIsPaymentsInited = drvBean.isPaymentsInited;
                }
                // Slots 1 and 2 are re-registered on each pass that reaches this block, so the
                // fields of a new drvBean replace the old ones.
                updateRegistration(1, drvBeanHelpInstructionMessage);
                updateRegistration(2, drvBeanIsPaymentsInited);

                if (drvBeanHelpInstructionMessage != null) {
                    // read drvBean.helpInstructionMessage.get()
                    drvBeanHelpInstructionMessageGet = drvBeanHelpInstructionMessage.get();
                }
                if (drvBeanIsPaymentsInited != null) {
                    // read drvBean.isPaymentsInited.get()
                    drvBeanIsPaymentsInitedGet = drvBeanIsPaymentsInited.get();
                }
            }
        }
        // Only a full rebind attaches the listeners. They are final, and each click reads the
        // current command fields, so changing a command never needs them attached again.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.POSPayment.setOnClickListener(mCallback95);
            this.btnOrders.setOnClickListener(mCallback96);
            this.doSelfDispatch.setOnClickListener(mCallback100);
            this.doStateBusy.setOnClickListener(mCallback101);
            this.doStateFree.setOnClickListener(mCallback99);
            this.exitStateBreak.setOnClickListener(mCallback102);
            this.mapLayout.setOnClickListener(mCallback97);
            this.menuLayout.setOnClickListener(mCallback98);
            this.txtHelpShortcut.setOnClickListener(mCallback94);
        }
        // The mask is the same one that guarded the reads of the message and payments flag, so the
        // values passed here were always read in this pass and are not left at their defaults.
        if ((dirtyFlags & 0x8106L) != 0) {
            // Each view is passed its own integer resource as the last argument, so the one
            // initHelp adapter can tell the two views apart.
            BindingAdapter.initHelp(this.POSPayment, drvBeanHelpInstructionMessageGet, drvBeanIsPaymentsInitedGet, this.POSPayment.getResources().getInteger(R.integer.type_pos_payment));
            BindingAdapter.initHelp(this.txtHelpShortcut, drvBeanHelpInstructionMessageGet, drvBeanIsPaymentsInitedGet, this.txtHelpShortcut.getResources().getInteger(R.integer.type_help));
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // All six state-dependent views get the same state string together with their own
            // integer resource; a null state is passed through unchanged.
            BindingAdapter.syncDriverState(this.POSPayment, state, this.POSPayment.getResources().getInteger(R.integer.type_pos_payment));
            BindingAdapter.syncDriverState(this.doSelfDispatch, state, this.doSelfDispatch.getResources().getInteger(R.integer.type_self_order));
            BindingAdapter.syncDriverState(this.doStateBusy, state, this.doStateBusy.getResources().getInteger(R.integer.type_busy));
            BindingAdapter.syncDriverState(this.doStateFree, state, this.doStateFree.getResources().getInteger(R.integer.type_free));
            BindingAdapter.syncDriverState(this.exitStateBreak, state, this.exitStateBreak.getResources().getInteger(R.integer.type_break));
            BindingAdapter.syncDriverState(this.stateNotInService, state, this.stateNotInService.getResources().getInteger(R.integer.type_not_in_service_area));
        }
        // Matches the read block for obsBanData, so the ban value passed here is the current one
        // or null. A change to banListener alone also reaches this call.
        if ((dirtyFlags & 0x8141L) != 0) {
            BindingAdapter.notifyForBanChange(this.centerHost, drvBeanObsBanDataGet, banListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the command field at click time and does nothing when that field is
        // null, so a click before its command is set is ignored.
        switch(sourceId) {
            case 1: {
                // Runs only when both the help command and drvBean are set. The message passed is
                // the observable's current value and may be null.
                IDriverStateCommands.IHelpCommand helpCommand = mHelpCommand;
                DriverBeanWraper drvBean = mDrvBean;
                if (helpCommand != null && drvBean != null) {
                    ObservableField<Message> drvBeanHelpInstructionMessage = drvBean.helpInstructionMessage;
                    if (drvBeanHelpInstructionMessage != null) {
                        helpCommand.doHelp(drvBeanHelpInstructionMessage.get());
                    }
                }
                break;
            }
            case 2: {
                DriverStatesCommands commands = mCommands;
                if (commands != null) {
                    commands.onPosPayment();
                }
                break;
            }
            case 6: {
                IDriverStateCommands.IDriverFreeCommand freeCommand = mFreeCommand;
                if (freeCommand != null) {
                    freeCommand.doFree();
                }
                break;
            }
            case 7: {
                IDriverStateCommands.IDriverSelfPlaceOrderCommand selfPlaceCommand = mSelfPlaceCommand;
                if (selfPlaceCommand != null) {
                    selfPlaceCommand.placeOrder();
                }
                break;
            }
            case 9: {
                IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand = mExitBreakCommand;
                if (exitBreakCommand != null) {
                    exitBreakCommand.doExitBreak();
                }
                break;
            }
            case 5: {
                DriverStatesCommands commands = mCommands;
                if (commands != null) {
                    commands.long_menu_start();
                }
                break;
            }
            case 3: {
                // Unlike the other cases, this one forwards the clicked view to the listener that
                // was set.
                View.OnClickListener ordersSelectorOnClick = mOrdersSelectorOnClick;
                if (ordersSelectorOnClick != null) {
                    ordersSelectorOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                IMapPresentation map = mMap;
                if (map != null) {
                    map.showMap();
                }
                break;
            }
            case 8: {
                // Id 8 belongs to the doStateBusy view, as assigned in the constructor and
                // attached in executeBindings.
                IDriverStateCommands.IDriverBusyCommand busyCommand = mBusyCommand;
                if (busyCommand != null) {
                    busyCommand.doBusy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvBean.obsBanData
        flag 1 (0x2L): drvBean.helpInstructionMessage
        flag 2 (0x4L): drvBean.isPaymentsInited
        flag 3 (0x8L): selfPlaceCommand
        flag 4 (0x10L): busyCommand
        flag 5 (0x20L): qrCode
        flag 6 (0x40L): banListener
        flag 7 (0x80L): state
        flag 8 (0x100L): drvBean
        flag 9 (0x200L): map
        flag 10 (0x400L): ordersSelectorOnClick
        flag 11 (0x800L): freeCommand
        flag 12 (0x1000L): exitBreakCommand
        flag 13 (0x2000L): commands
        flag 14 (0x4000L): helpCommand
        flag 15 (0x8000L): full rebind (invalidateAll)
    flag mapping end*/
}
