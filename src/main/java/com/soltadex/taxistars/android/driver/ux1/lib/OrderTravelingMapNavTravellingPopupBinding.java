/*
 * Declares typed view handles and bindable values for the order_map_nav_traveling_popup layout,
 * along with static ways to obtain a binding for it. inflate builds a new view tree from that
 * layout, while bind wraps a tree that already exists. The setters are abstract, and
 * OrderTravelingMapNavTravellingPopupBindingImpl implements them by storing the value, marking it
 * dirty and requesting a rebind. The getters return whatever was last stored.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderTravelingMapNavTravellingPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imgBtnActionCenterEndPoint;
    @NonNull
    public final ImageButton imgBtnActionCenterRoute;
    @NonNull
    public final ImageButton imgBtnActionNav;
    /**
     * These fields are written by the subclass setters and returned unchanged by the getters
     * below. Each starts as null.
     */
    @Bindable
    protected IMapCommands mMapCommands;
    @Bindable
    protected BaseOrder mOrder;
    @Bindable
    protected OnStartNavigation mStartNavigation;
    @Bindable
    protected Boolean mIsNavEnabled;
    /**
     * The buttons are taken in end-point, route, navigation order and must already be views from
     * the inflated tree. _localFieldCount goes straight to ViewDataBinding.
     */
    protected OrderTravelingMapNavTravellingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgBtnActionCenterEndPoint, ImageButton imgBtnActionCenterRoute, ImageButton imgBtnActionNav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtnActionCenterEndPoint = imgBtnActionCenterEndPoint;
        this.imgBtnActionCenterRoute = imgBtnActionCenterRoute;
        this.imgBtnActionNav = imgBtnActionNav;
    }
    public abstract void setMapCommands(@Nullable IMapCommands MapCommands);
    @Nullable
    public IMapCommands getMapCommands() {
        return mMapCommands;
    }
    public abstract void setOrder(@Nullable BaseOrder Order);
    @Nullable
    public BaseOrder getOrder() {
        return mOrder;
    }
    public abstract void setStartNavigation(@Nullable OnStartNavigation StartNavigation);
    @Nullable
    public OnStartNavigation getStartNavigation() {
        return mStartNavigation;
    }
    public abstract void setIsNavEnabled(@Nullable Boolean IsNavEnabled);
    @Nullable
    public Boolean getIsNavEnabled() {
        return mIsNavEnabled;
    }
    @NonNull
    public static OrderTravelingMapNavTravellingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTravelingMapNavTravellingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root. root, when given, also
        // supplies layout parameters to the inflater.
        return ViewDataBinding.<OrderTravelingMapNavTravellingPopupBinding>inflateInternal(inflater, R.layout.order_map_nav_traveling_popup, root, attachToRoot, component);
    }
    @NonNull
    public static OrderTravelingMapNavTravellingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTravelingMapNavTravellingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderTravelingMapNavTravellingPopupBinding>inflateInternal(inflater, R.layout.order_map_nav_traveling_popup, null, false, component);
    }
    /**
     * view must be the root of an already inflated order_map_nav_traveling_popup tree.
     */
    public static OrderTravelingMapNavTravellingPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderTravelingMapNavTravellingPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this binding type.
        return (OrderTravelingMapNavTravellingPopupBinding)bind(component, view, R.layout.order_map_nav_traveling_popup);
    }
}
