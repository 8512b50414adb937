/*
 * Binds the order map popup's navigation buttons to a driver model, an order, a map-command
 * handler, a start-navigation callback and a nav-enabled flag, all kept in fields inherited from
 * the base binding. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. Clicks on the five buttons go through shared OnClickListener
 * instances that carry a numeric source id back to _internalCallbackOnClick, which reads the
 * current handler and order at click time and skips the call when the handler is null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so one method can dispatch every button click by the
 * source id its listener was created with.
 */
public class OrderMapNavPopupBindingImpl extends OrderMapNavPopupBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so no slot of the binding array is filled from an included
     * layout or from a view id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    /**
     * mapBindings walks the inflated tree into a 7-slot array: slot 0 is the root LinearLayout,
     * and slots 1 to 6 hold the button host and the five buttons handed to the base constructor.
     */
    public OrderMapNavPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderMapNavPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            );
        // The tags served only to let mapBindings find these views, so they are cleared once the
        // views are held in fields.
        this.hostActionButtons.setTag(null);
        this.imgBtnActionCenterArriveRoute.setTag(null);
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionCenterStartPoint.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback74 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback71 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Leaves only the all bit 0x20 set, so the first executeBindings attaches the click
        // listeners and computes both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 is in every mask executeBindings tests (0x29, 0x22 and
        // 0x20), so it alone forces every block to run and earlier per-variable bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit reports pending work, including 0x4 and 0x10, which no view depends on,
        // until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the five variables returns false and changes no field; a
        // value of the wrong type for a matched id fails the cast with ClassCastException, while
        // null passes.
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
        // Bit 0x1 belongs to mask 0x29, so a new model makes the next pass ask OrderHelper again
        // whether end-point data is hidden.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setNavEnabled(@Nullable java.lang.Boolean NavEnabled) {
        // Null is accepted and later shows the navigation button exactly as true does.
        this.mNavEnabled = NavEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navEnabled);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        // No mask in executeBindings includes 0x4, so this rebind changes no view; a new handler
        // still takes effect because clicks read mMapCommands when they happen.
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // Bit 0x8 belongs to mask 0x29, so the host of the action buttons gets its visibility
        // recomputed from the new order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        // Like the map-command handler, bit 0x10 drives no view; clicks on the navigation button
        // read mStartNavigation directly.
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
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
        int hostActionButtonsVisibility = 0;
        int imgBtnActionNavVisibility = 0;
        boolean navEnabled1 = false;

        // Mask 0x29 is model 0x1, order 0x8 and all 0x20. Example: setOrder then setNavEnabled
        // before a rebind leave 0x0A; 0x0A & 0x29 = 0x08 runs this block, 0x0A & 0x22 = 0x02 runs
        // the nav block, and 0x0A & 0x20 = 0 leaves the listeners alone. Hidden end-point data
        // makes the whole button host GONE, otherwise VISIBLE.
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
                hostActionButtonsVisibility = ((isEndPointDataHiden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x22 is navEnabled 0x2 plus all 0x20. A null flag counts as true: null gives
        // VISIBLE, Boolean.TRUE gives VISIBLE, and only Boolean.FALSE gives GONE.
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

        // Each view update repeats the mask of the block that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x29L) != 0) {

            this.hostActionButtons.setVisibility(hostActionButtonsVisibility);
        }
        // Listeners are set only on a pass that carries the all bit; they never need replacing
        // because each resolves its handler at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgBtnActionCenterArriveRoute.setOnClickListener(mCallback72);
            this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback74);
            this.imgBtnActionCenterRoute.setOnClickListener(mCallback75);
            this.imgBtnActionCenterStartPoint.setOnClickListener(mCallback71);
            this.imgBtnActionNav.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.imgBtnActionNav.setVisibility(imgBtnActionNavVisibility);
        }
    }
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapCommands != null
        boolean listenersHandlerJavaLangObjectNull = false;
        // mapCommands
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands listenersHandler = null;
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder listenersOrder = null;
        // startNavigation != null
        boolean handlerJavaLangObjectNull1 = false;

        // Handlers and the order are read from the fields at click time, not bind time. A null
        // handler turns the click into a no-op, the order is forwarded even when null, and an id
        // outside 1 to 5 matches no case.
        switch(sourceId) {
            case 4: {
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




                    listenersHandler.cmdCenterOrderRoute(listenersOrder);
                }
                break;
            }
            // Id 3 is the navigation button; it calls the start-navigation callback and needs no
            // order.
            case 3: {
                // startNavigation
                com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation listenersHandler1 = mStartNavigation;

                handlerJavaLangObjectNull1 = (listenersHandler1) != (null);
                if (handlerJavaLangObjectNull1) {


                    listenersHandler1.startNavigation();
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




                    listenersHandler.cmdCenterOrderStartPoint(listenersOrder);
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
