/*
 * Declares the views and bindable values of the voice variant of the driving-to-client screen,
 * plus the factories that build a binding from the order_driving_to_client_voice_fragment layout.
 * A subclass receives the views through the constructor and must implement every setter, which is
 * where dirty tracking and view updates take place. The getters only return the protected fields,
 * so they give the last value set, which may not yet be on screen until the next rebind.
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

public abstract class DrivingToClientVoiceFragmentBinding extends ViewDataBinding {

    // views
    public final Button btnOnStart;
    public final Button btnReject;
    public final Button etaButton;
    public final LinearLayout orderButtonsHolder;
    /**
     * Binding of the included top layout; the subclass passes order and voiceBack into it.
     */
    public final OrderVoiceTopFragmentBinding voiceFragment;
    @Bindable
    protected com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager mEtaManager;
    @Bindable
    protected com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup mRejectManager;
    @Bindable
    protected java.lang.Boolean mIsEtaButtonShowed;
    @Bindable
    protected java.lang.Integer mEta;
    @Bindable
    protected java.lang.Long mTimer;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands mCommands;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder mOrder;
    @Bindable
    protected com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack mVoiceBack;

    @Nullable
    public com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager getEtaManager() {
        return mEtaManager;
    }

    @Nullable
    public com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup getRejectManager() {
        return mRejectManager;
    }

    @Nullable
    public java.lang.Boolean getIsEtaButtonShowed() {
        return mIsEtaButtonShowed;
    }

    @Nullable
    public java.lang.Integer getEta() {
        return mEta;
    }

    @Nullable
    public java.lang.Long getTimer() {
        return mTimer;
    }

    @Nullable
    public com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands getCommands() {
        return mCommands;
    }

    @Nullable
    public com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder getOrder() {
        return mOrder;
    }

    @Nullable
    public com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack getVoiceBack() {
        return mVoiceBack;
    }

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The
     * view references are final and fixed at construction.
     */
    protected DrivingToClientVoiceFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , Button btnOnStart
        , Button btnReject
        , Button etaButton
        , LinearLayout orderButtonsHolder
        , OrderVoiceTopFragmentBinding voiceFragment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOnStart = btnOnStart;
        this.btnReject = btnReject;
        this.etaButton = etaButton;
        this.orderButtonsHolder = orderButtonsHolder;
        this.voiceFragment = voiceFragment;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind, so a view changes only
     * after the next binding pass.
     */
    public abstract void setEtaManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager EtaManager);
    public abstract void setRejectManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup RejectManager);
    public abstract void setIsEtaButtonShowed(@Nullable java.lang.Boolean IsEtaButtonShowed);
    public abstract void setEta(@Nullable java.lang.Integer Eta);
    public abstract void setTimer(@Nullable java.lang.Long Timer);
    public abstract void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands Commands);
    public abstract void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order);
    public abstract void setVoiceBack(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack VoiceBack);
    @NonNull
    public static DrivingToClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrivingToClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding created for it.
        return (DrivingToClientVoiceFragmentBinding)ViewDataBinding.<DrivingToClientVoiceFragmentBinding>inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_driving_to_client_voice_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static DrivingToClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrivingToClientVoiceFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // somewhere.
        return (DrivingToClientVoiceFragmentBinding)ViewDataBinding.<DrivingToClientVoiceFragmentBinding>inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_driving_to_client_voice_fragment, null, false, component);
    }
    @NonNull
    public static DrivingToClientVoiceFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrivingToClientVoiceFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DrivingToClientVoiceFragmentBinding)bind(component, view, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_driving_to_client_voice_fragment);
    }
}
