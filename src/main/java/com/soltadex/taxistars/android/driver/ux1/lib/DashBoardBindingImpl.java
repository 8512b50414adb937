/*
 * Binds one variant of the dashboard layout. A static table assigns 21 view ids to slots 1–21 of a
 * 22-slot array whose slot 0 is the root, and the constructor hands those slots to the base class
 * in its fixed parameter order. Setters and setVariable only store values. A single long of dirty
 * flags, guarded by the instance lock, records whether a binding pass is pending, and
 * executeBindings clears it without touching any view. After construction, hasPendingBindings is
 * true until that pass runs and false from then on, because no setter sets a flag.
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

public class DashBoardBindingImpl extends DashBoardBinding  {

    /**
     * Null because this layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. For example,
        // R.id.POSPayment maps to 2, so bindings[2] is cast to Button and becomes the POSPayment
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtHelpShortcut, 1);
        sViewsWithIds.put(R.id.POSPayment, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.driverBanOverlay, 4);
        sViewsWithIds.put(R.id.txtDriverBanMessage, 5);
        sViewsWithIds.put(R.id.txtDriverBanTime, 6);
        sViewsWithIds.put(R.id.orderList, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.buttons_container, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.btnLayoutFree, 11);
        sViewsWithIds.put(R.id.driverStateFree, 12);
        sViewsWithIds.put(R.id.btnLayoutBusy, 13);
        sViewsWithIds.put(R.id.driverStateBusy, 14);
        sViewsWithIds.put(R.id.btnLayoutInBreak, 15);
        sViewsWithIds.put(R.id.imgInBreak, 16);
        sViewsWithIds.put(R.id.driverStateBreak, 17);
        sViewsWithIds.put(R.id.mapLayout, 18);
        sViewsWithIds.put(R.id.hostDriverBalance, 19);
        sViewsWithIds.put(R.id.btnShowQRCode, 20);
        sViewsWithIds.put(R.id.menuLayout, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills a 22-element array: index 0 is the root and indexes 1–21
     * come from sViewsWithIds. The size must stay above the largest slot value in the table.
     */
    public DashBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor positionally. Null goes to the 16 views this
        // variant lacks, among them hostDashboardData, stateButtons and txtDriverBalance. The 0
        // registers no observable local fields, which is why onFieldChange can decline every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , null
            , (android.widget.TextView) bindings[8]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , null
            , (android.widget.LinearLayout) bindings[19]
            , null
            , null
            , (android.widget.ImageView) bindings[16]
            , null
            , (android.view.View) bindings[18]
            , null
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ListView) bindings[7]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout; no base-class parameter takes it here, so it is
        // kept in a private field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done. setRootTag then attaches this
        // binding to root so it can be looked up later from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces those bits with a
        // single pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the instance lock, and requestRebind is called only after
        // the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The check needs the lock because
            // executeBindings may clear the flags from another call path.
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
     * These setters only assign the field. They set no dirty flag, request no rebind and notify no
     * listener, and executeBindings reads none of the stored values.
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
