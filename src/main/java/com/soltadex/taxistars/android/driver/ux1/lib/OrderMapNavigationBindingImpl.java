/*
 * Binds the full order map navigation layout, a RelativeLayout with a button host and six buttons,
 * to the same five variables as the popup binding. Setters record a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the object lock, sets visibility on the
 * end-point, route and navigation buttons, and attaches the click listeners on the first pass. Six
 * OnClickListener instances each carry a source id that _internalCallbackOnClick uses to pick a
 * map command or the start-navigation callback, reading the current handler at click time and
 * skipping null handlers.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * In this layout each listener's source id equals the binding slot of the button it is attached
 * to, from 1 for the arrival-route button to 6 for the navigation button.
 */
public class OrderMapNavigationBindingImpl extends OrderMapNavigationBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The button host is located by its id and put in slot 7, the last of the 8 slots given to
     * mapBindings, since no binding expression in this layout targets it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hostActionButtons, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    /**
     * 8 slots: 0 is the root RelativeLayout, 1 to 6 are the buttons, and 7 is the host found by
     * id.
     */
    public OrderMapNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderMapNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: host, arrival route, end point, route,
        // start point, taxi, navigation.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            );
        // Only the six buttons and the root had tags for mapBindings to find; they are cleared
        // once the views are held in fields.
        this.imgBtnActionCenterArriveRoute.setTag(null);
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionCenterStartPoint.setTag(null);
        this.imgBtnActionCenterTaxi.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback67 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback65 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback62 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback63 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x20, so the first pass attaches all six listeners and computes every
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x20, which every mask in executeBindings includes, so
        // the next pass reruns every block.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after a map-command or start-navigation change even though those bits update
        // no view, until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller setting variables generically can tell this layout
        // has no such variable; a mistyped value for a known id fails the cast.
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
        // Bit 0x1 belongs to mask 0x29, so a new model recomputes whether the end-point and route
        // buttons show.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setNavEnabled(@Nullable java.lang.Boolean NavEnabled) {
        // Bit 0x2 belongs only to mask 0x22 and affects the navigation button alone.
        this.mNavEnabled = NavEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navEnabled);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        // No mask in executeBindings includes 0x4; the new handler is picked up at click time.
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // Bit 0x8 belongs to mask 0x29, the same recomputation a model change triggers.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        // Bit 0x10 drives no view; the navigation click reads mStartNavigation when it happens.
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock: bits set by a setter while this pass runs survive for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fields
        com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel model = mModel;
        java.lang.Boolean navEnabled = mNavEnabled;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        // variables
        boolean isEndPointDataHiden = false;
        boolean navEnabledJavaLangObjectNull = false;
        int imgBtnActionCenterEndPointAndroidVISIBLEGone = 0;
        int imgBtnActionNavVisibility = 0;
        boolean navEnabled1 = false;

        // Mask 0x29 is model 0x1, order 0x8 and all 0x20. One value drives both the end-point and
        // the route buttons: hidden end-point data makes both GONE, otherwise both are VISIBLE.
        if ((dirtyFlags & 0x29L) != 0) {


                // read OrderHelper.isEndPointDataHiden(model, order)
                isEndPointDataHiden = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.isEndPointDataHiden(model, order);
            if((dirtyFlags & 0x29L) != 0) {
                if(isEndPointDataHiden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isEndPointDataHiden ? View.GONE : View.VISIBLE
                imgBtnActionCenterEndPointAndroidVISIBLEGone = ((isEndPointDataHiden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x22 is navEnabled 0x2 plus all 0x20; null and Boolean.TRUE both give VISIBLE, and
        // only Boolean.FALSE gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {

                // read navEnabled == null
                navEnabledJavaLangObjectNull = (navEnabled) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(navEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read navEnabled == null ? true : navEnabled
                navEnabled1 = ((navEnabledJavaLangObjectNull) ? (true) : (navEnabled));
            if((dirtyFlags & 0x22L) != 0) {
                if(navEnabled1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (navEnabled == null ? true : navEnabled) ? View.VISIBLE : View.GONE
                imgBtnActionNavVisibility = ((navEnabled1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Set only on a pass with the all bit; the listeners stay valid because each looks up its
        // handler at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgBtnActionCenterArriveRoute.setOnClickListener(mCallback62);
            this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback66);
            this.imgBtnActionCenterRoute.setOnClickListener(mCallback63);
            this.imgBtnActionCenterStartPoint.setOnClickListener(mCallback65);
            this.imgBtnActionCenterTaxi.setOnClickListener(mCallback64);
            this.imgBtnActionNav.setOnClickListener(mCallback67);
        }
        // Unlike the popup binding, the button host keeps its visibility here; only the end-point
        // and route buttons change.
        if ((dirtyFlags & 0x29L) != 0) {

            this.imgBtnActionCenterEndPoint.setVisibility(imgBtnActionCenterEndPointAndroidVISIBLEGone);
            this.imgBtnActionCenterRoute.setVisibility(imgBtnActionCenterEndPointAndroidVISIBLEGone);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.imgBtnActionNav.setVisibility(imgBtnActionNavVisibility);
        }
    }
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder listenersOrder = null;
        // mapCommands != null
        boolean listenersHandlerJavaLangObjectNull = false;
        // mapCommands
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands listenersHandler = null;

        // Handlers and the order are read when the click happens. A null handler makes the click a
        // no-op, the order is forwarded as is even when null, and an id outside 1 to 6 matches no
        // case.
        switch(sourceId) {
            // Id 6 is the navigation button, which goes to the start-navigation callback instead
            // of the map commands.
            case 6: {
                // startNavigation
                com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;

                boolean flag = false;
                flag = (startNavigation) != (null);
                if (flag) {

                    startNavigation.startNavigation();
                }
                break;
            }
            case 4: {
                // mapCommands
                listenersHandler = mMapCommands;
                // order
                listenersOrder = mOrder;

                listenersHandlerJavaLangObjectNull = (listenersHandler) != (null);
                if (listenersHandlerJavaLangObjectNull) {


                    listenersHandler.cmdCenterOrderStartPoint(listenersOrder);
                }
                break;
            }
            // Id 3 is the taxi button: it calls cmdCenterMe with true and, unlike the other map
            // buttons, reads no order.
            case 3: {
                // mapCommands
                listenersHandler = mMapCommands;

                listenersHandlerJavaLangObjectNull = (listenersHandler) != (null);
                if (listenersHandlerJavaLangObjectNull) {

                    listenersHandler.cmdCenterMe(true);
                }
                break;
            }
            case 1: {
                // mapCommands
                listenersHandler = mMapCommands;
                // order
                listenersOrder = mOrder;

                listenersHandlerJavaLangObjectNull = (listenersHandler) != (null);
                if (listenersHandlerJavaLangObjectNull) {




                    listenersHandler.cmdCenterOrderArrivalRoute(listenersOrder);
                }
                break;
            }
            case 5: {
                // mapCommands
                listenersHandler = mMapCommands;
                // order
                listenersOrder = mOrder;

                listenersHandlerJavaLangObjectNull = (listenersHandler) != (null);
                if (listenersHandlerJavaLangObjectNull) {




                    listenersHandler.cmdCenterOrderEndPoint(listenersOrder);
                }
                break;
            }
            case 2: {
                // mapCommands
                listenersHandler = mMapCommands;
                // order
                listenersOrder = mOrder;

                listenersHandlerJavaLangObjectNull = (listenersHandler) != (null);
                if (listenersHandlerJavaLangObjectNull) {




                    listenersHandler.cmdCenterOrderRoute(listenersOrder);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): navEnabled
        flag 2 (0x4L): mapCommands
        flag 3 (0x8L): order
        flag 4 (0x10L): startNavigation
        flag 5 (0x20L): all (set by invalidateAll)
        flag 6 (0x40L): navEnabled == null is false
        flag 7 (0x80L): navEnabled == null is true
        flag 8 (0x100L): navEnabled == null ? true : navEnabled is false
        flag 9 (0x200L): navEnabled == null ? true : navEnabled is true
        flag 10 (0x400L): isEndPointDataHiden is false
        flag 11 (0x800L): isEndPointDataHiden is true
  flag mapping end*/
}
