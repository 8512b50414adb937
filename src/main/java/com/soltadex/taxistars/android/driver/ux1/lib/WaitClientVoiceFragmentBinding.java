/*
 * Declares the views and the six bindable variables of order_wait_client_voice_fragment, leaving
 * each setter to a subclass. The constructor takes the views and the included
 * OrderVoiceTopFragmentBinding from a subclass; each getter returns its field as stored, null
 * until something sets it. The static inflate and bind methods all end in inflateInternal or the
 * base bind with that layout id; the forms without a component pass DataBindingUtil's default one.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the voice variant of the waiting-for-client layout: the start, ping and
 * no-client buttons, their holder and the included voiceFragment binding.
 */
public abstract class WaitClientVoiceFragmentBinding extends ViewDataBinding {

    // views
    public final Button btnNoClientAction;
    /**
     * Like btnNoClientAction, each view field is set once by the constructor from a subclass.
     */
    public final Button btnPingClient;
    public final Button btnStartTrip;
    public final LinearLayout orderButtonsHolder;
    /**
     * The included layout's binding, passed in by the subclass constructor.
     */
    public final OrderVoiceTopFragmentBinding voiceFragment;
    /**
     * The bindable fields start null; the timers and the waiting flag are boxed, so null stays
     * distinct from 0 or false.
     */
    @Bindable
    protected com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack mVoiceBack;
    @Bindable
    protected java.lang.Long mTimerWaitClient;
    @Bindable
    protected java.lang.Long mTimerNoClient;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands mCommands;
    @Bindable
    protected java.lang.Boolean mIsWaitingClient;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder mOrder;

    @Nullable
    public com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack getVoiceBack() {
        return mVoiceBack;
    }

    @Nullable
    public java.lang.Long getTimerWaitClient() {
        return mTimerWaitClient;
    }

    @Nullable
    public java.lang.Long getTimerNoClient() {
        return mTimerNoClient;
    }

    @Nullable
    public com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands getCommands() {
        return mCommands;
    }

    @Nullable
    public java.lang.Boolean getIsWaitingClient() {
        return mIsWaitingClient;
    }

    @Nullable
    public com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder getOrder() {
        return mOrder;
    }

    /**
     * The local field count tells the base class how many observable slots the subclass registers.
     */
    protected WaitClientVoiceFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , Button btnNoClientAction
        , Button btnPingClient
        , Button btnStartTrip
        , LinearLayout orderButtonsHolder
        , OrderVoiceTopFragmentBinding voiceFragment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoClientAction = btnNoClientAction;
        this.btnPingClient = btnPingClient;
        this.btnStartTrip = btnStartTrip;
        this.orderButtonsHolder = orderButtonsHolder;
        this.voiceFragment = voiceFragment;
    }
    /**
     * Setters are abstract; only a subclass decides how a new value reaches the field and the
     * views.
     */
    public abstract void setVoiceBack(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack VoiceBack);
    public abstract void setTimerWaitClient(@Nullable java.lang.Long TimerWaitClient);
    public abstract void setTimerNoClient(@Nullable java.lang.Long TimerNoClient);
    public abstract void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands);
    public abstract void setIsWaitingClient(@Nullable java.lang.Boolean IsWaitingClient);
    public abstract void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order);
    /**
     * With attachToRoot false the view is not added to root, which then only supplies layout
     * parameters.
     */
    @NonNull
    public static WaitClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WaitClientVoiceFragmentBinding)ViewDataBinding.<WaitClientVoiceFragmentBinding>inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_wait_client_voice_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static WaitClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is inflated detached and gets no parent layout parameters.
        return (WaitClientVoiceFragmentBinding)ViewDataBinding.<WaitClientVoiceFragmentBinding>inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_wait_client_voice_fragment, null, false, component);
    }
    /**
     * The view must come from order_wait_client_voice_fragment for the binding to match.
     */
    @NonNull
    public static WaitClientVoiceFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitClientVoiceFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (WaitClientVoiceFragmentBinding)bind(component, view, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_wait_client_voice_fragment);
    }
}
