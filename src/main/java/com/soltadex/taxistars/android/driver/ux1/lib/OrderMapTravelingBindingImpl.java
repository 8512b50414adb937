/*
 * Binds one variant of the traveling-order layout, the one that shows a corporate-client label and
 * has no back-button holder. Each setter ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then takes the mask, clears it, and updates only the views
 * whose bit combination is set, using the flag-mapping table at the bottom of the class. The
 * order's end address is an ObservableField registered as local field 0, so changes to it re-run
 * only the end-address text. The end-trip button's clicks come back through
 * _internalCallbackOnClick, which reads the current commands at click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class OrderMapTravelingBindingImpl extends OrderMapTravelingBinding implements OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts, so no included-layout table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to their slots in the bindings array. Slots
     * 0 to 5 are the root and the views with bound expressions, and slots 6 to 10 come from this
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapHolder, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.topLeftThings, 8);
        sViewsWithIds.put(R.id.hostMapNav, 9);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener endTripClickListener;

    public OrderMapTravelingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots: the root at
        // 0, the bound views at 1 to 5, and the ids listed above at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderMapTravelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: btnBack 7, btnEndTrip 5, frmOrderMapTypeDetails 10, hostMapNav 9, mapHolder
        // 6, corporate label 3, topLeftThings 8, txtDistance 1, txtEndAddress 4, txtTimer 2. The
        // null is backButtonHolder, which this variant lacks.
        super(bindingComponent, root, 1
            , null
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, so that they are free for
        // other use.
        this.btnEndTrip.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newOrderCorporateClient.setTag(null);
        this.txtDistance.setTag(null);
        this.txtEndAddress.setTag(null);
        this.txtTimer.setTag(null);
        // Stores this binding on the root view, so that later bind calls on the same view can find
        // it instead of building a new one.
        setRootTag(root);
        // listeners
        endTripClickListener = new OnClickListener(this, 1);
        // The listener created just above carries source id 1, which comes back as sourceId on
        // click. invalidateAll then schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask that executeBindings tests (0x104, 0x141, 0x140,
                // 0x108, 0x100), so this one bit forces each view update and the click-listener
                // setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits that no view mask tests, such as 0x20
            // after setCommands.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id and returns false for ids this layout does not declare.
        // model, mapCommands and startNavigation only store their value: they set no flag and
        // request no rebind.
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.isEndTripEnabled == variableId) {
            setIsEndTripEnabled((java.lang.Boolean) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((java.lang.Long) variable);
        }
        else if (BR.mapCommands == variableId) {
            setMapCommands((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands) variable);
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
        this.mModel = Model;
    }
    /**
     * The flag is ORed under the lock so that it cannot be lost between executeBindings reading
     * the mask and clearing it. A null value later binds as a disabled button.
     */
    @Override
    public void setIsEndTripEnabled(@Nullable java.lang.Boolean IsEndTripEnabled) {
        this.mIsEndTripEnabled = IsEndTripEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEndTripEnabled);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable java.lang.Long Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    @Override
    public void setMapCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands MapCommands) {
        this.mMapCommands = MapCommands;
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands Commands) {
        // Sets 0x20, but no view update tests that bit, because the click callback reads mCommands
        // itself when a click happens.
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // 0x40 makes the next pass recompute the distance, the corporate-label visibility and the
        // end-address registration.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the order's endAddress ObservableField, registered through
        // updateRegistration in executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderEndAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderEndAddress(androidx.databinding.ObservableField<java.lang.String> OrderEndAddress, int fieldId) {
        // Only a whole-object change, which is what ObservableField.set reports, marks flag 0x1.
        // Returning true makes the base class schedule a rebind.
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
        // Snapshots and clears the mask under the lock. A setter that runs during this pass sets
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEndTripEnabled = mIsEndTripEnabled;
        java.lang.Long timer = mTimer;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;

        java.lang.String orderEndAddressGet = null;
        int mModelCorporateVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> orderEndAddress = null;
        boolean isEndTripEnabled_ = false;
        java.lang.String orderRouteDistance = null;

        // Example: if only setIsEndTripEnabled(null) ran, the mask is 0x4 and the value stays
        // false, so the button is disabled.
        if ((dirtyFlags & 0x104L) != 0) {
                if (isEndTripEnabled != null) {
                    // read isEndTripEnabled
                    isEndTripEnabled_ = isEndTripEnabled;
                }
        }
        // Entered on initial bind (0x100), an order change (0x40) or an end-address change (0x1).
        if ((dirtyFlags & 0x141L) != 0) {


                // The distance and corporate status are recomputed only when the order itself
                // changed or on the initial bind. An end-address change alone (mask 0x1) skips
                // them.
                if ((dirtyFlags & 0x140L) != 0) {
                        // read OrderHelper.getOrderRouteDistance(order)
                        orderRouteDistance = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.getOrderRouteDistance(order);
                        // read OrderHelper.isCorporateClien(order)
                        boolean corporateClient = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.isCorporateClien(order);
                        if ((dirtyFlags & 0x140L) != 0) {
                            dirtyFlags |= corporateClient ? 0x400L : 0x200L;
                        }
                        // the corporate client label is only shown for corporate orders
                        mModelCorporateVisibility = corporateClient ? View.VISIBLE : View.GONE;
                }

                // read order.endAddress
                orderEndAddress = (order != null) ? order.getEndAddress() : null;
                // Moves the change listener to the current order's end-address field and drops it
                // from the previous one, or just drops it when order is null. After setOrder(B),
                // edits to order A's address no longer set flag 0x1.
                updateRegistration(0, orderEndAddress);
                if (orderEndAddress != null) {
                    // read order.endAddress.get()
                    orderEndAddressGet = orderEndAddress.get();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the initial pass (0x100) attaches the listener, and it stays in place for later
            // passes.
            this.btnEndTrip.setOnClickListener(this.endTripClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.btnEndTrip.setEnabled(isEndTripEnabled_);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.newOrderCorporateClient.setVisibility(mModelCorporateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, orderRouteDistance);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The noEndAddress resource string is passed alongside the address. The address is
            // null when the order, its endAddress field or that field's value is null.
            BindingAdapter.initText(this.txtEndAddress, orderEndAddressGet, this.txtEndAddress.getResources().getString(R.string.noEndAddress));
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // Runs for a timer change (0x8) or the initial pass. A null timer is passed through
            // unchanged.
            BindingAdapter.initTimer(this.txtTimer, timer);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // commands != null
        boolean commandsJavaLangObjectNull = false;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;



        // sourceId is not checked because only one view uses this callback. A null commands turns
        // the click into a no-op, and commands set after the last rebind still take effect.
        commandsJavaLangObjectNull = (commands) != (null);
        if (commandsJavaLangObjectNull) {




            commands.endTrip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order.endAddress
        flag 2 (0x4L): isEndTripEnabled
        flag 3 (0x8L): timer
        flag 5 (0x20L): commands
        flag 6 (0x40L): order
        flag 8 (0x100L): null
        flag 9 (0x200L): OrderHelper.isCorporateClien(order) is false
        flag 10 (0x400L): OrderHelper.isCorporateClien(order) is true
    flag mapping end*/
}
