/*
 * Binds the waiting-for-client order map screen. It holds the layout's buttons, an included order
 * map info binding and the screen variables, and turns button clicks into order and map commands.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then pushes only the affected
 * values to the views and the included binding. Click listeners are attached only on a full
 * invalidation and read the current commands, map commands, navigation handler and order at click
 * time, so a newly set handler takes effect on the next click without reattaching anything.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderMapWaitingClientOldBindingImpl extends OrderMapWaitingClientOldBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots. The root (slot 0) includes order_map_info_fragment, whose
        // binding lands in slot 10. sViewsWithIds puts the map holder, bottom buttons holder and
        // host action buttons, which have ids but no expressions, in slots 11 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"order_map_info_fragment"}, new int[] {10}, new int[] {R.layout.order_map_info_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 11);
        sViewsWithIds.put(R.id.bottomButtonsHolder, 12);
        sViewsWithIds.put(R.id.hostActionButtons, 13);
    }
    @NonNull
    private final com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding orderMapInfoBinding;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * One listener per clickable button. The number passed to each OnClickListener below is the
     * sourceId that _internalCallbackOnClick switches on, and it is unrelated to the digits in the
     * field name: mCallback53 carries 5, mCallback57 carries 3.
     */
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Pending-change bits are 0x1 model, 0x2 timer, 0x8 distance, 0x10 mapCommands, 0x20 commands,
     * 0x40 order, 0x80 startNavigation, 0x100 mapPresentation and 0x200 everything. The field
     * starts at -1L, meaning every bit is set, and is read and reset only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;


    public OrderMapWaitingClientOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-element array using the include and
        // id tables; the private constructor then unpacks that array slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderMapWaitingClientOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has anything to act on. The casts rely on the slot layout; for example, slot 12 is the
        // bottom buttons holder and slot 11 the map holder frame.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the tags the views carried so mapBindings could locate them.
        this.btnAcceptOrder.setTag(null);
        this.btnNoClient.setTag(null);
        this.btnPingClient.setTag(null);
        this.imgBtnActionCenterArriveRoute.setTag(null);
        this.imgBtnActionCenterEndPoint.setTag(null);
        this.imgBtnActionCenterRoute.setTag(null);
        this.imgBtnActionCenterStartPoint.setTag(null);
        this.imgBtnActionCenterTaxi.setTag(null);
        this.imgBtnActionNav.setTag(null);
        this.orderMapInfoBinding = (com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding) bindings[10];
        // Registers the included info binding as a child of this binding.
        setContainedBinding(this.orderMapInfoBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 5);
        mCallback57 = new OnClickListener(this, 3);
        mCallback51 = new OnClickListener(this, 2);
        mCallback55 = new OnClickListener(this, 8);
        mCallback49 = new OnClickListener(this, 6);
        mCallback50 = new OnClickListener(this, 4);
        mCallback54 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 9);
        mCallback52 = new OnClickListener(this, 7);
        // Marks everything dirty (0x200) so the first executeBindings attaches all nine listeners
        // and pushes every value. The listeners must already be created by this point, because
        // that pass hands them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone makes every mask in executeBindings
            // match, so any earlier bits add nothing. The included binding is invalidated as well
            // so its own values are re-pushed.
            mDirtyFlags = 0x200L;
        }
        orderMapInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. The result is true if this binding has any
        // dirty bit or the included info binding reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderMapInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter; a value of the wrong type throws
        // ClassCastException at the cast. Returns false for ids this layout does not declare, so
        // the caller can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((Long) variable);
        }
        else if (BR.isEtaButtonShowed == variableId) {
            setIsEtaButtonShowed((Boolean) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((Integer) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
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

    @Override
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        // Every setter follows this order: store the value, set its bit under the lock, notify
        // property observers, then schedule a rebind. The model bit (0x1) feeds only the end-point
        // visibility check.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    @Override
    public void setIsEtaButtonShowed(@Nullable Boolean IsEtaButtonShowed) {
        // The value is only stored. No bit is set and no rebind is requested, and executeBindings
        // never reads it.
        this.mIsEtaButtonShowed = IsEtaButtonShowed;
    }
    @Override
    public void setDistance(@Nullable Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        // Bit 0x10 appears in no mask of executeBindings, because map commands are read only when
        // a centering button is clicked. The same holds for commands (0x20) and startNavigation
        // (0x80).
        this.mMapCommands = MapCommands;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mapCommands);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.startNavigation);
        super.requestRebind();
    }
    @Override
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so both use the same lifecycle owner.
        orderMapInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to; returning false
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the field in one locked step. A setter that runs after
            // this point sets its bit again and triggers another pass instead of having its change
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass works on one set of values, even if a
        // setter replaces a field partway through.
        com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel model = mModel;
        Long timer = mTimer;
        Integer distance = mDistance;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands mapCommands = mMapCommands;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation startNavigation = mStartNavigation;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;

        // 0 equals View.VISIBLE. This default is never applied on its own, because the
        // setVisibility calls below use the same 0x241 mask as the block that computes the value.
        int endPointVisibility = 0;

        // 0x241 is all (0x200), order (0x40) and model (0x1). For example, setOrder alone gives
        // 0x40: 0x40 & 0x241 is nonzero, so visibility is recomputed; 0x40 & 0x200 is zero, so
        // listeners are not reattached; and 0x40 & 0x240 is nonzero, so the order is forwarded.
        if ((dirtyFlags & 0x241L) != 0) {
            // read OrderHelper.isEndPointDataHiden(model, order)
            boolean endPointDataHiden = OrderHelper.isEndPointDataHiden(model, order);
            if((dirtyFlags & 0x241L) != 0) {
                if(endPointDataHiden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read OrderHelper.isEndPointDataHiden(model, order) ? View.GONE : View.VISIBLE
            endPointVisibility = ((endPointDataHiden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are final and read the current variables when clicked, so they only need
        // attaching once, on a full-invalidation pass.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnAcceptOrder.setOnClickListener(mCallback57);
            this.btnNoClient.setOnClickListener(mCallback53);
            this.btnPingClient.setOnClickListener(mCallback50);
            this.imgBtnActionCenterArriveRoute.setOnClickListener(mCallback54);
            this.imgBtnActionCenterEndPoint.setOnClickListener(mCallback55);
            this.imgBtnActionCenterRoute.setOnClickListener(mCallback51);
            this.imgBtnActionCenterStartPoint.setOnClickListener(mCallback52);
            this.imgBtnActionCenterTaxi.setOnClickListener(mCallback49);
            this.imgBtnActionNav.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // When end-point data is hidden, both the end-point and the whole-route centering
            // buttons become View.GONE and take no space in the layout.
            this.imgBtnActionCenterEndPoint.setVisibility(endPointVisibility);
            this.imgBtnActionCenterRoute.setVisibility(endPointVisibility);
        }
        // Each value for the included binding is pushed when its own bit or the full-invalidation
        // bit is set: distance 0x8, timer 0x2, map presentation 0x100 and order 0x40.
        if ((dirtyFlags & 0x208L) != 0) {
            this.orderMapInfoBinding.setDistance(distance);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.orderMapInfoBinding.setTimer(timer);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.orderMapInfoBinding.setMapPresentation(mapPresentation);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.orderMapInfoBinding.setOrder(order);
        }
        // Runs the included binding's pending updates as part of this same pass.
        executeBindingsOn(orderMapInfoBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commands != null
        boolean commandsJavaLangObjectNull = false;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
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



        // Each variable is copied once and checked for null; a click whose handler is null does
        // nothing. The map centering commands receive the current order even when that order is
        // null.
        commandsJavaLangObjectNull = (commands) != (null);
        mapCommandsJavaLangObjectNull = (mapCommands) != (null);
        startNavigationJavaLangObjectNull = (startNavigation) != (null);
        // sourceId values: 3 accept order (startTrip), 5 no client, 4 ping client, 6 center on
        // taxi, 1 arrival route, 2 order route, 7 start point, 8 end point, 9 navigation.
        switch(sourceId) {
            case 5: {
                // commands.noClient()
                if (commandsJavaLangObjectNull) {


                    commands.noClient();
                }
                break;
            }
            case 3: {
                // commands.startTrip()
                if (commandsJavaLangObjectNull) {


                    commands.startTrip();
                }
                break;
            }
            case 2: {
                // mapCommands.cmdCenterOrderRoute(order)
                if (mapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderRoute(order);
                }
                break;
            }
            case 8: {
                // mapCommands.cmdCenterOrderEndPoint(order)
                if (mapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderEndPoint(order);
                }
                break;
            }
            case 6: {
                // mapCommands.cmdCenterMe(true)
                if (mapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterMe(true);
                }
                break;
            }
            case 4: {
                // commands.pingClient()
                if (commandsJavaLangObjectNull) {


                    commands.pingClient();
                }
                break;
            }
            case 1: {
                // mapCommands.cmdCenterOrderArrivalRoute(order)
                if (mapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderArrivalRoute(order);
                }
                break;
            }
            case 9: {
                // startNavigation.startNavigation()
                if (startNavigationJavaLangObjectNull) {


                    startNavigation.startNavigation();
                }
                break;
            }
            case 7: {
                // mapCommands.cmdCenterOrderStartPoint(order)
                if (mapCommandsJavaLangObjectNull) {


                    mapCommands.cmdCenterOrderStartPoint(order);
                }
                break;
            }
        }
    }
}
