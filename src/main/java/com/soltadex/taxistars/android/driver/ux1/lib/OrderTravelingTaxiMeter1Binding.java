/*
 * Declares the typed view handles for the taxi meter layout, a bound DriverBeanWraper value and
 * static entry points that create a binding for R.layout.order_traveling_taxi_meter_fragment1. The
 * inflate overloads go through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * tree that has already been inflated. Both paths return a concrete subclass, whose constructor
 * passes the located views down to the protected constructor here. A subclass must implement
 * setDrvBean, while getDrvBean simply returns the field that setter is expected to fill.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

/**
 * Callers work with this abstract type; which concrete subclass they get is decided when the
 * layout is inflated or bound.
 */
public abstract class OrderTravelingTaxiMeter1Binding extends ViewDataBinding {
    @NonNull
    public final Button btnEndTrip;
    @NonNull
    public final FrameLayout fragmentHost;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline8;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout maxiMeterLayout;
    @NonNull
    public final android.widget.LinearLayout orderButtonsHolder;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final AppCompatTextView textView9;
    /**
     * This is the nested binding of an included layout rather than a View, so its own views are
     * reached through it.
     */
    @NonNull
    public final com.soltadex.taxistars.android.driver.ux1.lib.OrderTopFragmentBinding topFragment;
    @NonNull
    public final AppCompatTextView txtDistance;
    @NonNull
    public final AppCompatTextView txtDistanceLabel;
    @NonNull
    public final AppCompatTextView txtPriceLabel;
    @NonNull
    public final TextView txtTariffName;
    @NonNull
    public final AppCompatTextView txtTime;
    @NonNull
    public final AppCompatTextView txtTimeLabel;
    @NonNull
    public final TextView txtTripTimer;
    @Bindable
    protected DriverBeanWraper mDrvBean;

    /**
     * Receives views the subclass has already located and cast, so the parameter order is a
     * contract with every subclass constructor.
     */
    protected OrderTravelingTaxiMeter1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnEndTrip
        , FrameLayout fragmentHost
        , androidx.constraintlayout.widget.Guideline guideline1
        , androidx.constraintlayout.widget.Guideline guideline7
        , androidx.constraintlayout.widget.Guideline guideline8
        , androidx.constraintlayout.widget.ConstraintLayout maxiMeterLayout
        , android.widget.LinearLayout orderButtonsHolder
        , TextView textView11
        , TextView textView12
        , TextView textView7
        , AppCompatTextView textView9
        , com.soltadex.taxistars.android.driver.ux1.lib.OrderTopFragmentBinding topFragment
        , AppCompatTextView txtDistance
        , AppCompatTextView txtDistanceLabel
        , AppCompatTextView txtPriceLabel
        , TextView txtTariffName
        , AppCompatTextView txtTime
        , AppCompatTextView txtTimeLabel
        , TextView txtTripTimer
    ) {
        // _localFieldCount tells the base binding how many observable slots the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEndTrip = btnEndTrip;
        this.fragmentHost = fragmentHost;
        this.guideline1 = guideline1;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.maxiMeterLayout = maxiMeterLayout;
        this.orderButtonsHolder = orderButtonsHolder;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.topFragment = topFragment;
        this.txtDistance = txtDistance;
        this.txtDistanceLabel = txtDistanceLabel;
        this.txtPriceLabel = txtPriceLabel;
        this.txtTariffName = txtTariffName;
        this.txtTime = txtTime;
        this.txtTimeLabel = txtTimeLabel;
        this.txtTripTimer = txtTripTimer;
    }
    /**
     * Declared abstract so each layout implementation decides whether a new value marks anything
     * dirty.
     */
    public abstract void setDrvBean(@Nullable DriverBeanWraper DrvBean);
    @Nullable
    public DriverBeanWraper getDrvBean() {
        return mDrvBean;
    }
    @NonNull
    public static OrderTravelingTaxiMeter1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTravelingTaxiMeter1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent is used only for layout parameters and the new
        // view is not added to it.
        return ViewDataBinding.<OrderTravelingTaxiMeter1Binding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_fragment1, root, attachToRoot, component);
    }
    @NonNull
    public static OrderTravelingTaxiMeter1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTravelingTaxiMeter1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<OrderTravelingTaxiMeter1Binding>inflateInternal(inflater, R.layout.order_traveling_taxi_meter_fragment1, null, false, component);
    }
    public static OrderTravelingTaxiMeter1Binding bind(@NonNull android.view.View view) {
        // Wraps an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderTravelingTaxiMeter1Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects the view to be the root of this layout, since the result is cast to this type.
        return (OrderTravelingTaxiMeter1Binding)bind(component, view, R.layout.order_traveling_taxi_meter_fragment1);
    }
}
