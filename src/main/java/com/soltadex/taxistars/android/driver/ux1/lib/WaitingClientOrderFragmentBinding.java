/*
 * Declares the binding contract for the waiting-client order screen. It holds view references
 * fixed at construction, plus bindable timer, waiting-flag, commands and order values exposed
 * through getters, and abstract setters that a subclass implements to push changes to the views.
 * Static inflate and bind helpers create or attach an instance for the
 * order_waiting_client_fragment layout, using the default binding component when none is passed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class WaitingClientOrderFragmentBinding extends ViewDataBinding {

    //region Bindable Parameters

    @Bindable
    protected Long mTimerWaitClient;

    /**
     * The bindable fields are protected so a subclass setter can write them directly before
     * marking its own dirty bits.
     */
    @Bindable
    protected Long mTimerNoClient;

    @Bindable
    protected Boolean mIsWaitingClient;

    @Bindable
    protected ICurrentOrderCommands.ICurrentOrderWaitingClientCommands mCommands;

    public Long getTimerWaitClient() {
        return mTimerWaitClient;
    }

    /**
     * The setters are abstract, so each subclass decides which views a new value touches and
     * whether it triggers a rebind. The getters only return the last stored value.
     */
    public abstract void setTimerWaitClient(@Nullable Long timerWaitClient);

    public Long getTimerNoClient() {
        return mTimerNoClient;
    }

    public abstract void setTimerNoClient(@Nullable Long timerNoClient);

    public Boolean getIsWaitingClient() {
        return mIsWaitingClient;
    }

    public abstract void setIsWaitingClient(@Nullable Boolean isWaitingClient);

    public ICurrentOrderCommands.ICurrentOrderWaitingClientCommands getCommands() {
        return mCommands;
    }

    public abstract void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands);

    @Bindable
    protected BaseOrder mOrder;

    /**
     * Each stored value starts as null until its setter runs, so callers of these getters must
     * handle null.
     */
    @Nullable
    public BaseOrder getOrder() {
        return mOrder;
    }

    public abstract void setOrder(@Nullable BaseOrder order);

    //endregion

    public final Button btnNoClientAction;
    public final Button btnPingClient;
    public final Button btnStartTrip;
    public final LinearLayout orderButtonsHolder;

    /**
     * localeFieldCount is passed to the base class as the number of observable fields the subclass
     * will watch. The view references are stored exactly as given, already cast by the subclass
     * from its bindings array.
     */
    protected WaitingClientOrderFragmentBinding(Object bindingComponent, View root, int localeFieldCount
            , Button btnNoClientAction
            , Button btnPingClient
            , Button btnStartTrip
            , LinearLayout orderButtonsHolder
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.btnNoClientAction = btnNoClientAction;
        this.btnPingClient = btnPingClient;
        this.btnStartTrip = btnStartTrip;
        this.orderButtonsHolder = orderButtonsHolder;
    }

    @NonNull
    public static WaitingClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitingClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<WaitingClientOrderFragmentBinding>inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_waiting_client_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WaitingClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitingClientOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so no container layout parameters are applied and the caller
        // must attach the returned root view.
        return ViewDataBinding.<WaitingClientOrderFragmentBinding>inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_waiting_client_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static WaitingClientOrderFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitingClientOrderFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated; the cast relies on that view coming from
        // order_waiting_client_fragment.
        return (WaitingClientOrderFragmentBinding)bind(bindingComponent, view, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_waiting_client_fragment);
    }
}
