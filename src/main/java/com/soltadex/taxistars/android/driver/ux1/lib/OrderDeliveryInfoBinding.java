package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

/**
 * Base for the delivery order card. It holds the views of order_info_delivery_details and two
 * bound variables, callback and order. Setters are left to the subclass, which stores the value,
 * marks it dirty and schedules a rebind.
 */
public abstract class OrderDeliveryInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView clientName;
    @NonNull
    public final TextView descriptionDeliveryText;
    @NonNull
    public final ConstraintLayout driverInfoHolder;
    @NonNull
    public final Button goToUrlButton;
    @NonNull
    public final Guideline guidelineDesc;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final ImageView prefsElPayment;
    @Bindable
    protected DriverOrderStateURLCallbackBean mCallback;
    @Bindable
    protected BaseOrder mOrder;
    /**
     * _localFieldCount is the number of observable fields the subclass registers listeners on.
     */
    protected OrderDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clientName, TextView descriptionDeliveryText, ConstraintLayout driverInfoHolder
        , Button goToUrlButton, Guideline guidelineDesc, TextView messageTextView
        , ImageView prefsElPayment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientName = clientName;
        this.descriptionDeliveryText = descriptionDeliveryText;
        this.driverInfoHolder = driverInfoHolder;
        this.goToUrlButton = goToUrlButton;
        this.guidelineDesc = guidelineDesc;
        this.messageTextView = messageTextView;
        this.prefsElPayment = prefsElPayment;
    }
    /**
     * The views change on the next bind, not during this call.
     */
    public abstract void setCallback(@Nullable DriverOrderStateURLCallbackBean Callback);
    @Nullable
    public DriverOrderStateURLCallbackBean getCallback() {
        return mCallback;
    }
    public abstract void setOrder(@Nullable BaseOrder Order);
    @Nullable
    public BaseOrder getOrder() {
        return mOrder;
    }
    @NonNull
    public static OrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't use Data Binding.
     * This is due to the inability for the compiler to perform type intersection on JAR modules.
     */
    @NonNull
    @Deprecated
    public static OrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OrderDeliveryInfoBinding>inflateInternal(inflater, R.layout.order_info_delivery_details, root, attachToRoot, component);
    }
    @NonNull
    public static OrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't use Data Binding.
     * This is due to the inability for the compiler to perform type intersection on JAR modules.
     */
    @NonNull
    @Deprecated
    public static OrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OrderDeliveryInfoBinding>inflateInternal(inflater, R.layout.order_info_delivery_details, null, false, component);
    }
    @NonNull
    public static OrderDeliveryInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't use Data Binding.
     * This is due to the inability for the compiler to perform type intersection on JAR modules.
     */
    @NonNull
    @Deprecated
    public static OrderDeliveryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderDeliveryInfoBinding)bind(component, view, R.layout.order_info_delivery_details);
    }
}
