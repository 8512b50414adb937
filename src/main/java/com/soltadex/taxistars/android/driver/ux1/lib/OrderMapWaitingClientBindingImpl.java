/*
 * Binds a client-waiting order screen layout to values set from outside, and passes clicks on its
 * three buttons to a commands object. Each tracked setter stores its value, raises one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views that depend on them. Trip timer, distance, order and map presentation go to the
 * included order-info binding, whose own pending work runs at the end of the same pass. Button
 * clicks reach _internalCallbackOnClick through listener objects built once in the constructor,
 * each tagged with a numeric id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the listener interface so all three click listeners built in the constructor can call
 * back into one dispatch method with their source id.
 */
public class OrderMapWaitingClientBindingImpl extends OrderMapWaitingClientBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are allocated; slot 0, the root, contains one include, the order-info
        // layout, which is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"order_map_info_fragment"},
            new int[] {4},
            new int[] {R.layout.order_map_info_fragment});
        // Views with ids map to slots 5 to 8; slots 1 to 3 hold the views the constructor casts to
        // buttons.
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
    private final android.view.View.OnClickListener mNoClientCallback;
    @Nullable
    private final android.view.View.OnClickListener mStartTripCallback;
    @Nullable
    private final android.view.View.OnClickListener mPingClientCallback;

    public OrderMapWaitingClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a nine-element array in the slot layout
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderMapWaitingClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included binding, which
        // onFieldChange watches under local field id 0.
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
        this.btnNoClient.setTag(null);
        this.btnPingClient.setTag(null);
        this.btnStartTrip.setTag(null);
        // Registering the included binding makes its changes reach onFieldChange and lets
        // executeBindingsOn run it.
        setContainedBinding(this.includeOrderMapInfoFragment);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mNoClientCallback = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mStartTripCallback = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mPingClientCallback = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Marking everything dirty makes the first pass set every view, including the start-trip
        // listener, which is attached only on a full invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-variable bits, since 0x1000 alone
                // passes every mask test in executeBindings, directly or through the bits it
                // derives.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated too, so its views are also fully refreshed on the
        // next pass.
        includeOrderMapInfoFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when this binding has raised bits or the included binding still has its
        // own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves variableSet false, so the caller learns this layout has no such
        // variable; a value of the wrong type fails at the cast with ClassCastException.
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

    @Override
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setTimer(@Nullable java.lang.Long Timer) {
        // Each tracked setter stores the field, raises its own bit under the lock shared with
        // executeBindings, notifies observers of the property and schedules a rebind; 0x4 drives
        // only the timer passed to the included binding.
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    @Override
    public void setTimerWaitClient(@Nullable java.lang.Long TimerWaitClient) {
        this.mTimerWaitClient = TimerWaitClient;
        synchronized(this) {
            // 0x8 makes the next pass recompute whether the ping button is clickable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timerWaitClient);
        super.requestRebind();
    }
    @Override
    public void setDistance(@Nullable java.lang.Integer Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    @Override
    public void setTimerNoClient(@Nullable java.lang.Long TimerNoClient) {
        this.mTimerNoClient = TimerNoClient;
        synchronized(this) {
            // 0x40 makes the next pass recompute whether the no-client button is clickable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.timerNoClient);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            // No view test in executeBindings uses 0x80; clicks read mCommands when they happen,
            // so a new commands object takes effect on the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setIsWaitingClient(@Nullable java.lang.Boolean IsWaitingClient) {
        this.mIsWaitingClient = IsWaitingClient;
        synchronized(this) {
            // 0x100 switches which of the ping and no-client buttons is shown.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isWaitingClient);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x200 only forwards the order to the included binding.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setStartNavigation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation StartNavigation) {
        this.mStartNavigation = StartNavigation;
    }
    @Override
    public void setMapPresentation(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentation) {
        this.mMapPresentation = MapPresentation;
        synchronized(this) {
            // 0x800 only forwards the map presentation to the included binding.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.mapPresentation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe lifecycle-aware data with the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeOrderMapInfoFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderMapInfoFragment((com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderMapInfoFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderMapInfoBinding IncludeOrderMapInfoFragment, int fieldId) {
        // Only a whole-binding change marks bit 0x1; returning true tells the base class the
        // change needs a rebind.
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
        // Bits are taken and cleared under the lock, so a setter called during this pass raises a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        java.lang.Long timer = mTimer;
        java.lang.Long timerWaitClient = mTimerWaitClient;
        java.lang.Integer distance = mDistance;
        java.lang.Long timerNoClient = mTimerNoClient;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
        java.lang.Boolean isWaitingClient = mIsWaitingClient;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentation = mMapPresentation;
        int btnPingClientVisibility = 0;
        boolean timerNoClientNotNull = false;
        boolean timerNoClientIsZero = false;
        boolean btnNoClientClickable = false;
        int btnNoClientVisibility = 0;
        boolean timerWaitClientNotNull = false;
        boolean timerWaitClientIsZero = false;
        boolean btnPingClientClickable = false;

        // The null test on timerWaitClient picks one of two derived bits: 0x10000 when it is set,
        // so its zero test runs below, or 0x8000 when it is null, so that test is skipped.
        if ((dirtyFlags & 0x1008L) != 0) {
            // read timerWaitClient != null
            timerWaitClientNotNull = (timerWaitClient) != (null);
            if((dirtyFlags & 0x1008L) != 0) {
                if(timerWaitClientNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // The same split for timerNoClient: 0x100000 when it is set, 0x80000 when it is null.
        if ((dirtyFlags & 0x1040L) != 0) {
            // read timerNoClient != null
            timerNoClientNotNull = (timerNoClient) != (null);
            if((dirtyFlags & 0x1040L) != 0) {
                if(timerNoClientNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // safeUnbox turns a null isWaitingClient into false, so with no value the ping button is
        // gone and the no-client button is visible; for any value exactly one of the two is shown.
        if ((dirtyFlags & 0x1100L) != 0) {
            // read ViewDataBinding.safeUnbox(isWaitingClient) ? View.VISIBLE : View.GONE
            btnPingClientVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isWaitingClient)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewDataBinding.safeUnbox(isWaitingClient) ? View.GONE : View.VISIBLE
            btnNoClientVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isWaitingClient)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: a timerNoClient of 0 gives true here and a clickable button, 30 gives false,
        // and null skips this block and leaves false.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read ViewDataBinding.safeUnbox(timerNoClient) == 0L
            timerNoClientIsZero = androidx.databinding.ViewDataBinding.safeUnbox(timerNoClient) == 0L;
        }
        // Runs only when bit 0x10000 was derived above, that is, only for a non-null
        // timerWaitClient.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read ViewDataBinding.safeUnbox(timerWaitClient) == 0L
            timerWaitClientIsZero = androidx.databinding.ViewDataBinding.safeUnbox(timerWaitClient) == 0L;
        }
        // the ping and no-client buttons are clickable only while their timer is set and has reached zero
        if ((dirtyFlags & 0x1008L) != 0) {
            // read timerWaitClient != null ? timerWaitClient == 0L : false
            btnPingClientClickable = ((timerWaitClientNotNull) ? (timerWaitClientIsZero) : (false));
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // read timerNoClient != null ? timerNoClient == 0L : false
            btnNoClientClickable = ((timerNoClientNotNull) ? (timerNoClientIsZero) : (false));
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.btnNoClient.setVisibility(btnNoClientVisibility);
            this.btnPingClient.setVisibility(btnPingClientVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The listener object is fixed for the binding's life, so it is attached only on a
            // full invalidate; with no commands object a click does nothing.
            this.btnStartTrip.setOnClickListener(mStartTripCallback);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            // setOnClick attaches the listener and sets clickable from the computed flag, so the
            // button ignores taps until timerNoClient is present and has reached 0.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnNoClient, mNoClientCallback, btnNoClientClickable);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // The ping button is gated the same way, by timerWaitClient.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnPingClient, mPingClientCallback, btnPingClientClickable);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // Each forwarding below runs when its own bit or the full-invalidate bit 0x1000 is
            // set; distance uses 0x10.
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
        // Runs the included binding's pending bindings now, after the values above were set on it,
        // so both layouts update in the same pass.
        executeBindingsOn(includeOrderMapInfoFragment);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
        // commands != null
        boolean commandsJavaLangObjectNull = false;

        // sourceId comes from the listener built in the constructor; the commands reference is
        // read once at click time, and a null one makes every case do nothing.
        switch(sourceId) {
            case 1: {
                // commands != null
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    // commands.startTrip()
                    commands.startTrip();
                }
                break;
            }
            case 2: {
                // commands != null
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    // commands.pingClient()
                    commands.pingClient();
                }
                break;
            }
            case 3: {
                // commands != null
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    // commands.noClient()
                    commands.noClient();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
