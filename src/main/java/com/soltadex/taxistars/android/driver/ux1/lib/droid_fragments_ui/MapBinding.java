/*
 * Declares the binding type for the dashboard_map_fragment layout. It exposes its three buttons,
 * the polygon checkbox and the map holder as fields, and three bindable handler variables whose
 * setters an implementation must supply. The static inflate and bind methods all pass
 * R.layout.dashboard_map_fragment to the data binding runtime and cast the result to this type.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public abstract class MapBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDashboardMapBack;
    @NonNull
    public final android.widget.Button btnDashboardMapCenterMe;
    @NonNull
    public final android.widget.Button btnDashboardMapGoogleMaps;
    @NonNull
    public final android.widget.CheckBox btnPolygonOnOff;
    @NonNull
    public final android.widget.RelativeLayout mapHolder;
    /**
     * The handler variables are written by the implementation's setters and read back through the
     * getters below.
     */
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mMapCommands;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation mStartNavigation;
    @Bindable
    protected com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mMapPresentation;

    /**
     * _localFieldCount is the number of observable listener slots the implementation tracks. The
     * views are the ones found in the layout and are fixed for the binding's lifetime.
     */
    protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         android.widget.Button btnDashboardMapBack, android.widget.Button btnDashboardMapCenterMe,
                         android.widget.Button btnDashboardMapGoogleMaps, android.widget.CheckBox btnPolygonOnOff,
                         android.widget.RelativeLayout mapHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDashboardMapBack = btnDashboardMapBack;
        this.btnDashboardMapCenterMe = btnDashboardMapCenterMe;
        this.btnDashboardMapGoogleMaps = btnDashboardMapGoogleMaps;
        this.btnPolygonOnOff = btnPolygonOnOff;
        this.mapHolder = mapHolder;
    }
    public abstract void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands);
    public abstract void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation);
    public abstract void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation);

    @Nullable
    public com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation getMapPresentation() {
        return mMapPresentation;
    }
    @Nullable
    public com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands getMapCommands() {
        return mMapCommands;
    }
    @Nullable
    public com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation getStartNavigation() {
        return mStartNavigation;
    }

    @NonNull
    public static MapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout and returns the binding object the runtime builds
        // for it.
        return (MapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_map_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_map_fragment, null, false, bindingComponent);
    }
    /**
     * Binds an already-inflated view of this layout, using the default binding component.
     */
    public static MapBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the runtime builds the binding that belongs to
        // dashboard_map_fragment for this view.
        return (MapBinding)bind(bindingComponent, view, R.layout.dashboard_map_fragment);
    }
}
