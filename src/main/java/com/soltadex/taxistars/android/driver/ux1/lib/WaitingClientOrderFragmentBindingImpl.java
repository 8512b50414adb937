/*
 * Keeps the waiting-client order screen's three buttons in step with its bound timers, waiting
 * flag and commands. Setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, works out enablement and visibility
 * only for the inputs that changed, and writes them to the buttons. All three buttons send clicks
 * through one callback keyed 1 to 3, which calls the commands object that is current when the tap
 * happens. Nothing is nested and no observable field is watched.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class WaitingClientOrderFragmentBindingImpl extends WaitingClientOrderFragmentBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts; only the button holder is mapped by id, into slot 4 of the
     * five-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.orderButtonsHolder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills five slots: 0 root layout, 1 start trip, 2 ping, 3 no client, 4 button
     * holder.
     */
    public WaitingClientOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WaitingClientOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.btnNoClientAction.setTag("");
        this.btnPingClient.setTag("");
        this.btnStartTrip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 2);
        mCallback80 = new OnClickListener(this, 3);
        mCallback78 = new OnClickListener(this, 1);
        // Comes last. It replaces the all-ones start value with the full-refresh bit 0x20, and the
        // refresh it schedules attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask executeBindings tests, so this single bit forces a
                // write to every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested binding, pending work is simply any bit still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A known id with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.timerWaitClient == variableId) {
            setTimerWaitClient((java.lang.Long) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimerWaitClient(@Nullable java.lang.Long TimerWaitClient) {
        this.mTimerWaitClient = TimerWaitClient;
        synchronized(this) {
            // Bit map: 0x1 timerWaitClient, 0x2 timerNoClient, 0x4 commands, 0x8 isWaitingClient,
            // 0x20 full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timerWaitClient);
        super.requestRebind();
    }
    @Override
    public void setTimerNoClient(@Nullable java.lang.Long TimerNoClient) {
        this.mTimerNoClient = TimerNoClient;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timerNoClient);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            // No view write tests 0x4. The click handler reads mCommands at tap time, so a new
            // commands object applies from the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setIsWaitingClient(@Nullable java.lang.Boolean IsWaitingClient) {
        this.mIsWaitingClient = IsWaitingClient;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isWaitingClient);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // executeBindings never reads mOrder, so the order is stored for getOrder without a dirty
        // bit, a notification or a rebind.
        this.mOrder = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a setter that runs during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long timerWaitClient = mTimerWaitClient;
        java.lang.Long timerNoClient = mTimerNoClient;
        java.lang.Boolean isWaitingClient = mIsWaitingClient;
        boolean timerWaitClientNotNull = false;
        boolean timerNoClientNotNull = false;
        boolean isWaitingClientUnboxed = false;
        int isWaitingClientViewVISIBLEViewGONE = 0;
        int isWaitingClientViewGONEViewVISIBLE = 0;
        boolean timerWaitClientZero = false;
        boolean timerNoClientZero = false;
        boolean pingClientEnabled = false;
        boolean noClientActionEnabled = false;

        // 0x21 means timerWaitClient changed or a full refresh was requested. The null check
        // records 0x200 for a value or 0x100 for null, in the local copy only.
        if ((dirtyFlags & 0x21L) != 0) {

                // read timerWaitClient != null
                timerWaitClientNotNull = (timerWaitClient) != (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(timerWaitClientNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Same step for timerNoClient: 0x2000 for a value, 0x1000 for null.
        if ((dirtyFlags & 0x22L) != 0) {

                // read timerNoClient != null
                timerNoClientNotNull = (timerNoClient) != (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(timerNoClientNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // safeUnbox turns a null waiting flag into false, which shows no-client and hides ping.
        if ((dirtyFlags & 0x28L) != 0) {

                // read isWaitingClient
                isWaitingClientUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isWaitingClient);
                if((dirtyFlags & 0x28L) != 0) {
                    if(isWaitingClientUnboxed) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read isWaitingClient ? View.VISIBLE : View.GONE
                isWaitingClientViewVISIBLEViewGONE = ((isWaitingClientUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isWaitingClient ? View.GONE : View.VISIBLE
                isWaitingClientViewGONEViewVISIBLE = ((isWaitingClientUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x2000L) != 0) {

                // read ViewUtil.getLong(timerNoClient) == 0L
                timerNoClientZero = androidx.databinding.ViewDataBinding.safeUnbox(timerNoClient) == 0L;
        }
        // The zero test runs only when the non-null bit was set, so for a null timer the result
        // stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ViewUtil.getLong(timerWaitClient) == 0L
                timerWaitClientZero = androidx.databinding.ViewDataBinding.safeUnbox(timerWaitClient) == 0L;
        }
        // Ping is enabled only for a present timer equal to 0. A value of 0 gives true, 12 gives
        // false and null gives false.
        if ((dirtyFlags & 0x21L) != 0) {

                // read timerWaitClient != null ? (ViewUtil.getLong(timerWaitClient) == 0L) : false
                pingClientEnabled = ((timerWaitClientNotNull) ? (timerWaitClientZero) : (false));
        }
        // The same present-and-zero rule enables the no-client button.
        if ((dirtyFlags & 0x22L) != 0) {

                // read timerNoClient != null ? (ViewUtil.getLong(timerNoClient) == 0L) : false
                noClientActionEnabled = ((timerNoClientNotNull) ? (timerNoClientZero) : (false));
        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.btnNoClientAction.setEnabled(noClientActionEnabled);
            // initTimer receives the button, its label from resources and the raw timer, which may
            // be null; enablement is set just before it.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.btnNoClientAction, this.btnNoClientAction.getResources().getString(com.soltadex.taxistars.android.driver.ux1.lib.R.string.waitClientButtonNoClient), timerNoClient);
        }
        // The listeners never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnNoClientAction.setOnClickListener(mCallback80);
            this.btnPingClient.setOnClickListener(mCallback79);
            this.btnStartTrip.setOnClickListener(mCallback78);
        }
        // The two buttons swap places. A true flag shows ping and removes no-client with GONE, and
        // a false flag does the reverse; start trip's visibility is never changed here.
        if ((dirtyFlags & 0x28L) != 0) {

            this.btnNoClientAction.setVisibility(isWaitingClientViewGONEViewVISIBLE);
            this.btnPingClient.setVisibility(isWaitingClientViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnPingClient.setEnabled(pingClientEnabled);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.btnPingClient, this.btnPingClient.getResources().getString(com.soltadex.taxistars.android.driver.ux1.lib.R.string.waitClientPingButton), timerWaitClient);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commands != null
        boolean commandsJavaLangObjectNull = false;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;



        // A tap before setCommands is called, or after commands was set to null, does nothing. A
        // source id outside 1 to 3 also falls through without effect.
        switch(sourceId) {
            case 3: {
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    commands.noClient();
                }
                break;
            }
            case 2: {
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    commands.pingClient();
                }
                break;
            }
            case 1: {
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    commands.startTrip();
                }
                break;
            }
        }
    }
}
