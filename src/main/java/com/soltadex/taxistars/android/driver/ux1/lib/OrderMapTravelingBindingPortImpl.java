/*
 * Binds the other variant of the traveling-order layout, which has a back-button holder but no
 * corporate-client label. Setters OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears the mask and updates the end-trip button, distance, end
 * address and timer according to the bits, as listed in the flag table at the end. The order's end
 * address is an ObservableField tracked as local field 0, and end-trip clicks reach
 * _internalCallbackOnClick with the commands object current at that moment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class OrderMapTravelingBindingPortImpl extends OrderMapTravelingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 come from these ids. Slots 0 to 4 hold the root and the four views that have
     * bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapHolder, 5);
        sViewsWithIds.put(R.id.backButtonHolder, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.topLeftThings, 8);
        sViewsWithIds.put(R.id.frmOrderMapTypeDetails, 9);
        sViewsWithIds.put(R.id.hostMapNav, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener endTripClickListener;

    public OrderMapTravelingBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 11 slots. Compared with the other variant the slot numbers differ, for example
        // btnEndTrip is at 4 and mapHolder at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderMapTravelingBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backButtonHolder comes from slot 6, and the corporate-client label is passed as null
        // because this layout has no such view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding lookup tags on the bound views. Only four bound views exist here,
        // since there is no corporate label.
        this.btnEndTrip.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtDistance.setTag(null);
        this.txtEndAddress.setTag(null);
        this.txtTimer.setTag(null);
        // Registers this binding on the root view so that a later bind on the same view reuses it.
        setRootTag(root);
        // listeners
        endTripClickListener = new OnClickListener(this, 1);
        // Callback source id 1 is set on the end-trip listener just above, before the first full
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x100 is present in every view mask below, so one bit refreshes
                // every view and attaches the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. model, mapCommands and startNavigation are stored without
        // marking any flag, and executeBindings never reads them.
        boolean variableSet = true;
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
    @Override
    public void setIsEndTripEnabled(@Nullable java.lang.Boolean IsEndTripEnabled) {
        this.mIsEndTripEnabled = IsEndTripEnabled;
        // Setting the bit under the lock pairs with the locked read-and-clear in executeBindings,
        // so a concurrent pass cannot drop it.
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
        // No view mask tests 0x20. The click handler picks up the new value directly from
        // mCommands.
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        // 0x40 triggers the distance text and the re-registration of the end-address field on the
        // next pass.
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
        switch (localFieldId) {
            case 0 :
                return onChangeOrderEndAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderEndAddress(androidx.databinding.ObservableField<java.lang.String> OrderEndAddress, int fieldId) {
        // ObservableField.set reports a whole-object change, which sets 0x1 and, by returning
        // true, schedules a rebind of the end-address text alone.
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
        // The mask is read and reset under the same lock the setters use, so bits set during this
        // pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEndTripEnabled = mIsEndTripEnabled;
        java.lang.Long timer = mTimer;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;

        java.lang.String orderEndAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderEndAddress = null;
        boolean isEndTripEnabled_ = false;
        java.lang.String orderRouteDistance = null;

        // A null isEndTripEnabled leaves the value false, which disables the button.
        if ((dirtyFlags & 0x104L) != 0) {
                if (isEndTripEnabled != null) {
                    // read isEndTripEnabled
                    isEndTripEnabled_ = isEndTripEnabled;
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {


                // With only the end address changed (mask 0x1) the distance is not recomputed.
                // Only an order change or the initial pass does that.
                if ((dirtyFlags & 0x140L) != 0) {
                        // read OrderHelper.getOrderRouteDistance(order)
                        orderRouteDistance = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.getOrderRouteDistance(order);
                }

                // read order.endAddress
                orderEndAddress = (order != null) ? order.getEndAddress() : null;
                // Points local field 0 at the current order's end-address field, or clears it when
                // the order is null, so that the old order's address changes are ignored.
                updateRegistration(0, orderEndAddress);
                if (orderEndAddress != null) {
                    // read order.endAddress.get()
                    orderEndAddressGet = orderEndAddress.get();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The click listener is attached only once, on the initial pass.
            this.btnEndTrip.setOnClickListener(this.endTripClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.btnEndTrip.setEnabled(isEndTripEnabled_);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, orderRouteDistance);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The address passed is null whenever the order, its endAddress field or that field's
            // value is null. The noEndAddress string is passed with it.
            BindingAdapter.initText(this.txtEndAddress, orderEndAddressGet, this.txtEndAddress.getResources().getString(R.string.noEndAddress));
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // Triggered by setTimer (0x8) or the initial pass. The value, possibly null, goes
            // straight to BindingAdapter.initTimer.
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



        // The click is ignored while commands is null. The value is read at click time, so no
        // rebind is needed for it.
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
    flag mapping end*/
}
