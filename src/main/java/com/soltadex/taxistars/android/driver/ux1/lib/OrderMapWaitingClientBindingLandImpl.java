/*
 * Binds the landscape waiting-for-client order screen. It maps the inflated view tree into button,
 * container and included-info references, stores variables passed through setVariable or the typed
 * setters, and applies them in executeBindings. Each setter that changes views sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Button clicks go through three
 * numbered OnClickListener stubs into _internalCallbackOnClick, which reads the current commands
 * object at click time, and the included info binding receives distance, map presentation, order
 * and timer before being flushed at the end of each pass.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Implements the stub Listener interface so each of the three click stubs can route back here with
 * its own source id.
 */
public class OrderMapWaitingClientBindingLandImpl extends OrderMapWaitingClientBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Describes one include inside the root layout (index 0): the order info layout goes into
     * binding slot 4 of nine, which the private constructor casts to OrderMapInfoBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"order_map_info_fragment"},
            new int[] {4},
            new int[] {R.layout.order_map_info_fragment});
        // Views that have ids but no expressions get fixed slots 5 to 8, so the constructor can
        // pick them out of the mapped array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapHolder, 5);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 6);
        sViewsWithIds.put(R.id.hostMapNav, 7);
        sViewsWithIds.put(R.id.bottomButtonsHolder, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    @Nullable
    private final android.view.View.OnClickListener mCallback240;

    /**
     * Maps the view tree into a nine-slot array using the include and id tables above, then hands
     * that array to the private constructor.
     */
    public OrderMapWaitingClientBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderMapWaitingClientBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed local fields: only the included binding is
        // watched, under local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags on the three bound buttons and on the root once they have been captured
        // from the bindings array.
        this.btnNoClient.setTag(null);
        this.btnPingClient.setTag(null);
        this.btnStartTrip.setTag(null);
        // Makes this binding the parent of the included one before any variables are forwarded to
        // it.
        setContainedBinding(this.includeOrderMapInfoFragment);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback241 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Stub ids are the source ids that _internalCallbackOnClick switches on: 1 (mCallback240)
        // starts the trip, 2 (mCallback241) pings the client, 3 (mCallback242) reports no client.
        mCallback242 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback240 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass applies every variable and
        // attaches the start-trip listener.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000, which each variable mask tested in executeBindings includes, so the
     * next pass rewrites all views; the included binding is invalidated as well before a rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        includeOrderMapInfoFragment.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding still has dirty bits or the included binding has its
     * own pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOrderMapInfoFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR id to the matching typed setter after casting the value. An id not listed
     * returns false, so a caller can tell the variable does not belong to this layout. A value of
     * the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((java.lang.Long) variable);
        }
        else if (BR.timerWaitClient == variableId) {
            setTimerWaitClient((java.lang.Long) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.Integer) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.timerNoClient == variableId) {
            setTimerNoClient((java.lang.Long) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands) variable);
        }
        else if (BR.isWaitingClient == variableId) {
            setIsWaitingClient((java.lang.Boolean) variable);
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

    /**
     * Only stores the model: it sets no dirty bit, sends no notification, and executeBindings
     * never reads it.
     */
    @Override
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    /**
     * View-affecting setters all keep this order: store the value, set its bit under the lock,
     * notify observers of that property, then schedule a rebind. Bit 0x4 makes the next pass
     * forward the timer to the info include.
     */
    @Override
    public void setTimer(@Nullable java.lang.Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass recompute whether btnPingClient is clickable.
     */
    @Override
    public void setTimerWaitClient(@Nullable java.lang.Long TimerWaitClient) {
        this.mTimerWaitClient = TimerWaitClient;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timerWaitClient);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes the next pass forward the distance to the info include.
     */
    @Override
    public void setDistance(@Nullable java.lang.Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    /**
     * Stores the value only, with no dirty bit or rebind; executeBindings does not read it.
     */
    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    /**
     * Bit 0x40 makes the next pass recompute whether btnNoClient is clickable.
     */
    @Override
    public void setTimerNoClient(@Nullable java.lang.Long TimerNoClient) {
        this.mTimerNoClient = TimerNoClient;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.timerNoClient);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is not tested in executeBindings. The click handlers read mCommands at click time,
     * so a new commands object takes effect on the next click without any view update.
     */
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    /**
     * Bit 0x100 makes the next pass recompute which of the no-client and ping buttons is visible.
     */
    @Override
    public void setIsWaitingClient(@Nullable java.lang.Boolean IsWaitingClient) {
        this.mIsWaitingClient = IsWaitingClient;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isWaitingClient);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes the next pass forward the order to the info include.
     */
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    /**
     * Stores the value only, with no dirty bit or rebind; executeBindings does not read it.
     */
    @Override
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
    }
    /**
     * Bit 0x800 makes the next pass forward the map presentation to the info include.
     */
    @Override
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner so the included binding observes with the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeOrderMapInfoFragment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included info binding; any other local id marks nothing and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderMapInfoFragment((com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind; any
     * other field id returns false.
     */
    private boolean onChangeIncludeOrderMapInfoFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding IncludeOrderMapInfoFragment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one consistent set
        // of values even if setters run meanwhile.
        java.lang.Long timer = mTimer;
        java.lang.Long timerWaitClient = mTimerWaitClient;
        java.lang.Integer distance = mDistance;
        java.lang.Long timerNoClient = mTimerNoClient;
        java.lang.Boolean isWaitingClient = mIsWaitingClient;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        boolean timerWaitClientJavaLangObjectNull = false;
        boolean timerNoClientJavaLangObjectNull = false;

        // Records the ping timer's branch in local-only bits: 0x10000 when it is non-null, which
        // enables the zero test below, or 0x8000 when it is null.
        if ((dirtyFlags & 0x1008L) != 0) {
            // read timerWaitClient != null
            timerWaitClientJavaLangObjectNull = (timerWaitClient) != (null);
            if((dirtyFlags & 0x1008L) != 0) {
                if(timerWaitClientJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Same for the no-client timer: 0x100000 when non-null, enabling its zero test, or 0x80000
        // when null.
        if ((dirtyFlags & 0x1040L) != 0) {
            // read timerNoClient != null
            timerNoClientJavaLangObjectNull = (timerNoClient) != (null);
            if((dirtyFlags & 0x1040L) != 0) {
                if(timerNoClientJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        int isWaitingClientViewGONEViewVISIBLE = 0;
        int isWaitingClientViewVISIBLEViewGONE = 0;
        boolean isWaitingClient1 = false;

        // A null isWaitingClient unboxes to false. Example: true gives btnNoClient GONE and
        // btnPingClient VISIBLE, while false or null gives the reverse.
        if ((dirtyFlags & 0x1100L) != 0) {
            // read isWaitingClient
            isWaitingClient1 = androidx.databinding.ViewDataBinding.safeUnbox(isWaitingClient);
            if((dirtyFlags & 0x1100L) != 0) {
                if(isWaitingClient1) {
                        dirtyFlags |= 0x4000L;
                                                dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                                                dirtyFlags |= 0x20000L;
                }
            }
            // read isWaitingClient ? View.GONE : View.VISIBLE
            isWaitingClientViewGONEViewVISIBLE = ((isWaitingClient1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isWaitingClient ? View.VISIBLE : View.GONE
            isWaitingClientViewVISIBLEViewGONE = ((isWaitingClient1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        boolean timerNoClientEquals0L = false;
        boolean timerWaitClientEquals0L = false;

        // The zero tests run only on the non-null branch, because safeUnbox turns null into 0 and
        // would otherwise make a null timer look like 0.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read timerNoClient == 0
            timerNoClientEquals0L = androidx.databinding.ViewDataBinding.safeUnbox(timerNoClient) == 0L;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // read timerWaitClient == 0
            timerWaitClientEquals0L = androidx.databinding.ViewDataBinding.safeUnbox(timerWaitClient) == 0L;
        }

        boolean timerWaitClientJavaLangObjectNullTimerWaitClientEquals0LFalse = false;
        boolean timerNoClientJavaLangObjectNullTimerNoClientEquals0LFalse = false;

        // Combines both steps so a button is clickable only when its timer is non-null and exactly
        // 0. Example: 0 gives true, 12 gives false, null gives false.
        if ((dirtyFlags & 0x1008L) != 0) {
                if(timerWaitClientJavaLangObjectNull) {
                    // read timerWaitClient != null ? timerWaitClient == 0 : false
                    timerWaitClientJavaLangObjectNullTimerWaitClientEquals0LFalse = timerWaitClientEquals0L;
                }
        }
        if ((dirtyFlags & 0x1040L) != 0) {
                if(timerNoClientJavaLangObjectNull) {
                    // read timerNoClient != null ? timerNoClient == 0 : false
                    timerNoClientJavaLangObjectNullTimerNoClientEquals0LFalse = timerNoClientEquals0L;
                }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.btnNoClient.setVisibility(isWaitingClientViewGONEViewVISIBLE);
            this.btnPingClient.setVisibility(isWaitingClientViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // setOnClick attaches the listener and sets clickability from the flag, so btnNoClient
            // reacts only while timerNoClient equals 0; btnPingClient below follows
            // timerWaitClient the same way.
            ViewBindingAdapter.setOnClick(this.btnNoClient, this.mCallback242, timerNoClientJavaLangObjectNullTimerNoClientEquals0LFalse);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnPingClient, this.mCallback241, timerWaitClientJavaLangObjectNullTimerWaitClientEquals0LFalse);
        }
        // The start-trip listener has no condition, so it is attached only when the full-rebind
        // bit 0x1000 is set.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.btnStartTrip.setOnClickListener(mCallback240);
        }
        // Each of the four variables is forwarded to the info include when its own bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0x1010L) != 0) {
            this.includeOrderMapInfoFragment.setDistance(distance);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.includeOrderMapInfoFragment.setMapPresentation(mapPresentation);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.includeOrderMapInfoFragment.setOrder(order);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.includeOrderMapInfoFragment.setTimer(timer);
        }
        // Runs the included binding's pending updates now, so it matches the values forwarded in
        // this pass.
        executeBindingsOn(includeOrderMapInfoFragment);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each stub in the constructor. 1 calls startTrip, 2 calls
        // pingClient and 3 calls noClient. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // commands
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;


                // The check is on the local copy, so a concurrent setCommands(null) between the
                // check and the call cannot cause a NullPointerException; a null commands object
                // makes the click a no-op.
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {




                    commands.startTrip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // commands
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;


                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {




                    commands.pingClient();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // commands
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;


                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {




                    commands.noClient();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0x1..0x800 mark changed variables, 0x1000 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
