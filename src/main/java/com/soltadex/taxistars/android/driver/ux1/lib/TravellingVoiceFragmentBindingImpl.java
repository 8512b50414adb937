/*
 * Binds the travelling voice screen: a root RelativeLayout holding an end-trip button, a trip
 * timer text, a button holder and an included voice layout with its own binding. Setters store a
 * variable, set its dirty bit and request a rebind. executeBindings consumes those bits under the
 * lock, updates the button and the timer, passes the order and the voice-back object to the child
 * binding, and then runs the child's bindings in the same pass. Invalidation, pending checks and
 * the lifecycle owner are also passed on to the child. A click on the end-trip button calls
 * endTrip on whichever commands object is current at that moment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class TravellingVoiceFragmentBindingImpl extends TravellingVoiceFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots in total. Slot 0, the root, includes order_voice_fragment, and that
        // layout's binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"order_voice_fragment"},
            new int[] {3},
            new int[] {R.layout.order_voice_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        // orderButtonsHolder is found by its id rather than by a tag, and lands in slot 4.
        sViewsWithIds.put(R.id.orderButtonsHolder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public TravellingVoiceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TravellingVoiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 1 covers the included voiceFragment binding, which is handled
        // as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding) bindings[3]
            );
        this.btnEndTrip.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.txtTripTimer.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.voiceFragment);
        setRootTag(root);
        // listeners
        mCallback5 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-invalidation bit. It lies inside every mask executeBindings
                // tests: 0x42, 0x44, 0x48, 0x50 and 0x40.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well, because its views are refreshed through
        // executeBindingsOn during this binding's pass.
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
        // A pending child also counts as pending here, because the child's bindings run through
        // this binding's executeBindings.
        if (voiceFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An unknown id returns false, and a known id given a value
        // of the wrong type fails the cast.
        if (BR.isEndTripEnabled == variableId) {
            setIsEndTripEnabled((Boolean) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((Long) variable);
        }
        else if (BR.voiceBack == variableId) {
            setVoiceBack((IVoiceBack) variable);
        }
        else if (BR.order == variableId) {
            setOrder((CurrentOrder) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((ICurrentOrderCommands.ICurrentOrderTravellingCommands) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEndTripEnabled(@Nullable Boolean IsEndTripEnabled) {
        this.mIsEndTripEnabled = IsEndTripEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEndTripEnabled);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    @Override
    public void setVoiceBack(@Nullable IVoiceBack VoiceBack) {
        this.mVoiceBack = VoiceBack;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.voiceBack);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderTravellingCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            // Bit 0x20 is in none of the masks used by executeBindings, because the commands
            // object is read only when the end-trip button is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the child's lifecycle-aware bindings follow the same owner.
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
    private boolean onChangeVoiceFragment(com.soltadex.taxistars.android.driver.ux1.lib.OrderVoiceTopFragmentBinding OrderVoiceTopFragmentBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // executeBindings does not test bit 0x1, but the rebind it leads to still
                        // runs the child's bindings through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEndTripEnabled = mIsEndTripEnabled;
        java.lang.Long timer = mTimer;
        IVoiceBack voiceBack = mVoiceBack;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        boolean isEndTripEnabled_ = false;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;

        if ((dirtyFlags & 0x42L) != 0) {
                // null counts as disabled
                isEndTripEnabled_ = ViewDataBinding.safeUnbox(isEndTripEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The end-trip listener depends on no variable, so it is attached only on a full
            // invalidation.
            this.btnEndTrip.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.btnEndTrip.setEnabled(isEndTripEnabled_);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Runs again when the timer changes (0x4) or on a full invalidation. The
            // travelingElapsedTime string is passed along with the timer value, which may be null.
            BindingAdapter.initTimer(this.txtTripTimer, this.txtTripTimer.getResources().getString(R.string.travelingElapsedTime), timer);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The mask 0x50 covers a changed order (0x10) or a full invalidation. The child's
            // setter marks the child's own dirty state, which executeBindingsOn below applies in
            // this same pass.
            this.voiceFragment.setOrder(order);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.voiceFragment.setVoiceBack(voiceBack);
        }
        // Runs after the variables have been pushed to the child, so the child binds this pass's
        // order and voice-back object.
        executeBindingsOn(voiceFragment);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commands != null
        boolean commandsJavaLangObjectNull = false;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;



        // sourceId is not checked because this binding creates only one listener, with id 1. A
        // null commands object makes the click do nothing.
        commandsJavaLangObjectNull = (commands) != (null);
        if (commandsJavaLangObjectNull) {


            commands.endTrip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
