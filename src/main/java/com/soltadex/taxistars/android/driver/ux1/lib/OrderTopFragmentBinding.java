/*
 * Declares the view fields and bindable variables of the order_top_fragment layout, plus the
 * static factories that inflate or bind it. The setters for the order and voice-button visibility
 * are abstract and left to a subclass. Each factory without a component argument uses
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one.
 * bind attaches the binding to a view that has already been inflated.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderTopFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout hostInfo;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView serviceIcon;
    @NonNull
    public final LinearLayout serviceImageAndName;
    @NonNull
    public final LinearLayout tariffPriceHolder;
    @NonNull
    public final RelativeLayout topbar;
    @NonNull
    public final AppCompatTextView txtDescription;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtPriceLabel;
    @NonNull
    public final LinearLayout voiceButtonHolder;
    /**
     * Both bindable fields are read back by the getters below. mIsVoiceButtonVisible stays false
     * until a setter stores a value.
     */
    @Bindable
    protected BaseOrder mOrder;
    @Bindable
    protected boolean mIsVoiceButtonVisible;

    /**
     * Receives the views already located in the inflated layout, in a fixed order.
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    protected OrderTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout hostInfo
        , ImageView logo
        , ImageView serviceIcon
        , LinearLayout serviceImageAndName
        , LinearLayout tariffPriceHolder
        , RelativeLayout topbar
        , AppCompatTextView txtDescription
        , TextView txtPrice
        , TextView txtPriceLabel
        , LinearLayout voiceButtonHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hostInfo = hostInfo;
        this.logo = logo;
        this.serviceIcon = serviceIcon;
        this.serviceImageAndName = serviceImageAndName;
        this.tariffPriceHolder = tariffPriceHolder;
        this.topbar = topbar;
        this.txtDescription = txtDescription;
        this.txtPrice = txtPrice;
        this.txtPriceLabel = txtPriceLabel;
        this.voiceButtonHolder = voiceButtonHolder;
    }
    /**
     * getOrder returns null until an implementation of this setter stores an order.
     */
    public abstract void setOrder(@Nullable BaseOrder Order);
    @Nullable
    public BaseOrder getOrder() {
        return mOrder;
    }

    public abstract void setIsVoiceButtonVisible(boolean IsVoiceButtonVisible);
    public boolean getIsVoiceButtonVisible() {
        return mIsVoiceButtonVisible;
    }

    @NonNull
    public static OrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OrderTopFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_top_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the view is inflated detached, without layout parameters from any
        // parent.
        return (OrderTopFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_top_fragment, null, false, component);
    }
    /**
     * Binds a view already inflated from order_top_fragment, using the default component.
     */
    public static OrderTopFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderTopFragmentBinding)bind(component, view, R.layout.order_top_fragment);
    }
}
