/*
 * Concrete binding for the travelling screen that records each changed variable as one bit in
 * mDirtyFlags and, on rebind, applies only the view updates whose bits are set. Setters store the
 * value, set their bit, notify listeners and request a rebind; executeBindings takes and clears
 * the bits under a lock, then updates the end-trip button, the trip timer text and the included
 * end-address binding. A click on the end-trip button goes through mCallback70 to
 * _internalCallbackOnClick, which calls endTrip on the current commands.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class TravellingFragmentBindingImpl extends TravellingFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots in all; the LinearLayout in slot 1 includes the end-address layout, whose
     * binding lands in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"order_traveling_end_address_fragment"},
            new int[] {4},
            new int[] {R.layout.order_traveling_end_address_fragment});
        // Views with ids but no expressions still need slots (5 to 8) so mapBindings can place
        // them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostInfo, 5);
        sViewsWithIds.put(R.id.orderButtonsHolder, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.btnMarket, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback70;

    public TravellingFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TravellingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only endAddress, observed as local field 0; the array
        // indexes pick each view, such as slot 2 for btnEndTrip and slot 8 for btnMarket.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.btnEndTrip.setTag(null);
        // Registers endAddress so its invalidations reach onFieldChange with localFieldId 0.
        setContainedBinding(this.endAddress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtTripTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40, so the first executeBindings attaches the click listener and applies
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x40 alone is enough because every mask in
                // executeBindings contains 0x40, for example 0x42 & 0x40 is non-zero.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so it also fully rebinds.
        endAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (endAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isEndTripEnabled == variableId) {
            setIsEndTripEnabled((Boolean) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((Long) variable);
        }
        else if (BR.mapPresentationInstance == variableId) {
            setMapPresentationInstance((IMapPresentation) variable);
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

    public void setIsEndTripEnabled(@Nullable Boolean IsEndTripEnabled) {
        this.mIsEndTripEnabled = IsEndTripEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEndTripEnabled);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x4, so on the next pass the timer branch (mask 0x44) runs while the button
     * and address updates are skipped unless their own bits are set.
     */
    public void setTimer(@Nullable Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    public void setMapPresentationInstance(@Nullable IMapPresentation MapPresentationInstance) {
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    /**
     * No executeBindings mask tests 0x20; commands is read at click time instead, so a new value
     * takes effect on the next click.
     */
    public void setCommands(@Nullable ICurrentOrderCommands.ICurrentOrderTravellingCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes the same lifecycle.
        endAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the end-address binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeEndAddress((com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndAddress(com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding EndAddress, int fieldId) {
        // Only a whole-binding invalidation (BR._all) sets bit 0x1; changes to single fields
        // return false and cause no rebind here.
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
        // Reading and clearing under the lock means a setter running during this pass sets its bit
        // for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEndTripEnabled = mIsEndTripEnabled;
        java.lang.Long timer = mTimer;
        boolean isEndTripEnabledActualValue = false;
        IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        CurrentOrder order = mOrder;
        ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;

        if ((dirtyFlags & 0x42L) != 0) {
                // safeUnbox turns null into false, so an unset isEndTripEnabled leaves the button
                // disabled.
                isEndTripEnabledActualValue = ViewDataBinding.safeUnbox(isEndTripEnabled);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full invalidation, which the constructor triggers once.
            this.btnEndTrip.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.btnEndTrip.setEnabled(isEndTripEnabledActualValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.endAddress.setMapPresentationInstance(mapPresentationInstance);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.endAddress.setOrder(order);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Runs for timer changes (0x44) and passes the elapsed-time string resource with the
            // timer, which may be null, to BindingAdapter.initTimer.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initTimer(this.txtTripTimer, this.txtTripTimer.getResources().getString(R.string.travelingElapsedTime_alias), timer);
        }
        // Runs the included binding's own pending updates after the address values above have been
        // pushed into it.
        executeBindingsOn(endAddress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;
        // commands != null
        boolean commandsJavaLangObjectNull = false;

        // Uses the local copy taken above, so a concurrent setCommands cannot null it between the
        // check and the call; with no commands the click is ignored.
        commandsJavaLangObjectNull = (commands) != (null);
        if (commandsJavaLangObjectNull) {
            commands.endTrip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endAddress
        flag 1 (0x2L): isEndTripEnabled
        flag 2 (0x4L): timer
        flag 3 (0x8L): mapPresentationInstance
        flag 4 (0x10L): order
        flag 5 (0x20L): commands
        flag 6 (0x40L): null
    flag mapping end*/
}
