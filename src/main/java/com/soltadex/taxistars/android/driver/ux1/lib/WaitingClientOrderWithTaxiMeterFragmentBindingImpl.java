/*
 * Implements the waiting-client binding by keeping a bit mask of changed inputs and applying only
 * the affected view updates in executeBindings. Each setter stores its value, ORs its bit into
 * mDirtyFlags under the object lock, announces the property change and requests a rebind.
 * executeBindings later snapshots and clears the mask, derives enabled state, visibility and timer
 * text from the snapshot, and pushes the results to the buttons. All three click listeners land in
 * _internalCallbackOnClick, which reads mCommands at click time and forwards to the matching
 * command.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public class WaitingClientOrderWithTaxiMeterFragmentBindingImpl extends WaitingClientOrderWithTaxiMeterFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the holder's id to slot 4 of the array filled by mapBindings, which is why the
        // constructor reads the holder from bindings[4].
        sViewsWithIds.put(R.id.orderButtonsHolder, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback194;
    /**
     * Each listener carries a fixed source id (mCallback192 → 1, mCallback193 → 2, mCallback194 →
     * 3) that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback192;
    private final View.OnClickListener mCallback193;

    public WaitingClientOrderWithTaxiMeterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views before the private constructor casts them: slot 0 is the root, slots
        // 1–3 are the buttons, and slot 4 is the holder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WaitingClientOrderWithTaxiMeterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the binding watches no fields inside its variables,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.btnNoClientAction.setTag("");
        this.btnPingClient.setTag("");
        this.btnStartTrip.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new OnClickListener(this, 3);
        mCallback192 = new OnClickListener(this, 1);
        mCallback193 = new OnClickListener(this, 2);
        // The listeners must exist before this call, because the rebind it schedules attaches them
        // to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 alone is enough, because every mask tested in
                // executeBindings includes 0x20, so each block runs, including the 0x20-only block
                // that installs the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was not taken. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.timerWaitClient == variableId) {
            setTimerWaitClient((Long) variable);
        }
        else if (BR.timerNoClient == variableId) {
            setTimerNoClient((Long) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((ICurrentOrderCommands.ICurrentOrderWaitingClientCommands) variable);
        }
        else if (BR.isWaitingClient == variableId) {
            setIsWaitingClient((Boolean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimerWaitClient(@Nullable Long TimerWaitClient) {
        this.mTimerWaitClient = TimerWaitClient;
        synchronized(this) {
            // The lock lets a setter run on another thread while executeBindings swaps out the
            // mask. A bit set after the swap survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timerWaitClient);
        super.requestRebind();
    }
    public void setTimerNoClient(@Nullable Long TimerNoClient) {
        this.mTimerNoClient = TimerNoClient;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timerNoClient);
        super.requestRebind();
    }
    public void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderWaitingClientCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    public void setIsWaitingClient(@Nullable Boolean IsWaitingClient) {
        this.mIsWaitingClient = IsWaitingClient;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isWaitingClient);
        super.requestRebind();
    }
    public void setOrder(@Nullable BaseOrder Order) {
        // Only stores the value for getOrder. executeBindings never reads it, so no view depends
        // on this field.
        this.mOrder = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means each change is applied once.
            // A change that arrives mid-pass waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values,
        // even if a setter runs meanwhile.
        java.lang.Long timerWaitClient = mTimerWaitClient;
        java.lang.Long timerNoClient = mTimerNoClient;
        ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commands = mCommands;
        java.lang.Boolean isWaitingClient = mIsWaitingClient;
        boolean btnTimerWaitClientButtonTextAndroidStringWaitClientPingButtonBtnPingClientBtnNormalStringTimerWaitClientEnabled = false;
        boolean btnIsWaitingClient = false;
        boolean btnTimerNoClientButtonTextAndroidStringWaitClientButtonNoClientBtnNormalStringTimerNoClientEnabled = false;
        int btnIsWaitingClientViewVISIBLEViewGONE = 0;
        int btnIsWaitingClientViewGONEViewVISIBLE = 0;
        boolean btnTimerWaitClient = false;
        boolean btnTimerNoClient = false;

        // Mask 0x21 matches when timerWaitClient changed (0x1) or a full rebind is pending (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
                // read btn.timerWaitClient == null
                btnTimerWaitClient = (timerWaitClient) == (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(btnTimerWaitClient) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !btn.timerWaitClient == null
                btnTimerWaitClientButtonTextAndroidStringWaitClientPingButtonBtnPingClientBtnNormalStringTimerWaitClientEnabled = !btnTimerWaitClient;
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read btn.timerNoClient == null
                btnTimerNoClient = (timerNoClient) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(btnTimerNoClient) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !btn.timerNoClient == null
                btnTimerNoClientButtonTextAndroidStringWaitClientButtonNoClientBtnNormalStringTimerNoClientEnabled = !btnTimerNoClient;
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read btn.isWaitingClient
                btnIsWaitingClient = ViewDataBinding.safeUnbox(isWaitingClient);
            if((dirtyFlags & 0x28L) != 0) {
                if(btnIsWaitingClient) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read btn.isWaitingClient ? View.VISIBLE : View.GONE
                btnIsWaitingClientViewVISIBLEViewGONE = ((btnIsWaitingClient) ? (View.VISIBLE) : (View.GONE));
                // read btn.isWaitingClient ? View.GONE : View.VISIBLE
                btnIsWaitingClientViewGONEViewVISIBLE = ((btnIsWaitingClient) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x21L) != 0) {

                // read !btn.timerWaitClient == null ? btn.timerWaitClient == 0 : false
                btnTimerWaitClientButtonTextAndroidStringWaitClientPingButtonBtnPingClientBtnNormalStringTimerWaitClientEnabled = ((btnTimerWaitClientButtonTextAndroidStringWaitClientPingButtonBtnPingClientBtnNormalStringTimerWaitClientEnabled) ? ((ViewDataBinding.safeUnbox(timerWaitClient)) == (0L)) : false);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read !btn.timerNoClient == null ? btn.timerNoClient == 0 : false
                btnTimerNoClientButtonTextAndroidStringWaitClientButtonNoClientBtnNormalStringTimerNoClientEnabled = ((btnTimerNoClientButtonTextAndroidStringWaitClientButtonNoClientBtnNormalStringTimerNoClientEnabled) ? ((ViewDataBinding.safeUnbox(timerNoClient)) == (0L)) : false);
        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.btnNoClientAction.setEnabled(btnTimerNoClientButtonTextAndroidStringWaitClientButtonNoClientBtnNormalStringTimerNoClientEnabled);
            // Hands BindingAdapter.initTimer the base label and the raw timer, null included. How
            // the label shows the timer is decided there.
            BindingAdapter.initTimer(this.btnNoClientAction, this.btnNoClientAction.getResources().getString(R.string.waitClientButtonNoClient), timerNoClient);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind, since they never change. The command
            // target they use is looked up at click time instead.
            this.btnNoClientAction.setOnClickListener(mCallback194);
            this.btnPingClient.setOnClickListener(mCallback193);
            this.btnStartTrip.setOnClickListener(mCallback192);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The two buttons swap visibility. When isWaitingClient is true, ping is VISIBLE and
            // no-client is GONE; when it is false or null, the reverse. btnStartTrip is not
            // touched.
            this.btnNoClientAction.setVisibility(btnIsWaitingClientViewGONEViewVISIBLE);
            this.btnPingClient.setVisibility(btnIsWaitingClientViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnPingClient.setEnabled(btnTimerWaitClientButtonTextAndroidStringWaitClientPingButtonBtnPingClientBtnNormalStringTimerWaitClientEnabled);
            BindingAdapter.initTimer(this.btnPingClient, this.btnPingClient.getResources().getString(R.string.waitClientPingButton), timerWaitClient);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback192, which is attached to btnStartTrip.
            case 1: {
                // commands
                ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commandsStartTrip = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;



                commandsJavaLangObjectNull = (commandsStartTrip) != (null);
                if (commandsJavaLangObjectNull) {




                    commandsStartTrip.startTrip();
                }
                break;
            }
            // Source id 2 comes from mCallback193 on btnPingClient, and is handled with the same
            // null check.
            case 2: {
                // commands
                ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commandsPingClient = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;



                commandsJavaLangObjectNull = (commandsPingClient) != (null);
                if (commandsJavaLangObjectNull) {




                    commandsPingClient.pingClient();
                }
                break;
            }
            // Source id 3 comes from mCallback194 on btnNoClientAction. Any other id matches no
            // case and is ignored.
            case 3: {
                // commands
                ICurrentOrderCommands.ICurrentOrderWaitingClientCommands commandsNoClient = mCommands;
                // commands != null
                boolean commandsJavaLangObjectNull = false;



                commandsJavaLangObjectNull = (commandsNoClient) != (null);
                if (commandsJavaLangObjectNull) {




                    commandsNoClient.noClient();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timerWaitClient
        flag 1 (0x2L): timerNoClient
        flag 2 (0x4L): commands
        flag 3 (0x8L): isWaitingClient
        flag 5 (0x20L): all bindings (invalidateAll)
        flag 6 (0x40L): isWaitingClient false
        flag 7 (0x80L): isWaitingClient true
        flag 8 (0x100L): timerWaitClient == null
        flag 9 (0x200L): timerWaitClient != null
        flag 10 (0x400L): isWaitingClient false
        flag 11 (0x800L): isWaitingClient true
        flag 12 (0x1000L): timerNoClient == null
        flag 13 (0x2000L): timerNoClient != null
    flag mapping end*/
}
