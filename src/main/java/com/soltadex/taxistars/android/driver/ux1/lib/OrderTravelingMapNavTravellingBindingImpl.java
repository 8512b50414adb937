/*
 * Binds a row of map action buttons to navEnabled, order, mapCommands and startNavigation. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the object lock and updates only the views those bits affect. The
 * navigation button is shown unless navEnabled is false, and the route and end-point buttons
 * follow OrderHelper's checks on the order. Click listeners carry numeric ids that
 * _internalCallbackOnClick switches on, and it reads mapCommands, order and startNavigation as
 * they are at click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderTravelingMapNavTravellingBindingImpl extends OrderTravelingMapNavTravellingBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id hostActionButtons into slot 5 of the array that mapBindings
        // builds, and the constructor hands that slot on as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostActionButtons, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries a fixed id from 1 to 4 that _internalCallbackOnClick switches on. They
     * are final and built once in the constructor, so attaching them again never changes
     * behaviour.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public OrderTravelingMapNavTravellingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-slot array of views, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderTravelingMapNavTravellingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no observable object is tracked and
        // onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionCenterTaxi.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        // Leaves only the 0x20 bit set. Both 0x22 and 0x28 contain 0x20, so the first pass
        // attaches the listeners and also computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x20 alone already selects every block in
                // executeBindings (masks 0x20, 0x22 and 0x28).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings pass zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable to its typed setter by id. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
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

    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    public void setNavEnabled(@Nullable java.lang.Boolean NavEnabled) {
        // Bit 0x2 falls only in the 0x22 mask, so only the navigation button's visibility is
        // recomputed. A null value is later treated as enabled.
        this.mNavEnabled = NavEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks first. The view itself changes only when
        // executeBindings runs after the requested rebind.
        notifyPropertyChanged(BR.navEnabled);
        super.requestRebind();
    }
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        // Bit 0x4 matches no mask in executeBindings, so no view is updated. The new value takes
        // effect when a click handler next reads mMapCommands.
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // Bit 0x8 falls in the 0x28 mask, so the next pass recomputes the route and end-point
        // button visibility for this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        // Bit 0x10 also matches no mask. startNavigation is read only when the navigation button
        // is clicked.
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter that runs during this pass sets
        // fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound value is read into a local once, so all views in this pass see the same
        // snapshot.
        java.lang.Boolean navEnabled = mNavEnabled;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        boolean hasEndPoint = false;
        boolean isNavEnabledJavaLangObjectNull = false;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        boolean hasOrderRoute = false;
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        boolean isNavEnabled = false;
        boolean hasOrderRouteRoot = false;
        boolean hasEndPointRoot = false;
        int isNavEnabledAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int hasEndPointRootAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int hasOrderRouteRootAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Example: navEnabled null gives true and VISIBLE, Boolean.TRUE gives VISIBLE, and
        // Boolean.FALSE gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {



                    // read navEnabled == null
                    isNavEnabledJavaLangObjectNull = (navEnabled) == (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(isNavEnabledJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read navEnabled == null ? true : navEnabled
                    isNavEnabled = ((isNavEnabledJavaLangObjectNull) ? (true) : (navEnabled));
                if((dirtyFlags & 0x22L) != 0) {
                    if(isNavEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (navEnabled == null ? true : navEnabled) ? View.VISIBLE : View.GONE
                    isNavEnabledAndroidViewViewGONEAndroidViewViewVISIBLE = ((isNavEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setOrder alone dirtyFlags is 0x8. This block runs because 0x8 & 0x28 is
        // non-zero, while the navigation block is skipped because 0x8 & 0x22 is 0.
        if ((dirtyFlags & 0x28L) != 0) {


                    // read order
                    hasOrderRoute = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasOrderRoute(order);
                    // read order
                    hasEndPoint = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasEndPoint(order);
                if((dirtyFlags & 0x28L) != 0) {
                    if(hasOrderRoute) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(hasEndPoint) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read hasOrderRoute ? true : hasOrderRoute
                    hasOrderRouteRoot = ((hasOrderRoute) ? (true) : (hasOrderRoute));
                    // read hasEndPoint ? true : hasEndPoint
                    hasEndPointRoot = ((hasEndPoint) ? (true) : (hasEndPoint));


                    // read hasOrderRouteRoot ? View.VISIBLE : View.GONE
                    hasOrderRouteRootAndroidViewViewGONEAndroidViewViewVISIBLE = ((hasOrderRouteRoot) ? (View.VISIBLE) : (View.GONE));
                    // read hasEndPointRoot ? View.VISIBLE : View.GONE
                    hasEndPointRootAndroidViewViewGONEAndroidViewViewVISIBLE = ((hasEndPointRoot) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are attached only on passes that carry the 0x20 bit from invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                    this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback2);
                    this.imgBtnActionCenterRoute.setOnClickListener(mCallback1);
                    this.imgBtnActionCenterTaxi.setOnClickListener(mCallback4);
                    this.imgBtnActionNav.setOnClickListener(mCallback3);
        }
        // Visibility is written under the same mask it was computed under. Otherwise the local's
        // default 0, which equals View.VISIBLE, would be applied whenever the computing block was
        // skipped.
        if ((dirtyFlags & 0x22L) != 0) {

                    this.imgBtnActionNav.setVisibility(isNavEnabledAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Both buttons take their values from the single OrderHelper pass in the 0x28 block above.
        if ((dirtyFlags & 0x28L) != 0) {

                    this.imgBtnActionCenterEndPoint.setVisibility(hasEndPointRootAndroidViewViewGONEAndroidViewViewVISIBLE);
                    this.imgBtnActionCenterRoute.setVisibility(hasOrderRouteRootAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapCommands != null
        boolean mapCommandsJavaLangObjectNull = false;
        // mapCommands
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        // startNavigation != null
        boolean startNavigationJavaLangObjectNull = false;
        // startNavigation
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;



        // Fields are read at click time, so a later setMapCommands or setStartNavigation is used
        // on the next click without any rebind. A null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {

                    // Id 1 comes only from imgBtnActionCenterRoute's listener, and the order may
                    // be null here.
                    mapCommands.cmdCenterOrderRoute(order);
                }
                break;
            }
            case 2: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {

                    // Id 2 comes only from imgBtnActionCenterEndPoint's listener.
                    mapCommands.cmdCenterOrderEndPoint(order);
                }
                break;
            }
            case 3: {
                // startNavigation != null
                startNavigationJavaLangObjectNull = (startNavigation) != (null);
                if (startNavigationJavaLangObjectNull) {

                    // Id 3 comes only from imgBtnActionNav's listener.
                    startNavigation.startNavigation();
                }
                break;
            }
            case 4: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {

                    // Id 4 comes only from imgBtnActionCenterTaxi's listener and does not use the
                    // order.
                    mapCommands.cmdCenterMe(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
