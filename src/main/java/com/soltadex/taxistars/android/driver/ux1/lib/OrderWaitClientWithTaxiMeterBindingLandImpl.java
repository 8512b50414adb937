/*
 * Concrete binding for a layout that places the two included layouts in separate LinearLayouts,
 * held in slots 0 and 1 with the includes in slots 2 and 3. Like the other implementation, it
 * records changes in a long bit mask and clears that mask in executeBindings. It forwards order
 * and map presentation to endAddress, and distance, time, price and tariff name to taxiMeter,
 * whenever the value's own bit or the invalidate-all bit 0x200 is set. The setters for those six
 * values each store the value, set a bit, notify observers and request a rebind. The two nested
 * bindings are then run at the end of each pass.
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

public class OrderWaitClientWithTaxiMeterBindingLandImpl extends OrderWaitClientWithTaxiMeterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The view in slot 0 contains the end address include, which goes into
        // slot 2. The view in slot 1 contains the taxi meter include, which goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"order_traveling_end_address_fragment"},
            new int[] {2},
            new int[] {R.layout.order_traveling_end_address_fragment});
        sIncludes.setIncludes(1, 
            new String[] {"order_traveling_taxi_meter_fragment"},
            new int[] {3},
            new int[] {R.layout.order_traveling_taxi_meter_fragment});
        // A null value means no view other than the includes needs to be found by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public OrderWaitClientWithTaxiMeterBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[4]: slots 0 and 1 hold the two LinearLayouts, slot 2 the end
        // address binding and slot 3 the taxi meter binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderWaitClientWithTaxiMeterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested bindings come from slots 2 and 3 here, not 1 and 2. Local field indices are
        // still 0 for taxiMeter and 1 for endAddress.
        super(bindingComponent, root, 2
            , (com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) bindings[2]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both container tags were only needed by mapBindings to find these views, so they are
        // cleared once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the parent of the nested bindings, so executeBindingsOn runs
        // them within this binding's pass.
        setContainedBinding(this.endAddress);
        setContainedBinding(this.taxiMeter);
        setRootTag(root);
        // Sets the mask to 0x200, replacing the all-ones start value, and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every test in executeBindings includes
                // 0x200.
                mDirtyFlags = 0x200L;
        }
        endAddress.invalidateAll();
        taxiMeter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Child bits 0x1 and 0x2 also count as pending.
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
     * Stores the name and sets bit 0x4. executeBindings forwards it to taxiMeter later.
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
    @Override
    public void setMeasurablesOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick MeasurablesOnClick) {
        this.mMeasurablesOnClick = MeasurablesOnClick;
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
     * Passes the owner to both nested bindings, so what they observe follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        endAddress.setLifecycleOwner(lifecycleOwner);
        taxiMeter.setLifecycleOwner(lifecycleOwner);
    }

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
        // Only BR._all marks the child bit. A change to a single field returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter that runs during the pass
            // sets a bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tariffName = mTariffName;
        java.lang.Double distance = mDistance;
        IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        CurrentOrder order = mOrder;
        java.lang.Double time = mTime;
        java.lang.Long price = mPrice;

        // Each test pairs one value's bit with 0x200, so a full invalidate pushes every value
        // listed below.
        if ((dirtyFlags & 0x220L) != 0) {
            this.endAddress.setMapPresentationInstance(mapPresentationInstance);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.endAddress.setOrder(order);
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
        // Runs the nested bindings after they have received this pass's values. They run on every
        // pass, whatever the mask holds.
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
