/*
 * Drives the map action buttons. It shows the navigation button from the nav flag and shows the
 * route and end-point buttons from OrderHelper checks on the order. It also forwards clicks to the
 * map commands or to the navigation handler. The setters for navEnabled, mapCommands, order and
 * startNavigation store the value, set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits and recomputes only what the changed inputs feed. Click listeners are
 * built once and report a numeric source id to _internalCallbackOnClick, which reads the current
 * handlers at click time. The bits are 0x2 navEnabled, 0x4 mapCommands, 0x8 order, 0x10
 * startNavigation and 0x20 everything invalid.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class OrderTravelingMapNavBindingImpl extends OrderTravelingMapNavBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // hostActionButtons has an id but no binding tag, so it is mapped by id into slot 5, after
        // the tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostActionButtons, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * There are four click listeners, each built with the source id that _internalCallbackOnClick
     * switches on: 13 is id 1 (route), 14 is id 2 (end point), 15 is id 3 (navigation) and 16 is
     * id 4 (taxi).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public OrderTravelingMapNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderTravelingMapNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked here, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            );
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionCenterTaxi.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in all three masks used by executeBindings (0x22, 0x28 and 0x20), so
                // it reattaches the listeners and recomputes both visibility groups.
                mDirtyFlags = 0x20L;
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
        // Returns true only for the five ids handled here; model is among them even though nothing
        // draws from it.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.navEnabled == variableId) {
            setNavEnabled((java.lang.Boolean) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else if (BR.startNavigation == variableId) {
            setStartNavigation((com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        // Stores the model only, with no dirty bit, no notify and no rebind, because no binding
        // expression below reads it.
        this.mModel = Model;
    }

    @Override
    public void setNavEnabled(@Nullable java.lang.Boolean NavEnabled) {
        this.mNavEnabled = NavEnabled;
        synchronized(this) {
            // 0x2 together with 0x20 forms the 0x22 mask, the only mask that updates the nav
            // button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navEnabled);
        super.requestRebind();
    }

    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
        synchronized(this) {
            // 0x4 is in none of executeBindings' masks, so new commands take effect only through
            // the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x8 together with 0x20 forms the 0x28 mask, which recomputes the visibility of the
            // route and end-point buttons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            // Like 0x4, 0x10 matches no mask, so the rebind it requests redraws nothing; the
            // handler is read when the button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that setters running during the pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean navEnabled = mNavEnabled;
        int imgBtnActionNavVisibilityInt = 0;
        boolean orderHelperHasEndPoint = false;
        boolean orderHelperHasOrderRoute = false;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        boolean navEnabledIsNull = false;
        int orderHelperHasOrderRouteViewVISIBLEViewGONE = 0;
        boolean navEnabledOrDefault = true;
        int orderHelperHasEndPointViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x22L) != 0) {

                // read navEnabled == null
                navEnabledIsNull = (navEnabled) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(navEnabledIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read navEnabled == null ? true : navEnabled
                navEnabledOrDefault = navEnabledIsNull ? true : navEnabled;
            if((dirtyFlags & 0x22L) != 0) {
                if(navEnabledOrDefault) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // Null counts as enabled: null gives VISIBLE, while Boolean.FALSE gives GONE,
                // which also frees the button's space.
                imgBtnActionNavVisibilityInt = navEnabledOrDefault ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both OrderHelper checks run on the current order, which may be null, and each one maps
        // to VISIBLE or GONE for its own button.
        if ((dirtyFlags & 0x28L) != 0) {

                // read OrderHelper.hasOrderRoute(order)
                orderHelperHasOrderRoute = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasOrderRoute(order);
                // read OrderHelper.hasEndPoint(order)
                orderHelperHasEndPoint = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasEndPoint(order);
            if((dirtyFlags & 0x28L) != 0) {
                if(orderHelperHasOrderRoute) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read OrderHelper.hasOrderRoute(order) ? View.VISIBLE : View.GONE
                orderHelperHasOrderRouteViewVISIBLEViewGONE = orderHelperHasOrderRoute ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x28L) != 0) {
                if(orderHelperHasEndPoint) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read OrderHelper.hasEndPoint(order) ? View.VISIBLE : View.GONE
                orderHelperHasEndPointViewVISIBLEViewGONE = orderHelperHasEndPoint ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only a full invalidation attaches the listeners, because they are final and never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback14);
            this.imgBtnActionCenterRoute.setOnClickListener(mCallback13);
            this.imgBtnActionCenterTaxi.setOnClickListener(mCallback16);
            this.imgBtnActionNav.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.imgBtnActionCenterEndPoint.setVisibility(orderHelperHasEndPointViewVISIBLEViewGONE);
            this.imgBtnActionCenterRoute.setVisibility(orderHelperHasOrderRouteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.imgBtnActionNav.setVisibility(imgBtnActionNavVisibilityInt);
        }
    }
    /**
     * The handlers are read once at entry, so a click uses whatever was last set, even if no
     * rebind has run since.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        // mapCommands != null
        boolean mapCommandsJavaLangObjectNull = false;
        // mapCommands
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        // mapCommands != null
        boolean mapCommandsJavaLangObjectNull1 = false;
        // startNavigation != null
        boolean startNavigationJavaLangObjectNull1 = false;
        // startNavigation
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        // mapCommands != null
        boolean mapCommandsJavaLangObjectNull2 = false;



        switch(sourceId) {
            // Navigation button: does nothing while no handler is set.
            case 3: {
                // startNavigation != null
                startNavigationJavaLangObjectNull1 = (startNavigation) != (null);
                if (startNavigationJavaLangObjectNull1) {


                    startNavigation.startNavigation();
                }
                break;
            }
            // Route button: centers on the order route, passing the current order, which may be
            // null.
            case 1: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {




                    mapCommands.cmdCenterOrderRoute(order);
                }
                break;
            }
            // Taxi button: calls cmdCenterMe(true) and does not use the order.
            case 4: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull2 = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull2) {


                    mapCommands.cmdCenterMe(true);
                }
                break;
            }
            // End-point button: centers on the order's end point, using the current order.
            case 2: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull1 = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull1) {




                    mapCommands.cmdCenterOrderEndPoint(order);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
