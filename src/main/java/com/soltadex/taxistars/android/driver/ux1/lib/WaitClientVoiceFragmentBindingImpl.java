/*
 * Keeps a wait-for-client screen, which nests an included voice-order binding, in step with six
 * bound variables. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, works out button
 * enablement and visibility only for the inputs that changed, passes order and voice-back down
 * into the nested binding, and then runs that binding's own pending work. The three buttons share
 * one click entry point, keyed 1 to 3, which calls the commands object that is current at tap
 * time. Changes in the nested binding reach this one through onFieldChange.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class WaitClientVoiceFragmentBindingImpl extends WaitClientVoiceFragmentBinding implements OnClickListener.Listener {

    /**
     * Describes the single include: the view at index 0 contains the order_voice_fragment layout,
     * and its binding goes into slot 4 of the six-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression; the button holder is put in slot 5 so
     * the constructor can hand it to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"order_voice_fragment"},
            new int[] {4},
            new int[] {com.soltadex.taxistars.android.driver.ux1.lib.R.layout.order_voice_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.orderButtonsHolder, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree under root and fills six slots, with the root layout at
     * 0, the nested voice binding at 4 and the button holder at 5; the private constructor then
     * casts each slot.
     */
    public WaitClientVoiceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WaitClientVoiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field exists; local field id 0 is the
        // nested voice binding, which onFieldChange routes to onChangeVoiceFragment.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding) bindings[4]
            );
        this.btnNoClientAction.setTag("");
        this.btnPingClient.setTag("");
        this.btnStartTrip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the nested voice binding to this one as its container.
        setContainedBinding(this.voiceFragment);
        setRootTag(root);
        // listeners
        mCallback227 = new OnClickListener(this, 3);
        mCallback225 = new OnClickListener(this, 1);
        mCallback226 = new OnClickListener(this, 2);
        // Must come after the listeners exist. It replaces the all-ones start value with the
        // full-refresh bit 0x80, and the refresh it schedules is the one that attaches these
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because 0x80 is part of every mask executeBindings
        // tests, so this one bit forces every view write.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The nested binding is invalidated too, because its own views are refreshed only through
        // executeBindingsOn at the end of executeBindings.
        voiceFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the nested binding still counts as pending here, so flushing
        // this binding also covers the child.
        if (voiceFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was not taken. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.voiceBack == variableId) {
            setVoiceBack((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack) variable);
        }
        else if (BR.timerWaitClient == variableId) {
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
    public void setVoiceBack(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack VoiceBack) {
        this.mVoiceBack = VoiceBack;
        synchronized(this) {
            // Bit map shared by the setters and executeBindings: 0x1 nested binding changed, 0x2
            // voiceBack, 0x4 timerWaitClient, 0x8 timerNoClient, 0x10 commands, 0x20
            // isWaitingClient, 0x40 order, 0x80 full refresh.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding about the new value; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.voiceBack);
        super.requestRebind();
    }
    @Override
    public void setTimerWaitClient(@Nullable java.lang.Long TimerWaitClient) {
        this.mTimerWaitClient = TimerWaitClient;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timerWaitClient);
        super.requestRebind();
    }
    @Override
    public void setTimerNoClient(@Nullable java.lang.Long TimerNoClient) {
        this.mTimerNoClient = TimerNoClient;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timerNoClient);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            // No view write tests 0x10. The click handler reads mCommands when a button is tapped,
            // so a new commands object applies from the next tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setIsWaitingClient(@Nullable java.lang.Boolean IsWaitingClient) {
        this.mIsWaitingClient = IsWaitingClient;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isWaitingClient);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the owner to the nested binding as well keeps it on the same lifecycle as this
        // screen.
        voiceFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceFragment((com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoiceFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding VoiceFragment, int fieldId) {
        // Only a whole-object change of the nested binding (BR._all) sets bit 0x1 and counts as
        // handled; a change to one of its single properties returns false.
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
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack voiceBack = mVoiceBack;
        java.lang.Long timerWaitClient = mTimerWaitClient;
        java.lang.Long timerNoClient = mTimerNoClient;
        java.lang.Boolean isWaitingClient = mIsWaitingClient;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        boolean timerWaitClientNotNull = false;
        boolean timerNoClientNotNull = false;
        boolean isWaitingClientUnboxed = false;
        int isWaitingClientViewVISIBLEViewGONE = 0;
        int isWaitingClientViewGONEViewVISIBLE = 0;
        boolean timerWaitClientZero = false;
        boolean timerNoClientZero = false;
        boolean pingClientEnabled = false;
        boolean noClientActionEnabled = false;

        // 0x84 means timerWaitClient changed or a full refresh was requested. The null check
        // records a helper bit in the local copy only: 0x800 for a value, 0x400 for null.
        if ((dirtyFlags & 0x84L) != 0) {

                // read timerWaitClient != null
                timerWaitClientNotNull = (timerWaitClient) != (null);
                if((dirtyFlags & 0x84L) != 0) {
                    if(timerWaitClientNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // Same step for timerNoClient, with 0x8000 for a value and 0x4000 for null.
        if ((dirtyFlags & 0x88L) != 0) {

                // read timerNoClient != null
                timerNoClientNotNull = (timerNoClient) != (null);
                if((dirtyFlags & 0x88L) != 0) {
                    if(timerNoClientNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // safeUnbox turns a null isWaitingClient into false, so a missing flag shows the no-client
        // button and hides ping.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read isWaitingClient
                isWaitingClientUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isWaitingClient);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(isWaitingClientUnboxed) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read isWaitingClient ? View.VISIBLE : View.GONE
                isWaitingClientViewVISIBLEViewGONE = ((isWaitingClientUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isWaitingClient ? View.GONE : View.VISIBLE
                isWaitingClientViewGONEViewVISIBLE = ((isWaitingClientUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x8000L) != 0) {

                // read ViewUtil.getLong(timerNoClient) == 0L
                timerNoClientZero = androidx.databinding.ViewDataBinding.safeUnbox(timerNoClient) == 0L;
        }
        // The zero test runs only when the helper bit says the value is present; for a null timer
        // the result stays false.
        if ((dirtyFlags & 0x800L) != 0) {

                // read ViewUtil.getLong(timerWaitClient) == 0L
                timerWaitClientZero = androidx.databinding.ViewDataBinding.safeUnbox(timerWaitClient) == 0L;
        }
        // Ping is enabled only when the wait timer is present and exactly 0. A value of 0 gives
        // true, 30 gives false and null gives false.
        if ((dirtyFlags & 0x84L) != 0) {

                // read timerWaitClient != null ? (ViewUtil.getLong(timerWaitClient) == 0L) : false
                pingClientEnabled = ((timerWaitClientNotNull) ? (timerWaitClientZero) : (false));
        }
        // The same rule applies to the no-client button: it is enabled only when its timer is
        // present and equal to 0.
        if ((dirtyFlags & 0x88L) != 0) {

                // read timerNoClient != null ? (ViewUtil.getLong(timerNoClient) == 0L) : false
                noClientActionEnabled = ((timerNoClientNotNull) ? (timerNoClientZero) : (false));
        }

        if ((dirtyFlags & 0x88L) != 0) {

            this.btnNoClientAction.setEnabled(noClientActionEnabled);
            // initTimer receives the button, its label from resources and the raw timer value,
            // which may be null; enablement is set just before it.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.btnNoClientAction, this.btnNoClientAction.getResources().getString(com.soltadex.taxistars.android.driver.ux1.lib.R.string.waitClientButtonNoClient), timerNoClient);
        }
        // The listeners never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnNoClientAction.setOnClickListener(mCallback227);
            this.btnPingClient.setOnClickListener(mCallback226);
            this.btnStartTrip.setOnClickListener(mCallback225);
        }
        // The two buttons swap places. A true flag shows ping and removes no-client with GONE, so
        // it takes no space; a false flag does the reverse.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnNoClientAction.setVisibility(isWaitingClientViewGONEViewVISIBLE);
            this.btnPingClient.setVisibility(isWaitingClientViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.btnPingClient.setEnabled(pingClientEnabled);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.btnPingClient, this.btnPingClient.getResources().getString(com.soltadex.taxistars.android.driver.ux1.lib.R.string.waitClientPingButton), timerWaitClient);
        }
        // order and voiceBack are not read by this layout's own views. Each is only passed to the
        // nested binding when its own bit or the full-refresh bit is set.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.voiceFragment.setOrder(order);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.voiceFragment.setVoiceBack(voiceBack);
        }
        // Runs the nested binding's pending work in this same pass, after its variables were
        // updated above.
        executeBindingsOn(voiceFragment);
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
            case 1: {
                commandsJavaLangObjectNull = (commands) != (null);
                if (commandsJavaLangObjectNull) {
                    commands.startTrip();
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
        }
    }
}
