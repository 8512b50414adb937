package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

/**
 * Base for the order info screen, inflated from order_info_frgament. It exposes the layout's views
 * as fields and holds three bound variables: model, order and map presentation. The setters are
 * abstract, and each getter returns the last value set, or null before any set.
 */
public abstract class OrderInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraint1;
    @NonNull
    public final TextView dateAndTime;
    @NonNull
    public final LinearLayout dateAndTimeInfoHolder;
    @NonNull
    public final TextView dateAndTimeTextView;
    @NonNull
    public final ScrollTextView endPointTextView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final FrameLayout hostInfo;
    @NonNull
    public final FrameLayout hostOrderType;
    @NonNull
    public final LinearLayout mapLayout;
    @NonNull
    public final LinearLayout startPointInfoHolder;
    @NonNull
    public final ScrollTextView startPointTextView;
    @NonNull
    public final TextView txtOrderWhen;
    @Bindable
    protected DriverModel mModel;
    @Bindable
    protected BaseOrder mOrder;
    @Bindable
    protected IMapPresentation mMapPresentationInstance;
    /**
     * The views arrive already resolved from the layout's bindings array. _localFieldCount is the
     * number of observable fields the subclass will watch.
     */
    protected OrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraint1, TextView dateAndTime, LinearLayout dateAndTimeInfoHolder
        , TextView dateAndTimeTextView, ScrollTextView endPointTextView,
        Guideline guideline, Guideline guideline1, Guideline guideline2, Guideline guideline3,
        FrameLayout hostInfo, FrameLayout hostOrderType, LinearLayout mapLayout,
        LinearLayout startPointInfoHolder, ScrollTextView startPointTextView, TextView txtOrderWhen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint1 = constraint1;
        this.dateAndTime = dateAndTime;
        this.dateAndTimeInfoHolder = dateAndTimeInfoHolder;
        this.dateAndTimeTextView = dateAndTimeTextView;
        this.endPointTextView = endPointTextView;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.hostInfo = hostInfo;
        this.hostOrderType = hostOrderType;
        this.mapLayout = mapLayout;
        this.startPointInfoHolder = startPointInfoHolder;
        this.startPointTextView = startPointTextView;
        this.txtOrderWhen = txtOrderWhen;
    }
    public abstract void setModel(@Nullable DriverModel Model);
    @Nullable
    public DriverModel getModel() {
        return mModel;
    }
    public abstract void setOrder(@Nullable BaseOrder Order);
    @Nullable
    public BaseOrder getOrder() {
        return mOrder;
    }
    public abstract void setMapPresentationInstance(@Nullable IMapPresentation MapPresentationInstance);
    @Nullable
    public IMapPresentation getMapPresentationInstance() {
        return mMapPresentationInstance;
    }
    @NonNull
    public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't use Data Binding.
     * This is due to the inability for the compiler to perform type intersection on JAR modules.
     */
    @NonNull
    @Deprecated
    public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OrderInfoBinding>inflateInternal(inflater, R.layout.order_info_frgament, root, attachToRoot, component);
    }
    @NonNull
    public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't use Data Binding.
     * This is due to the inability for the compiler to perform type intersection on JAR modules.
     */
    @NonNull
    @Deprecated
    public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OrderInfoBinding>inflateInternal(inflater, R.layout.order_info_frgament, null, false, component);
    }
    @NonNull
    public static OrderInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't use Data Binding.
     * This is due to the inability for the compiler to perform type intersection on JAR modules.
     */
    @NonNull
    @Deprecated
    public static OrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderInfoBinding)bind(component, view, R.layout.order_info_frgament);
    }
}
