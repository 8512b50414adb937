/*
 * Declares the common shape of the order-info panel binding: seven view references from the
 * order_map_info_fragment layout, four bindable values (distance, timer, map presentation, order)
 * with getters, and abstract setters that a concrete binding implements to mark and redraw the
 * matching views. The static inflate and bind methods inflate or attach that layout through the
 * data binding library and cast the result to this type, using the default binding component when
 * none is passed. The incoming-order screen holds one of these as its included panel and feeds it
 * values through the setters.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderMapInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addressHolder;
    @NonNull
    public final android.widget.LinearLayout backButtonHolder;
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.TextView messageTextView;
    @NonNull
    public final android.widget.TextView txtDistanceToStart;
    @NonNull
    public final com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView txtStartAddress;
    @NonNull
    public final android.widget.TextView txtTimer;
    /**
     * Each getter returns whatever the concrete binding's setter last stored here, which may be
     * null.
     */
    @Bindable
    protected java.lang.Integer mDistance;
    @Bindable
    protected java.lang.Long mTimer;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mMapPresentation;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder mOrder;

    /**
     * Called by a concrete binding with the views it found; _localFieldCount is the number of
     * observed fields that binding tracks.
     */
    protected OrderMapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addressHolder
        , android.widget.LinearLayout backButtonHolder
        , android.widget.Button btnBack
        , android.widget.TextView messageTextView
        , android.widget.TextView txtDistanceToStart
        , com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView txtStartAddress
        , android.widget.TextView txtTimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressHolder = addressHolder;
        this.backButtonHolder = backButtonHolder;
        this.btnBack = btnBack;
        this.messageTextView = messageTextView;
        this.txtDistanceToStart = txtDistanceToStart;
        this.txtStartAddress = txtStartAddress;
        this.txtTimer = txtTimer;
    }
    /**
     * The setters are abstract so that each concrete binding decides which dirty bit a value sets
     * and which views it redraws.
     */
    public abstract void setDistance(@Nullable java.lang.Integer Distance);
    @Nullable
    public java.lang.Integer getDistance() {
        return mDistance;
    }
    public abstract void setTimer(@Nullable java.lang.Long Timer);
    @Nullable
    public java.lang.Long getTimer() {
        return mTimer;
    }
    public abstract void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation);
    @Nullable
    public com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation getMapPresentation() {
        return mMapPresentation;
    }
    public abstract void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order);
    @Nullable
    public com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder getOrder() {
        return mOrder;
    }

    /**
     * Inflates order_map_info_fragment under root, attaching it only when attachToRoot is true,
     * with the default binding component.
     */
    @NonNull
    public static OrderMapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderMapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OrderMapInfoBinding) ViewDataBinding.inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_map_info_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static OrderMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderMapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (OrderMapInfoBinding) ViewDataBinding.inflateInternal(inflater, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_map_info_fragment, null, false, bindingComponent);
    }
    /**
     * Binds a view that already holds this layout, using the default binding component.
     */
    @NonNull
    public static OrderMapInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderMapInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderMapInfoBinding)bind(bindingComponent, view, com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_map_info_fragment);
    }
}
