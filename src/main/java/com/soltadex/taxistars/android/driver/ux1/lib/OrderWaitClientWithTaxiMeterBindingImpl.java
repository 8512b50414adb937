/*
 * Concrete binding for a layout in which one root LinearLayout directly contains both included
 * layouts. It tracks changes in a long bit mask, listed in the flag mapping at the end of the
 * class. Each setter stores its value, sets its bit, notifies observers and requests a rebind.
 * executeBindings then takes a snapshot of the mask, clears it, and pushes to the nested bindings
 * only the values whose own bit or the invalidate-all bit 0x200 is set. After that it runs both
 * nested bindings. invalidateAll and hasPendingBindings also recurse into the two nested bindings.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class OrderWaitClientWithTaxiMeterBindingImpl extends OrderWaitClientWithTaxiMeterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots. setIncludes(0, ...) records that the view in slot 0 contains the
        // two includes, and their bindings go into slots 1 and 2 in the order given.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"order_traveling_end_address_fragment", "order_traveling_taxi_meter_fragment"},
            new int[] {1, 2},
            new int[] {R.layout.order_traveling_end_address_fragment,
                R.layout.order_traveling_taxi_meter_fragment});
        // A null value means no view other than the includes needs to be found by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderWaitClientWithTaxiMeterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object[3]: slot 0 is the root LinearLayout, slot
        // 1 the end address binding, slot 2 the taxi meter binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderWaitClientWithTaxiMeterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked. Index 0 is taxiMeter and index 1 is endAddress, and the
        // switch in onFieldChange relies on this numbering.
        super(bindingComponent, root, 2
            , (com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) bindings[1]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed by mapBindings to find this view, so it is cleared once the view
        // is held.
        this.mboundView0.setTag(null);
        // Registers this binding as the parent of the nested bindings, so that executeBindingsOn
        // below runs them as part of this binding's pass.
        setContainedBinding(this.endAddress);
        setContainedBinding(this.taxiMeter);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x200 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any pending bits can be dropped because every mask
                // test in executeBindings also includes 0x200.
                mDirtyFlags = 0x200L;
        }
        endAddress.invalidateAll();
        taxiMeter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the child bits 0x1 and 0x2, even though
            // executeBindings never tests those two bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (endAddress.hasPendingBindings()) {
            return true;
        }
        if (taxiMeter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * not taken. A null value passes every cast. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tariffName == variableId) {
            setTariffName((String) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((Double) variable);
        }
        else if (BR.measurablesOnClick == variableId) {
            setMeasurablesOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick) variable);
        }
        else if (BR.mapPresentationInstance == variableId) {
            setMapPresentationInstance((IMapPresentation) variable);
        }
        else if (BR.order == variableId) {
            setOrder((CurrentOrder) variable);
        }
        else if (BR.time == variableId) {
            setTime((Double) variable);
        }
        else if (BR.price == variableId) {
            setPrice((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view update is deferred: this only records bit 0x4, and executeBindings forwards the
     * name to taxiMeter later.
     */
    @Override
    public void setTariffName(@Nullable String TariffName) {
        this.mTariffName = TariffName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tariffName);
        super.requestRebind();
    }
    @Override
    public void setDistance(@Nullable Double Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    /**
     * Bit 0x10 routes the listener to taxiMeter in executeBindings.
     */
    @Override
    public void setMeasurablesOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick MeasurablesOnClick) {
        this.mMeasurablesOnClick = MeasurablesOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.measurablesOnClick);
        super.requestRebind();
    }
    @Override
    public void setMapPresentationInstance(@Nullable IMapPresentation MapPresentationInstance) {
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable Double Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable Long Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    /**
     * The nested bindings get the same owner, so LiveData they observe follows this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        endAddress.setLifecycleOwner(lifecycleOwner);
        taxiMeter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId uses the numbering set in the constructor. A true result means the change
     * requires this binding to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaxiMeter((com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding) object, fieldId);
            case 1 :
                return onChangeEndAddress((com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaxiMeter(com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding TaxiMeter, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. A change to a single field returns
        // false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndAddress(com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding EndAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only setPrice, the mask is 0x100. Of the seven tests, only the 0x300 test
     * passes, so taxiMeter.setPrice is the only setter called. After invalidateAll the mask is
     * 0x200, so all seven tests pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step. A setter that runs during the pass
            // then sets a fresh bit for the next pass instead of having its bit lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every value pushed below comes from the same
        // moment.
        java.lang.String tariffName = mTariffName;
        java.lang.Double distance = mDistance;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick measurablesOnClick = mMeasurablesOnClick;
        IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        CurrentOrder order = mOrder;
        java.lang.Double time = mTime;
        java.lang.Long price = mPrice;

        // 0x220 is the invalidate-all bit plus the mapPresentationInstance bit. Each test below
        // pairs 0x200 with one value's bit in the same way.
        if ((dirtyFlags & 0x220L) != 0) {
            this.endAddress.setMapPresentationInstance(mapPresentationInstance);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.endAddress.setOrder(order);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.taxiMeter.setMeasurablesOnClick(measurablesOnClick);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.taxiMeter.setDistance(distance);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.taxiMeter.setTime(time);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.taxiMeter.setPrice(price);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.taxiMeter.setTariffName(tariffName);
        }
        // The nested bindings run after they have received the values, so their views reflect this
        // pass. They run on every pass, whatever the mask holds.
        executeBindingsOn(endAddress);
        executeBindingsOn(taxiMeter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taxiMeter
        flag 1 (0x2L): endAddress
        flag 2 (0x4L): tariffName
        flag 3 (0x8L): distance
        flag 4 (0x10L): measurablesOnClick
        flag 5 (0x20L): mapPresentationInstance
        flag 6 (0x40L): order
        flag 7 (0x80L): time
        flag 8 (0x100L): price
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
