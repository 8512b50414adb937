/*
 * Binds the other dashboard layout variant with the same mechanics as DashBoardBindingImpl but a
 * different slot table. Here the root ConstraintLayout in slot 0 becomes the base class's
 * hostDashboardData. This variant fills stateButtons, listviewContainer, textView2,
 * txtDriverBalance and driverStateNotInService, and leaves menuLayout, btnShowQRCode,
 * buttonsContainer and guideline1 null. Setters and setVariable store values, one long of dirty
 * flags under the instance lock tracks a pending pass, and executeBindings only clears it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DashBoardBindingPortImpl extends DashBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist in this variant, so mapBindings resolves nothing for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots differ from the sibling table: R.id.POSPayment maps to 5 here rather than 2. The
        // order list, list container and state-button row are registered under ids such as
        // R.id.order_list and R.id.listview_container.
        sViewsWithIds.put(R.id.mapLayout, 1);
        sViewsWithIds.put(R.id.txtDriverBalance, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.txtHelpShortcut, 4);
        sViewsWithIds.put(R.id.POSPayment, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.listview_container, 7);
        sViewsWithIds.put(R.id.driverBanOverlay, 8);
        sViewsWithIds.put(R.id.txtDriverBanMessage, 9);
        sViewsWithIds.put(R.id.txtDriverBanTime, 10);
        sViewsWithIds.put(R.id.order_list, 11);
        sViewsWithIds.put(R.id.emptyView, 12);
        sViewsWithIds.put(R.id.state_buttons, 13);
        sViewsWithIds.put(R.id.btnLayoutFree, 14);
        sViewsWithIds.put(R.id.driverStateFree, 15);
        sViewsWithIds.put(R.id.btnLayoutBusy, 16);
        sViewsWithIds.put(R.id.driverStateBusy, 17);
        sViewsWithIds.put(R.id.btnLayoutInBreak, 18);
        sViewsWithIds.put(R.id.imgInBreak, 19);
        sViewsWithIds.put(R.id.driverStateBreak, 20);
        sViewsWithIds.put(R.id.driverStateNotInService, 21);
    }

    public DashBoardBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the root at index 0 plus the 21 registered ids at 1–21; the size must
        // exceed the largest slot value in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DashBoardBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is fixed by the base constructor, with 15 nulls for views this variant lacks.
        // bindings[0], the root, is passed as hostDashboardData, so no separate root field is
        // kept.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[1]
            , null
            , null
            , (android.widget.ListView) bindings[11]
            , null
            , null
            , (android.widget.LinearLayout) bindings[13]
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // hostDashboardData is the root view here; its plain tag is cleared after mapping, and
        // setRootTag then links this binding to root.
        this.hostDashboardData.setTag(null);
        setRootTag(root);
        // Called last, after the field initializer has filled every bit, so the flags end
        // construction holding only the single pending value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any existing flags with one nonzero value, which is enough for
                // hasPendingBindings to return true.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.freeCommand == variableId) {
            setFreeCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand) variable);
        }
        else if (BR.exitBreakCommand == variableId) {
            setExitBreakCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((DriverStatesCommands) variable);
        }
        else if (BR.drvBan == variableId) {
            setDrvBan((BanBean) variable);
        }
        else if (BR.helpCommand == variableId) {
            setHelpCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand) variable);
        }
        else if (BR.busyCommand == variableId) {
            setBusyCommand((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand) variable);
        }
        else if (BR.qrCode == variableId) {
            setQrCode((IShowQrCode) variable);
        }
        else if (BR.state == variableId) {
            setState((String) variable);
        }
        else if (BR.drvBean == variableId) {
            setDrvBean((DriverBeanWraper) variable);
        }
        else if (BR.map == variableId) {
            setMap((IMapPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field changes. No flag is set and no rebind is requested, so calling a setter
     * leaves hasPendingBindings as it was.
     */
    @Override
    public void setFreeCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverFreeCommand FreeCommand) {
        this.mFreeCommand = FreeCommand;
    }
    @Override
    public void setExitBreakCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverExitBreakCommand ExitBreakCommand) {
        this.mExitBreakCommand = ExitBreakCommand;
    }
    @Override
    public void setCommands(@Nullable DriverStatesCommands commands) {
        this.mCommands = commands;
    }
    @Override
    public void setDrvBan(@Nullable BanBean drvBan) {
        this.mDrvBan = drvBan;
    }
    @Override
    public void setHelpCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IHelpCommand HelpCommand) {
        this.mHelpCommand = HelpCommand;
    }
    @Override
    public void setBusyCommand(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands.IDriverBusyCommand BusyCommand) {
        this.mBusyCommand = BusyCommand;
    }
    @Override
    public void setQrCode(@Nullable IShowQrCode QrCode) {
        this.mQrCode = QrCode;
    }
    @Override
    public void setState(@Nullable String state) {
        this.mState = state;
    }
    @Override
    public void setDrvBean(@Nullable DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
    }
    @Override
    public void setMap(@Nullable IMapPresentation Map) {
        this.mMap = Map;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
