/*
 * Binds the tablet landscape dashboard layout to its driver-state commands, map, QR code, help
 * command and driver bean. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, and refreshes only
 * the views whose bits are set. The driver bean's two observable fields are watched through two
 * registration slots, and their changes come back through onFieldChange as bits 0x1 and 0x2.
 * Clicks go through eight listener objects that each carry a source id, and
 * _internalCallbackOnClick maps that id to the handler stored at click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message;

/**
 * Implements OnClickListener.Listener so that the listener objects built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class DashBoardBindingSw600dpLandImpl extends DashBoardBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only views declared directly in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 10
     * to 27 are filled this way, while slots 0 to 9 hold the root and the views with bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerHost, 10);
        sViewsWithIds.put(R.id.driverBanOverlay, 11);
        sViewsWithIds.put(R.id.txtDriverBanMessage, 12);
        sViewsWithIds.put(R.id.txtDriverBanTime, 13);
        sViewsWithIds.put(R.id.hostOrdersList, 14);
        sViewsWithIds.put(R.id.orderList, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
        sViewsWithIds.put(R.id.hostOrdersTypes, 17);
        sViewsWithIds.put(R.id.marketOrders, 18);
        sViewsWithIds.put(R.id.pendingOrders, 19);
        sViewsWithIds.put(R.id.buttons_container, 20);
        sViewsWithIds.put(R.id.guideline1, 21);
        sViewsWithIds.put(R.id.driverStateFree, 22);
        sViewsWithIds.put(R.id.driverStateBusy, 23);
        sViewsWithIds.put(R.id.imgInBreak, 24);
        sViewsWithIds.put(R.id.driverStateBreak, 25);
        sViewsWithIds.put(R.id.btnShowQRCode, 26);
        sViewsWithIds.put(R.id.txtDriverBalance, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener callbackBusy;
    /**
     * Each listener is final and built once in the constructor with a fixed source id: busy 4,
     * long menu 8, exit break 5, help 1, map 6, POS payment 2, QR code 7, free 3. executeBindings
     * attaches them only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackLongMenu;
    @Nullable
    private final android.view.View.OnClickListener callbackExitBreak;
    @Nullable
    private final android.view.View.OnClickListener callbackHelp;
    @Nullable
    private final android.view.View.OnClickListener callbackMap;
    @Nullable
    private final android.view.View.OnClickListener callbackPosPayment;
    @Nullable
    private final android.view.View.OnClickListener callbackQrCode;
    @Nullable
    private final android.view.View.OnClickListener callbackFree;
    // value for flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 28-slot array, using sViewsWithIds for the plain views.
     * The private constructor then reads the slots by index.
     */
    public DashBoardBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the views to the base class by position, with null wherever this layout supplies no
     * view. The 2 is the number of observer slots later used by updateRegistration and
     * onFieldChange.
     */
    private DashBoardBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[2]
                , null
                , null
                , null
                , (android.widget.TextView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , null
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[5]
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , null
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[24]
                , null
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ListView) bindings[15]
                , null
                , (android.widget.TextView) bindings[19]
                , null
                , (android.widget.TextView) bindings[6]
                , null
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
        );
        // Views with bindings get a null tag once mapping is done. The root instead receives the
        // binding through setRootTag below.
        this.POSPayment.setTag(null);
        this.doStateBusy.setTag(null);
        this.doStateFree.setTag(null);
        this.exitStateBreak.setTag(null);
        this.hostDriverBalance.setTag(null);
        this.mapLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuLayout.setTag(null);
        this.stateNotInService.setTag(null);
        this.txtHelpShortcut.setTag(null);
        // Records this binding on the root view, so that a later lookup on the same view finds
        // this instance.
        setRootTag(root);
        // listeners
        callbackBusy = new OnClickListener(this, 4);
        callbackLongMenu = new OnClickListener(this, 8);
        callbackExitBreak = new OnClickListener(this, 5);
        callbackHelp = new OnClickListener(this, 1);
        callbackMap = new OnClickListener(this, 6);
        callbackPosPayment = new OnClickListener(this, 2);
        callbackQrCode = new OnClickListener(this, 7);
        callbackFree = new OnClickListener(this, 3);
        // Runs last, after the listeners exist. It replaces the initial all-ones flag value with
        // 0x1000, which makes the first executeBindings attach the listeners and refresh every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 is the full-refresh bit, and every mask tested in executeBindings
            // includes it, so this one bit redoes all the work. The variable bits are 0x8 busy,
            // 0x10 qrCode, 0x20 state, 0x40 drvBean, 0x80 map, 0x100 free, 0x200 exit break, 0x400
            // commands and 0x800 help.
            mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. Setting a command or the map, which no displayed value depends
            // on, still reports pending work until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by its BR id to the matching setter. The value is cast to that setter's
        // type, so a value of the wrong type throws ClassCastException. Returns false for an id
        // this layout does not declare, and sets nothing in that case.
        boolean variableSet = true;
        if (BR.drvBan == variableId) {
            setDrvBan((com.garnovan.easytaxi.services.mappmodel.driver.BanBean) variable);
        } else if (BR.busyCommand == variableId) {
            setBusyCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand) variable);
        } else if (BR.qrCode == variableId) {
            setQrCode((com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode) variable);
        } else if (BR.state == variableId) {
            setState((java.lang.String) variable);
        } else if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        } else if (BR.map == variableId) {
            setMap((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        } else if (BR.freeCommand == variableId) {
            setFreeCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand) variable);
        } else if (BR.exitBreakCommand == variableId) {
            setExitBreakCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand) variable);
        } else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands) variable);
        } else if (BR.helpCommand == variableId) {
            setHelpCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDrvBan(@Nullable com.garnovan.easytaxi.services.mappmodel.driver.BanBean DrvBan) {
        this.mDrvBan = DrvBan;
    }

    public void setBusyCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand BusyCommand) {
        this.mBusyCommand = BusyCommand;
        // The bit is set under the lock because executeBindings reads and clears mDirtyFlags under
        // the same lock. notifyPropertyChanged informs observers of this binding, and
        // requestRebind schedules executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.busyCommand);
        super.requestRebind();
    }

    public void setQrCode(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode QrCode) {
        this.mQrCode = QrCode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.qrCode);
        super.requestRebind();
    }

    public void setState(@Nullable java.lang.String State) {
        this.mState = State;
        synchronized (this) {
            // Bit 0x20 only passes the 0x1020 test in executeBindings. For example, setting just
            // the state leaves flags 0x20, and 0x20 & 0x1043 is 0, so initHelp is skipped and only
            // syncDriverState runs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized (this) {
            // Bit 0x40 is in the 0x1043 mask, so a new bean re-registers both observables and
            // reruns initHelp on both help views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }

    public void setMap(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation Map) {
        this.mMap = Map;
        synchronized (this) {
            // No test in executeBindings checks the map bit. The map is read only when the map
            // view is clicked.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.map);
        super.requestRebind();
    }

    public void setFreeCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand FreeCommand) {
        this.mFreeCommand = FreeCommand;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.freeCommand);
        super.requestRebind();
    }

    public void setExitBreakCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand ExitBreakCommand) {
        this.mExitBreakCommand = ExitBreakCommand;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.exitBreakCommand);
        super.requestRebind();
    }

    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands Commands) {
        this.mCommands = Commands;
        synchronized (this) {
            // The commands object is read only at click time, by the long menu and POS payment
            // handlers.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }

    public void setHelpCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand HelpCommand) {
        this.mHelpCommand = HelpCommand;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.helpCommand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is the
        // help message field and 1 is the payments flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDrvBeanHelpInstructionMessage((androidx.databinding.ObservableField<Message>) object, fieldId);
            case 1:
                return onChangeDrvBeanIsPaymentsInited((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDrvBeanHelpInstructionMessage(androidx.databinding.ObservableField<Message> DrvBeanHelpInstructionMessage, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind.
        // Any other property id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrvBeanIsPaymentsInited(androidx.databinding.ObservableBoolean DrvBeanIsPaymentsInited, int fieldId) {
        // Follows the same rule as the help message, using bit 0x2 for the payments flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs while the views are
        // being updated therefore sets fresh bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so every block in this pass works on the same
        // set of values.
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand busyCommand = mBusyCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode qrCode = mQrCode;
        java.lang.String state = mState;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation map = mMap;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand freeCommand = mFreeCommand;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand = mExitBreakCommand;
        com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand helpCommand = mHelpCommand;
        boolean isPaymentsInited = false;
        Message drvBeanHelpInstructionMessageGet = null;

        // Runs for a new drvBean (0x40), a change inside either observable (0x1 or 0x2), or a full
        // refresh (0x1000). For example, flags 0x2 give 0x2 & 0x1043 = 0x2, so both values are
        // read again.
        if ((dirtyFlags & 0x1043L) != 0) {
            androidx.databinding.ObservableField<Message> drvBeanHelpInstructionMessage = null;
            androidx.databinding.ObservableBoolean drvBeanIsPaymentsInited = null;

            if (drvBean != null) {
                // read drvBean.helpInstructionMessage
                drvBeanHelpInstructionMessage = drvBean.helpInstructionMessage;
                // read drvBean.isPaymentsInited
                drvBeanIsPaymentsInited = drvBean.isPaymentsInited;
            }
            // Points observer slots 0 and 1 at the current bean's observables. With a null bean
            // both slots receive null, so changes on an earlier bean no longer reach
            // onFieldChange.
            updateRegistration(0, drvBeanHelpInstructionMessage);
            updateRegistration(1, drvBeanIsPaymentsInited);

            // With no bean or no observable, initHelp receives a null message and a false payments
            // flag.
            if (drvBeanHelpInstructionMessage != null) {
                // read drvBean.helpInstructionMessage.get()
                drvBeanHelpInstructionMessageGet = drvBeanHelpInstructionMessage.get();
            }
            if (drvBeanIsPaymentsInited != null) {
                // read drvBean.isPaymentsInited.get()
                isPaymentsInited = drvBeanIsPaymentsInited.get();
            }
        }
        // Listeners are attached only on a full refresh because the listener objects never change.
        // The handler behind each listener is looked up at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.POSPayment.setOnClickListener(callbackPosPayment);
            this.doStateBusy.setOnClickListener(callbackBusy);
            this.doStateFree.setOnClickListener(callbackFree);
            this.exitStateBreak.setOnClickListener(callbackExitBreak);
            this.hostDriverBalance.setOnClickListener(callbackQrCode);
            ((android.widget.LinearLayout) this.mapLayout).setOnClickListener(callbackMap);
            this.menuLayout.setOnClickListener(callbackLongMenu);
            this.txtHelpShortcut.setOnClickListener(callbackHelp);
        }
        if ((dirtyFlags & 0x1043L) != 0) {

            // Both help views get the same message and payments flag. They differ only in the
            // integer resource passed as the last argument.
            BindingAdapter.initHelp(this.POSPayment, drvBeanHelpInstructionMessageGet, isPaymentsInited, this.POSPayment.getResources().getInteger(R.integer.type_pos_payment));
            BindingAdapter.initHelp(this.txtHelpShortcut, drvBeanHelpInstructionMessageGet, isPaymentsInited, this.txtHelpShortcut.getResources().getInteger(R.integer.type_help));
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            // Each state view is synced with the same state string and its own integer resource.
            // This runs on a state change (0x20) or a full refresh.
            BindingAdapter.syncDriverState(this.POSPayment, state, this.POSPayment.getResources().getInteger(R.integer.type_pos_payment));
            BindingAdapter.syncDriverState(this.doStateBusy, state, this.doStateBusy.getResources().getInteger(R.integer.type_busy));
            BindingAdapter.syncDriverState(this.doStateFree, state, this.doStateFree.getResources().getInteger(R.integer.type_free));
            BindingAdapter.syncDriverState(this.exitStateBreak, state, this.exitStateBreak.getResources().getInteger(R.integer.type_break));
            BindingAdapter.syncDriverState(this.stateNotInService, state, this.stateNotInService.getResources().getInteger(R.integer.type_not_in_service_area));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each listener received in the constructor. Every case reads its
        // handler field at click time and does nothing when that field is null, so a click before
        // a handler is set is dropped.
        switch (sourceId) {
            case 4: {
                // handler call
                // IDriverBusyCommand busyCommand != null
                boolean busyCommandJavaLangObjectNull = false;
                // IDriverBusyCommand busyCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand busyCommand = mBusyCommand;

                busyCommandJavaLangObjectNull = (busyCommand) != (null);
                if (busyCommandJavaLangObjectNull) {


                    busyCommand.doBusy();
                }
                break;
            }
            // Source 8 is attached to menuLayout, and a click calls long_menu_start on the
            // commands object.
            case 8: {
                // handler call
                // DriverStatesCommands commands != null
                boolean commandsJavaLangObjectNull = false;
                // DriverStatesCommands commands
                com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;

                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {


                    commands.long_menu_start();
                }
                break;
            }
            case 5: {
                // handler call
                // IDriverExitBreakCommand exitBreakCommand != null
                boolean exitBreakCommandJavaLangObjectNull = false;
                // IDriverExitBreakCommand exitBreakCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand exitBreakCommand = mExitBreakCommand;

                exitBreakCommandJavaLangObjectNull = (exitBreakCommand) != (null);
                if (exitBreakCommandJavaLangObjectNull) {


                    exitBreakCommand.doExitBreak();
                }
                break;
            }
            case 1: {
                // handler call
                // IHelpCommand helpCommand != null
                boolean helpCommandJavaLangObjectNull = false;
                // DriverBeanWraper drvBean.helpInstructionMessage
                androidx.databinding.ObservableField<Message> drvBeanHelpInstructionMessage = null;
                // Message drvBean.helpInstructionMessageGet
                Message drvBeanHelpInstructionMessageGet = null;
                // DriverBeanWraper drvBean != null
                boolean drvBeanJavaLangObjectNull = false;
                // DriverBeanWraper drvBean.helpInstructionMessage != null
                boolean drvBeanHelpInstructionMessageJavaLangObjectNull = false;
                // IHelpCommand helpCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand helpCommand = mHelpCommand;
                // DriverBeanWraper drvBean
                com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;

                helpCommandJavaLangObjectNull = (helpCommand) != (null);
                drvBeanJavaLangObjectNull = (drvBean) != (null);
                // The help click needs both the command and the bean. The current message is read
                // from helpInstructionMessage at click time, and nothing runs if that observable
                // is null.
                if (helpCommandJavaLangObjectNull && drvBeanJavaLangObjectNull) {


                    drvBeanHelpInstructionMessage = drvBean.helpInstructionMessage;

                    drvBeanHelpInstructionMessageJavaLangObjectNull = (drvBeanHelpInstructionMessage) != (null);
                    if (drvBeanHelpInstructionMessageJavaLangObjectNull) {


                        drvBeanHelpInstructionMessageGet = drvBeanHelpInstructionMessage.get();

                        // The message passed here may itself be null when the field holds no
                        // value.
                        helpCommand.doHelp(drvBeanHelpInstructionMessageGet);
                    }
                }
                break;
            }
            case 6: {
                // handler call
                // IMapPresentation map != null
                boolean mapJavaLangObjectNull = false;
                // IMapPresentation map
                com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation map = mMap;

                mapJavaLangObjectNull = (map) != (null);
                if (mapJavaLangObjectNull) {


                    map.showMap();
                }
                break;
            }
            // Source 2 is the POS payment button. Its click goes through the commands object
            // rather than through a dedicated command field.
            case 2: {
                // handler call
                // DriverStatesCommands commands != null
                boolean commandsJavaLangObjectNull = false;
                // DriverStatesCommands commands
                com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands commands = mCommands;

                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {


                    commands.onPosPayment();
                }
                break;
            }
            // Source 7 is attached to hostDriverBalance, so tapping the balance view calls
            // showQrCode.
            case 7: {
                // handler call
                // IShowQrCode qrCode != null
                boolean qrCodeJavaLangObjectNull = false;
                // IShowQrCode qrCode
                com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode qrCode = mQrCode;

                qrCodeJavaLangObjectNull = (qrCode) != (null);
                if (qrCodeJavaLangObjectNull) {


                    qrCode.showQrCode();
                }
                break;
            }
            case 3: {
                // handler call
                // IDriverFreeCommand freeCommand != null
                boolean freeCommandJavaLangObjectNull = false;
                // IDriverFreeCommand freeCommand
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand freeCommand = mFreeCommand;

                freeCommandJavaLangObjectNull = (freeCommand) != (null);
                if (freeCommandJavaLangObjectNull) {


                    freeCommand.doFree();
                }
                break;
            }
        }
    }
}
