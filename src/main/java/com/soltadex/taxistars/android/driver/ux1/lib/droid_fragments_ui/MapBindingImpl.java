/*
 * Wires three map buttons to handler variables. Each button gets one click listener, created once
 * in the constructor with a source id of 1, 2 or 3. _internalCallbackOnClick routes each click by
 * that id to the handler variable as it stands at click time, and does nothing if that variable is
 * null. Because listeners are only attached on the invalidateAll bit, the setters just store the
 * variable and mark it dirty. The layout has no observable fields, so onFieldChange always returns
 * false.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class MapBindingImpl extends MapBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox is found by id in slot 4, so only slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.btnPolygonOnOff, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The source ids given to these listeners (1, 2 and 3) select the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public MapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 for the tagged views and 4 for btnPolygonOnOff.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing in this layout is observable. Slots 3, 2 and 1 become
        // back, center-me and maps buttons respectively.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.btnDashboardMapBack.setTag(null);
        this.btnDashboardMapCenterMe.setTag(null);
        this.btnDashboardMapGoogleMaps.setTag(null);
        this.mapHolder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, so the first executeBindings pass has non-null listeners
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings checks, so this is what makes the listeners
                // get attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.startNavigation == variableId) {
            setStartNavigation((com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation) variable);
        }
        else if (BR.mapPresentation == variableId) {
            setMapPresentation((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 set by these setters are never tested in executeBindings. A new
     * handler still takes effect because the callbacks read the field at click time.
     */
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    /**
     * No listener slots are registered in this layout, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        // Listeners are set only on invalidateAll. Back uses mCallback19 (id 3, hideMap),
        // center-me uses mCallback18 (id 2, cmdCenterMe(true)), and the maps button uses
        // mCallback17 (id 1, startNavigation).
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDashboardMapBack.setOnClickListener(mCallback19);
            this.btnDashboardMapCenterMe.setOnClickListener(mCallback18);
            this.btnDashboardMapGoogleMaps.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener at construction. An id outside 1 to 3 falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // startNavigation.startNavigation()
                com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
                boolean startNavigationJavaLangObjectNull = false;

                // A click that arrives before startNavigation is set is ignored instead of
                // throwing.
                startNavigationJavaLangObjectNull = (startNavigation) != (null);
                if (startNavigationJavaLangObjectNull) {



                    startNavigation.startNavigation();
                }
                break;
            }
            case 2: {
                // mapCommands.cmdCenterMe(true)
                com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
                // mapCommands != null
                boolean mapCommandsJavaLangObjectNull = false;
                // The field is read into a local first, so the null check and the call see the
                // same reference.
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterMe(true);
                }
                break;
            }
            case 3: {
                // mapPresentation.hideMap()
                com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
                // mapPresentation != null
                boolean mapPresentationJavaLangObjectNull = false;
                // A null mapPresentation makes the back button do nothing.
                mapPresentationJavaLangObjectNull = (mapPresentation) != (null);
                if (mapPresentationJavaLangObjectNull) {


                    mapPresentation.hideMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapCommands
        flag 1 (0x2L): startNavigation
        flag 2 (0x4L): mapPresentation
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
