/*
 * Concrete binding for order_map_nav_fragment. It keeps a bit set of changed variables and, on
 * each rebind, turns them into button visibility and click handling. A setter stores its value,
 * sets its bit and requests a rebind. executeBindings takes and clears the bits under the instance
 * lock, then updates only the views whose inputs changed. Model and order decide whether the end
 * point and route buttons show, and navEnabled decides whether the nav button shows. Map commands
 * and the navigation starter affect no view; one shared click handler reads them when a button is
 * pressed and dispatches by source id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public class OrderMapNavBindingImpl extends OrderMapNavBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; only hostActionButtons is found by id, and it lands in slot 7
     * of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostActionButtons, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener wraps this binding with a fixed source id: mCallback7 to mCallback12 carry ids
     * 1 to 6, and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Eight slots: 0 is the root layout, 1 to 6 are the image buttons and 7 is the button host,
     * all filled by mapBindings from the root view.
     */
    public OrderMapNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderMapNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable variable is watched. Slots are cast in the
        // order the base constructor lists its views; for example, slot 3 becomes
        // imgBtnActionCenterTaxi and slot 6 becomes imgBtnActionNav.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            );
        // Clears the tag of each bound view once it has been located; hostActionButtons, which is
        // found by id, is left untouched.
        this.imgBtnActionCenterArriveRoute.setTag(null);
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionCenterStartPoint.setTag(null);
        this.imgBtnActionCenterTaxi.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first rebind, and that rebind is the pass that
        // attaches the six click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-bits flag. Every mask in executeBindings (0x29, 0x22 and 0x20)
                // includes it, so every view update runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the flags; the field starts at -1, so a
            // new binding reports pending work even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter. A value of the wrong type throws ClassCastException
        // on the cast, and an unknown id returns false without storing anything.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DriverModel) variable);
        }
        else if (BR.navEnabled == variableId) {
            setNavEnabled((Boolean) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((IMapCommands) variable);
        }
        else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        }
        else if (BR.startNavigation == variableId) {
            setStartNavigation((OnStartNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DriverModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setNavEnabled(@Nullable Boolean NavEnabled) {
        this.mNavEnabled = NavEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navEnabled);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setStartNavigation(@Nullable OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags in one locked step. A setter that runs during this pass
        // sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every view update in this pass uses the same
        // values.
        DriverModel model = mModel;
        java.lang.Boolean navEnabled = mNavEnabled;
        IMapCommands mapCommands = mMapCommands;
        BaseOrder order = mOrder;
        OnStartNavigation startNavigation = mStartNavigation;

        int modelIsEndPointDataHidenOrderIntegerVisibilityGONEInt0VISIBLE = 0;
        int navEnabledVisibilityGONEInt8VISIBLE = 0;
        boolean navEnabledNull = false;
        boolean modelIsEndPointDataHidenOrder = false;

        // 0x29 covers model, order or all-bits. For example, setOrder alone gives 0x8, and 0x8 &
        // 0x29 is nonzero, so visibility is recomputed using the current model as well.
        if ((dirtyFlags & 0x29L) != 0) {



                // read OrderHelper.isEndPointDataHiden(model, order)
                modelIsEndPointDataHidenOrder = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.isEndPointDataHiden(model, order);
            if((dirtyFlags & 0x29L) != 0) {
                if(modelIsEndPointDataHidenOrder) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read OrderHelper.isEndPointDataHiden(model, order) ? View.GONE : View.VISIBLE
                modelIsEndPointDataHidenOrderIntegerVisibilityGONEInt0VISIBLE = ((modelIsEndPointDataHidenOrder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x22 covers navEnabled or all-bits. Null counts as enabled: null or true gives VISIBLE,
        // and only false gives GONE, so setNavEnabled(false) hides the nav button.
        if ((dirtyFlags & 0x22L) != 0) {


                // read navEnabled == null
                navEnabledNull = navEnabled == null;
            if((dirtyFlags & 0x22L) != 0) {
                if(navEnabledNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            if((dirtyFlags & 0x22L) != 0) {
                // The short-circuit keeps a null navEnabled from being unboxed here.
                if(navEnabledNull || navEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read navEnabled == null ? true : navEnabled
                navEnabled = ((navEnabledNull) ? (true) : (navEnabled));


                // read navEnabled == null ? true : navEnabled ? View.VISIBLE : View.GONE
                navEnabledVisibilityGONEInt8VISIBLE = ((navEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on an all-bits pass, the first one coming from the
        // constructor's invalidateAll. They can stay in place because they read the variables when
        // clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgBtnActionCenterArriveRoute.setOnClickListener(mCallback7);
            this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback11);
            this.imgBtnActionCenterRoute.setOnClickListener(mCallback8);
            this.imgBtnActionCenterStartPoint.setOnClickListener(mCallback10);
            this.imgBtnActionCenterTaxi.setOnClickListener(mCallback9);
            this.imgBtnActionNav.setOnClickListener(mCallback12);
        }
        // Both buttons share one value from OrderHelper.isEndPointDataHiden(model, order): true
        // hides them with GONE and false shows them.
        if ((dirtyFlags & 0x29L) != 0) {

            this.imgBtnActionCenterEndPoint.setVisibility(modelIsEndPointDataHidenOrderIntegerVisibilityGONEInt0VISIBLE);
            this.imgBtnActionCenterRoute.setVisibility(modelIsEndPointDataHidenOrderIntegerVisibilityGONEInt0VISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The nav button uses VISIBLE or GONE and never INVISIBLE, so when hidden it takes no
            // layout space.
            this.imgBtnActionNav.setVisibility(navEnabledVisibilityGONEInt8VISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 arrive route, 2 route, 3
        // taxi, 4 start point, 5 end point, 6 nav. Each case reads the current field and does
        // nothing while its target is null; order is passed through as is, even when null.
        switch(sourceId) {
            case 1: {
                // mMapCommands
                IMapCommands mapCommands = mMapCommands;
                // mMapCommands != null
                boolean mMapCommandsJavaLangObjectNull = false;
                // mOrder
                BaseOrder order = mOrder;



                mMapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mMapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderArrivalRoute(order);
                }
                break;
            }
            case 2: {
                // mMapCommands != null
                boolean mMapCommandsJavaLangObjectNull = false;
                // mMapCommands
                IMapCommands mapCommands = mMapCommands;
                // mOrder
                BaseOrder order = mOrder;



                mMapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mMapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderRoute(order);
                }
                break;
            }
            case 3: {
                // mMapCommands != null
                boolean mMapCommandsJavaLangObjectNull = false;
                // mMapCommands
                IMapCommands mapCommands = mMapCommands;



                mMapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mMapCommandsJavaLangObjectNull) {



                    // The taxi button calls cmdCenterMe(true) and, unlike the order cases, passes
                    // no order.
                    mapCommands.cmdCenterMe(true);
                }
                break;
            }
            case 4: {
                // mOrder
                BaseOrder order = mOrder;
                // mMapCommands != null
                boolean mMapCommandsJavaLangObjectNull = false;
                // mMapCommands
                IMapCommands mapCommands = mMapCommands;



                mMapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mMapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderStartPoint(order);
                }
                break;
            }
            case 5: {

                // mOrder
                BaseOrder order = mOrder;
                // mMapCommands
                IMapCommands mapCommands = mMapCommands;
                // mMapCommands != null
                boolean mMapCommandsJavaLangObjectNull = false;


                mMapCommandsJavaLangObjectNull = (mapCommands) != (null);
                if (mMapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderEndPoint(order);
                }
                break;
            }
            case 6: {
                // mStartNavigation != null
                boolean mStartNavigationJavaLangObjectNull = false;
                // mStartNavigation
                OnStartNavigation startNavigation = mStartNavigation;



                mStartNavigationJavaLangObjectNull = (startNavigation) != (null);
                if (mStartNavigationJavaLangObjectNull) {


                    // The nav button ignores mMapCommands and calls only the navigation starter.
                    startNavigation.startNavigation();
                }
                break;
            }
        }
    }
}
