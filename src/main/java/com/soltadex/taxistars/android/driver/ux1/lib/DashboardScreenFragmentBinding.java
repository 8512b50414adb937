/*
 * Declares the data binding type for the dashboard_screen_fragment layout: two FrameLayout
 * containers, a nested dashboard binding and protected bindable fields for driver state, commands,
 * map and QR code. Getters return these fields directly, while the setters are abstract and left
 * to a subclass, which decides how a change reaches the views. The static inflate and bind methods
 * resolve the binding through ViewDataBinding with this layout's resource id, and use
 * DataBindingUtil's default component unless one is passed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public abstract class DashboardScreenFragmentBinding extends ViewDataBinding {

    /**
     * These views come from the constructor and are final, so a binding instance keeps the same
     * containers for its whole life.
     */
    public final FrameLayout dashboardBottom;
    public final FrameLayout dashboardTop;

    /**
     * The nested binding is public and final, which gives callers direct access to its own
     * setters.
     */
    public final DashBoardMainFragmentBinding includes;

    /**
     * These fields are protected so the subclass setters can write them; the getters below read
     * them with no locking or copying.
     */
    @Bindable
    protected IDriverStateCommands.IDriverSelfPlaceOrderCommand mSelfPlaceCommand;
    @Bindable
    protected IDriverStateCommands.IDriverBusyCommand mBusyCommand;
    @Bindable
    protected OnBanStateChanged mBanListener;
    @Bindable
    protected String mState;
    @Bindable
    protected DriverBeanWraper mDrvBean;
    @Bindable
    protected DriverStatesCommands mCommands;
    @Bindable
    protected IMapPresentation mMap;
    @Bindable
    protected IDriverStateCommands.IHelpCommand mHelpCommand;
    @Bindable
    protected IDriverStateCommands.IDriverFreeCommand mFreeCommand;
    @Bindable
    protected IDriverStateCommands.IDriverExitBreakCommand mExitBreakCommand;
    @Bindable
    protected IMenuRequestCommands.IReqestZoneLoad mOnRequestZoneLoad;
    @Bindable
    protected View.OnClickListener mOrdersSelectorOnClick;
    @Bindable
    protected IShowQrCode mQrCode;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observable
     * registration slots from it.
     */
    protected DashboardScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout dashboardBottom, FrameLayout dashboardTop, DashBoardMainFragmentBinding includes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardBottom = dashboardBottom;
        this.dashboardTop = dashboardTop;
        this.includes = includes;
    }

    public String getState() {
        return mState;
    }
    public DriverBeanWraper getDrvBean() {
        return mDrvBean;
    }
    public OnBanStateChanged getBanListener() {
        return mBanListener;
    }
    public DriverStatesCommands getCommands() {
        return mCommands;
    }
    public IMapPresentation getMap() {
        return mMap;
    }

    public IShowQrCode getQrCode() {
        return mQrCode;
    }
    public IDriverStateCommands.IHelpCommand getHelpCommand() {
        return mHelpCommand;
    }
    public IDriverStateCommands.IDriverFreeCommand getFreeCommand() {
        return mFreeCommand;
    }
    public IDriverStateCommands.IDriverBusyCommand getBusyCommand() {
        return mBusyCommand;
    }
    public IDriverStateCommands.IDriverSelfPlaceOrderCommand getSelfPlaceCommand() {
        return mSelfPlaceCommand;
    }
    public IDriverStateCommands.IDriverExitBreakCommand getExitBreakCommand() {
        return mExitBreakCommand;
    }
    public IMenuRequestCommands.IReqestZoneLoad getOnRequestZoneLoad() {
        return mOnRequestZoneLoad;
    }
    public View.OnClickListener getOrdersSelectorOnClick() {
        return mOrdersSelectorOnClick;
    }
    /**
     * The setters are abstract, so whether a value triggers a rebind, a notification or nothing at
     * all depends on the subclass.
     */
    public abstract void setSelfPlaceCommand(@Nullable IDriverStateCommands.IDriverSelfPlaceOrderCommand selfPlaceCommand);
    public abstract void setBusyCommand(@Nullable IDriverStateCommands.IDriverBusyCommand commands);
    public abstract void setBanListener(@Nullable OnBanStateChanged listener);
    public abstract void setState(@Nullable String state);
    public abstract void setDrvBean(@Nullable DriverBeanWraper bean);
    public abstract void setCommands(DriverStatesCommands commands);
    public abstract void setMap(IMapPresentation map);
    public abstract void setHelpCommand(@Nullable IDriverStateCommands.IHelpCommand commands);
    public abstract void setFreeCommand(@Nullable IDriverStateCommands.IDriverFreeCommand commands);
    public abstract void setExitBreakCommand(@Nullable IDriverStateCommands.IDriverExitBreakCommand commands);
    public abstract void setOnRequestZoneLoad(@Nullable IMenuRequestCommands.IReqestZoneLoad onRequestZoneLoad);
    public abstract void setQrCode(@Nullable IShowQrCode showQrCode);
    public abstract void setOrdersSelectorOnClick(@Nullable View.OnClickListener ordersSelectorOnClick);

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot true, the inflated view
     * is added to root.
     */
    @NonNull
    public static DashboardScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dashboard_screen_fragment and returns its binding, which is
        // cast to this type.
        return (DashboardScreenFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.dashboard_screen_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root view.
     */
    @NonNull
    public static DashboardScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DashboardScreenFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.dashboard_screen_fragment, null, false, component);
    }
    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    @NonNull
    public static DashboardScreenFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind of ViewDataBinding returns the binding for this layout id; the result is
        // cast to this type.
        return (DashboardScreenFragmentBinding)bind(component, view, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.dashboard_screen_fragment);
    }



}
