/*
 * Declares the binding for the dashboard_fragment layout: public final references to its views,
 * protected bindable variables, and static factories that inflate or bind that layout. Subclasses
 * implement the abstract setters, which store into the protected fields that the getters here
 * return. The fields start null, and each getter returns whatever was last stored, including null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

/**
 * Abstract because the setters, and any rebinding that follows a change, are left to subclasses.
 */
public abstract class DashBoardMainFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mState;
    @Bindable
    protected DriverBeanWraper mDrvBean;
    @Bindable
    protected OnBanStateChanged mBanListener;
    @Bindable
    protected DriverStatesCommands mCommands;
    @Bindable
    protected IMapPresentation mMap;
    @Bindable
    protected IShowQrCode mQrCode;
    @Bindable
    protected IDriverStateCommands.IHelpCommand mHelpCommand;
    @Bindable
    protected IDriverStateCommands.IDriverFreeCommand mFreeCommand;
    @Bindable
    protected IDriverStateCommands.IDriverBusyCommand mBusyCommand;
    @Bindable
    protected IDriverStateCommands.IDriverSelfPlaceOrderCommand mSelfPlaceCommand;
    @Bindable
    protected IDriverStateCommands.IDriverExitBreakCommand mExitBreakCommand;
    @Bindable
    protected View.OnClickListener mOrdersSelectorOnClick;
    // views
    @NonNull
    public final android.widget.Button POSPayment;
    /**
     * View fields are set once in the constructor and never reassigned afterward.
     */
    @NonNull
    public final android.widget.Button btnOrders;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonsContainer;
    @NonNull
    public final android.widget.FrameLayout centerHost;
    @NonNull
    public final android.widget.LinearLayout doSelfDispatch;
    @NonNull
    public final android.widget.LinearLayout doSelfDispatch1;
    @NonNull
    public final android.widget.LinearLayout doStateBusy;
    @NonNull
    public final android.widget.LinearLayout doStateFree;
    @NonNull
    public final android.widget.TextView driverStateBreak;
    @NonNull
    public final android.widget.TextView driverStateBusy;
    @NonNull
    public final android.widget.TextView driverStateFree;
    @NonNull
    public final android.widget.TextView driverStateTaximeter;
    @NonNull
    public final android.widget.LinearLayout exitStateBreak;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final android.widget.LinearLayout hostButtons;
    @NonNull
    public final android.widget.ImageView imgInBreak;
    @NonNull
    public final android.widget.LinearLayout mapLayout;
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    @NonNull
    public final android.widget.TextView stateNotInService;
    @NonNull
    public final android.widget.TextView txtHelpShortcut;

    /**
     * _localFieldCount is the number of observer slots the base class reserves. The views are
     * stored in the order given, without checks.
     */
    protected DashBoardMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           android.widget.Button POSPayment, android.widget.Button btnOrders,
                                           androidx.constraintlayout.widget.ConstraintLayout buttonsContainer, android.widget.FrameLayout centerHost,
                                           android.widget.LinearLayout doSelfDispatch, android.widget.LinearLayout doSelfDispatch1, android.widget.LinearLayout doStateBusy,
                                           android.widget.LinearLayout doStateFree, android.widget.TextView driverStateBreak, android.widget.TextView driverStateBusy,
                                           android.widget.TextView driverStateFree, android.widget.TextView driverStateTaximeter, android.widget.LinearLayout exitStateBreak,
                                           androidx.constraintlayout.widget.Guideline guideline1, android.widget.LinearLayout hostButtons, android.widget.ImageView imgInBreak,
                                           android.widget.LinearLayout mapLayout, android.widget.LinearLayout menuLayout, android.widget.TextView stateNotInService,
                                           android.widget.TextView txtHelpShortcut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.POSPayment = POSPayment;
        this.btnOrders = btnOrders;
        this.buttonsContainer = buttonsContainer;
        this.centerHost = centerHost;
        this.doSelfDispatch = doSelfDispatch;
        this.doSelfDispatch1 = doSelfDispatch1;
        this.doStateBusy = doStateBusy;
        this.doStateFree = doStateFree;
        this.driverStateBreak = driverStateBreak;
        this.driverStateBusy = driverStateBusy;
        this.driverStateFree = driverStateFree;
        this.driverStateTaximeter = driverStateTaximeter;
        this.exitStateBreak = exitStateBreak;
        this.guideline1 = guideline1;
        this.hostButtons = hostButtons;
        this.imgInBreak = imgInBreak;
        this.mapLayout = mapLayout;
        this.menuLayout = menuLayout;
        this.stateNotInService = stateNotInService;
        this.txtHelpShortcut = txtHelpShortcut;
    }


    /**
     * Uses the default binding component. attachToRoot decides whether the inflated layout is
     * added to root.
     */
    public static DashBoardMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload accepts an explicit component. inflateInternal inflates dashboard_fragment and
     * the result is cast, so the cast requires the binding created for that layout to be of this
     * type.
     */
    @NonNull
    @Deprecated
    public static DashBoardMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((DashBoardMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    public static DashBoardMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashBoardMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((DashBoardMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_fragment, null, false, component));
    }

    /**
     * Binds a view already inflated from dashboard_fragment, using the default binding component.
     */
    public static DashBoardMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DashBoardMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view. The cast requires
        // that binding to be of this type.
        return (DashBoardMainFragmentBinding)bind(component, view, R.layout.dashboard_fragment);
    }


    public abstract void setState(@Nullable String State);

    @Nullable
    public String getState() {
        return mState;
    }

    public abstract void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean);

    @Nullable
    public DriverBeanWraper getDrvBean() {
        return mDrvBean;
    }

    public abstract void setBanListener(@Nullable OnBanStateChanged banListener);

    @Nullable
    public OnBanStateChanged getBanListener() {
        return mBanListener;
    }

    public abstract void setCommands(@Nullable DriverStatesCommands Commands);

    @Nullable
    public DriverStatesCommands getCommands() {
        return mCommands;
    }

    public abstract void setMap(@Nullable IMapPresentation Map);

    @Nullable
    public IMapPresentation getMap() {
        return mMap;
    }

    public abstract void setQrCode(@Nullable IShowQrCode QrCode);

    @Nullable
    public IShowQrCode getQrCode() {
        return mQrCode;
    }

    public abstract void setHelpCommand(@Nullable IDriverStateCommands.IHelpCommand HelpCommand);

    @Nullable
    public IDriverStateCommands.IHelpCommand getHelpCommand() {
        return mHelpCommand;
    }

    public abstract void setFreeCommand(@Nullable IDriverStateCommands.IDriverFreeCommand FreeCommand);

    @Nullable
    public IDriverStateCommands.IDriverFreeCommand getFreeCommand() {
        return mFreeCommand;
    }

    public abstract void setBusyCommand(@Nullable IDriverStateCommands.IDriverBusyCommand BusyCommand);

    @Nullable
    public IDriverStateCommands.IDriverBusyCommand getBusyCommand() {
        return mBusyCommand;
    }

    /**
     * Like every setter here, this one is abstract, and the getter below returns null until a
     * subclass stores a value.
     */
    public abstract void setSelfPlaceCommand(@Nullable IDriverStateCommands.IDriverSelfPlaceOrderCommand SelfPlaceCommand);

    @Nullable
    public IDriverStateCommands.IDriverSelfPlaceOrderCommand getSelfPlaceCommand() {
        return mSelfPlaceCommand;
    }

    public abstract void setExitBreakCommand(@Nullable IDriverStateCommands.IDriverExitBreakCommand ExitBreakCommand);

    @Nullable
    public IDriverStateCommands.IDriverExitBreakCommand getExitBreakCommand() {
        return mExitBreakCommand;
    }

    /**
     * Unlike the other variables, this one is a plain click listener rather than a command
     * interface.
     */
    public abstract void setOrdersSelectorOnClick(@Nullable android.view.View.OnClickListener OrdersSelectorOnClick);

    @Nullable
    public android.view.View.OnClickListener getOrdersSelectorOnClick() {
        return mOrdersSelectorOnClick;
    }
}
