/*
 * Base type for the travelling top bar binding. It holds four views and four bindable variables
 * (voice-button flag, text color, order and description) with their getters, and leaves the
 * setters abstract for OrderTopTravellingFragmentBindingImpl to fill in. The static inflate and
 * bind methods all end in ViewDataBinding calls on R.layout.order_top_travelling_fragment and cast
 * the result to this type; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderTopTravellingFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView logo;
    @NonNull
    public final RelativeLayout topbar;
    @NonNull
    public final AppCompatTextView txtDescription;
    @NonNull
    public final LinearLayout voiceButtonHolder;

    // variables
    @Bindable
    protected boolean mIsVoiceButtonVisible;
    /**
     * The concrete binding turns this flag into VISIBLE or GONE for voiceButtonHolder.
     */
    public  boolean getIsVoiceButtonVisible() {
        return mIsVoiceButtonVisible;
    }
    /**
     * The concrete binding reads this as a color resource id, not as a color value.
     */
    @Bindable
    protected Integer mTextColor;
    public  Integer getTextColor() {
        return mTextColor;
    }
    @Bindable
    protected BaseOrder mOrder;
    public  BaseOrder getOrder() {
        return mOrder;
    }
    @Bindable
    protected String mDescription;
    public  String getDescription() {
        return mDescription;
    }

    // Property setters
    public abstract void setIsVoiceButtonVisible(boolean IsVoiceButtonVisible);
    public abstract void setTextColor(@Nullable Integer TextColor);
    public abstract void setOrder(@Nullable BaseOrder Order);
    public abstract void setDescription(@Nullable String Description);

    /**
     * Called by the concrete binding with views taken from its mapped array; the local field count
     * tells ViewDataBinding how many observable fields to track.
     */
    protected OrderTopTravellingFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView logo
        , @NonNull RelativeLayout topbar
        , @NonNull AppCompatTextView txtDescription
        , @NonNull LinearLayout voiceButtonHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.topbar = topbar;
        this.txtDescription = txtDescription;
        this.voiceButtonHolder = voiceButtonHolder;
    }

    @NonNull
    public static OrderTopTravellingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTopTravellingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OrderTopTravellingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_top_travelling_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OrderTopTravellingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTopTravellingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return (OrderTopTravellingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_top_travelling_fragment, null, false, component);
    }

    public static OrderTopTravellingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderTopTravellingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes it came from
        // order_top_travelling_fragment.
        return (OrderTopTravellingFragmentBinding)bind(component, view, R.layout.order_top_travelling_fragment);
    }
}
