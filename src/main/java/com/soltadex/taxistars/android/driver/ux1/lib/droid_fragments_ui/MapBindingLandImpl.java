/*
 * Binds a map layout's buttons to three nullable handler objects that the host sets, and routes
 * each button click to one of them. The constructor maps the view tree into five slots, creates
 * three click callbacks numbered 1 to 3, and marks the binding dirty. Each setter stores a
 * handler, sets its own dirty bit and requests a rebind. executeBindings attaches the click
 * listeners only when bit 0x8 is set, which only invalidateAll does, so a click reads whichever
 * handler is stored at that moment. mDirtyFlags is read and written only while synchronized on
 * this instance.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class MapBindingLandImpl extends MapBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The polygon toggle is found by its id and placed in slot 4; it gets no click callback
        // here, so its behaviour must be wired by the host.
        sViewsWithIds.put(R.id.btnPolygonOnOff, 4);
    }
    // listeners
    private final View.OnClickListener mCallback32;
    /**
     * Callback number 1 drives the Google Maps button, which calls startNavigation.
     */
    private final View.OnClickListener mCallback30;
    /**
     * Callback number 2 drives the center-me button, which calls cmdCenterMe(true).
     */
    private final View.OnClickListener mCallback31;

    public MapBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 gives slots 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the layout tags on the bound views once they have been located.
        this.btnDashboardMapBack.setTag(null);
        this.btnDashboardMapCenterMe.setTag(null);
        this.btnDashboardMapGoogleMaps.setTag(null);
        this.mapHolder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending variable bits are replaced by the
                // listener-attach bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the handler bits that executeBindings
            // otherwise ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave every handler unchanged and make the method return false.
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

    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
        synchronized(this) {
                // Bits 0x1, 0x2 and 0x4 mark handler changes, but executeBindings acts only on
                // 0x8, so swapping a handler never reattaches listeners; the click path reads the
                // field directly.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        // Listeners are attached only on a full invalidation; for example, flags 0x1 from
        // setMapCommands alone skip this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnDashboardMapBack.setOnClickListener(mCallback32);
            this.btnDashboardMapCenterMe.setOnClickListener(mCallback31);
            this.btnDashboardMapGoogleMaps.setOnClickListener(mCallback30);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapCommands
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        // mapPresentation
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        // startNavigation
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        // mapCommands != null
        boolean mapCommandsJavaLangObjectNull = false;
        // startNavigation != null
        boolean startNavigationJavaLangObjectNull = false;
        // mapPresentation != null
        boolean mapPresentationJavaLangObjectNull = false;



        // A source id outside 1 to 3 does nothing, and a null handler silently ignores the click.
        switch(sourceId) {
            case 2: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {
                    mapCommands.cmdCenterMe(true);
                }
                break;
            }
            case 1: {
                // startNavigation != null
                startNavigationJavaLangObjectNull = (startNavigation) != (null);
                if (startNavigationJavaLangObjectNull) {
                    startNavigation.startNavigation();
                }
                break;
            }
            case 3: {
                // mapPresentation != null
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
        flag 3 (0x8L): null
    flag mapping end*/
}
