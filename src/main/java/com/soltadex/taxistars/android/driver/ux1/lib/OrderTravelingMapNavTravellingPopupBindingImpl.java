/*
 * Binds the popup's three map buttons to mapCommands, order, isNavEnabled and startNavigation.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the object lock and recomputes only the dependent visibilities. The
 * route and end-point buttons follow OrderHelper's checks on the order, and the navigation button
 * is hidden only when isNavEnabled is false. Clicks reach _internalCallbackOnClick through
 * listeners carrying ids 1 to 3, which read the current fields.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderTravelingMapNavTravellingPopupBindingImpl extends OrderTravelingMapNavTravellingPopupBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, mapBindings places views only by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The listener names differ from the ids they carry: mCallback7 has id 1, mCallback9 id 2 and
     * mCallback11 id 3. The switch in _internalCallbackOnClick uses the ids.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback11;

    public OrderTravelingMapNavTravellingPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root LinearLayout at 0 and the three buttons at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTravelingMapNavTravellingPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are registered. The buttons map in the base constructor's
        // order: bindings[1] is the end point, [2] the route and [3] navigation.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to its root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x10 set. The masks 0x10, 0x12 and 0x14 all contain it, so the first pass
        // attaches the listeners and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bits left by earlier setters are dropped because 0x10
                // alone already selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else if (BR.isNavEnabled == variableId) {
            setIsNavEnabled((java.lang.Boolean) variable);
        }
        else if (BR.startNavigation == variableId) {
            setStartNavigation((com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        // Bit 0x1 is in no executeBindings mask, so the value is used only at click time.
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // Bit 0x2 selects the 0x12 block, which refreshes the end-point and route buttons.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setIsNavEnabled(@Nullable java.lang.Boolean IsNavEnabled) {
        // Bit 0x4 selects the 0x14 block, which refreshes only the navigation button.
        this.mIsNavEnabled = IsNavEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isNavEnabled);
        super.requestRebind();
    }
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        // Bit 0x8 is in no mask, so startNavigation is read only when the navigation button is
        // clicked.
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running during this pass sets
        // new bits for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        boolean hasEndPoint = false;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        boolean hasOrderRoute = false;
        java.lang.Boolean isNavEnabled = mIsNavEnabled;
        boolean isNavEnabledJavaLangObjectNull = false;
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        boolean isNavEnabled1 = false;
        boolean hasOrderRouteRoot = false;
        boolean hasEndPointRoot = false;
        int isNavEnabledAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int hasEndPointRootAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int hasOrderRouteRootAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Example: with only setOrder since the last pass, dirtyFlags is 0x2. This block runs
        // because 0x2 & 0x12 is non-zero, and the navigation block is skipped because 0x2 & 0x14
        // is 0.
        if ((dirtyFlags & 0x12L) != 0) {


                    // read order
                    hasOrderRoute = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasOrderRoute(order);
                    // read order
                    hasEndPoint = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasEndPoint(order);
                if((dirtyFlags & 0x12L) != 0) {
                    if(hasOrderRoute) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(hasEndPoint) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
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
        // Example: isNavEnabled null or TRUE gives VISIBLE, and FALSE gives GONE.
        if ((dirtyFlags & 0x14L) != 0) {



                    // read isNavEnabled == null
                    isNavEnabledJavaLangObjectNull = (isNavEnabled) == (null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isNavEnabledJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read isNavEnabled == null ? true : isNavEnabled
                    isNavEnabled1 = ((isNavEnabledJavaLangObjectNull) ? (true) : (isNavEnabled));
                if((dirtyFlags & 0x14L) != 0) {
                    if(isNavEnabled1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (isNavEnabled == null ? true : isNavEnabled) ? View.VISIBLE : View.GONE
                    isNavEnabledAndroidViewViewGONEAndroidViewViewVISIBLE = ((isNavEnabled1) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are attached only on passes carrying the 0x10 bit from invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                    this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback7);
                    this.imgBtnActionCenterRoute.setOnClickListener(mCallback9);
                    this.imgBtnActionNav.setOnClickListener(mCallback11);
        }
        // Written under the same mask as computed. Otherwise the locals' default 0, which equals
        // View.VISIBLE, would show buttons whose state was never checked.
        if ((dirtyFlags & 0x12L) != 0) {

                    this.imgBtnActionCenterEndPoint.setVisibility(hasEndPointRootAndroidViewViewGONEAndroidViewViewVISIBLE);
                    this.imgBtnActionCenterRoute.setVisibility(hasOrderRouteRootAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Written only when isNavEnabled changed or invalidateAll ran.
        if ((dirtyFlags & 0x14L) != 0) {

                    this.imgBtnActionNav.setVisibility(isNavEnabledAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapCommands
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        // mapCommands != null
        boolean mapCommandsJavaLangObjectNull = false;
        // startNavigation
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        // startNavigation != null
        boolean startNavigationJavaLangObjectNull = false;



        // Fields are read at click time, so a handler set after binding is used at once. A null
        // handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {

                    // Id 1 comes only from imgBtnActionCenterEndPoint's listener, and the order
                    // may be null.
                    mapCommands.cmdCenterOrderEndPoint(order);
                }
                break;
            }
            case 2: {
                // mapCommands != null
                mapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mapCommandsJavaLangObjectNull) {

                    // Id 2 comes only from imgBtnActionCenterRoute's listener.
                    mapCommands.cmdCenterOrderRoute(order);
                }
                break;
            }
            case 3: {
                // startNavigation != null
                startNavigationJavaLangObjectNull = (startNavigation) != (null);
                if (startNavigationJavaLangObjectNull) {

                    // Id 3 comes only from imgBtnActionNav's listener, and nothing happens when
                    // startNavigation is null.
                    startNavigation.startNavigation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
