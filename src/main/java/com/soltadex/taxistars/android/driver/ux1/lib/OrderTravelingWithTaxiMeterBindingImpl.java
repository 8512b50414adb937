/*
 * Implements the traveling-with-taxi-meter binding by mapping the inflated views into the base
 * fields and recording each data change as a bit in a dirty mask. executeBindings then applies
 * only the affected changes, to the end-trip button and to the two included child bindings.
 * Tracked setters store the value, set their bit, notify observers and request a rebind, while
 * invalidateAll sets the one bit that forces every step. A click on the end-trip button goes
 * through a shared callback listener and is forwarded to the current commands object. Changes
 * reported by the child bindings come back through onFieldChange and set their own bits.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IDriverOnClick;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IQRCodeOnClick;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;

public class OrderTravelingWithTaxiMeterBindingImpl extends OrderTravelingWithTaxiMeterBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven bound slots in total; slots 2 and 3 under the root (slot 0) are filled from the
        // two included layouts, and these become endAddress and taxiMeter in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"order_traveling_end_address_fragment", "order_traveling_taxi_meter_fragment"},
            new int[] {2, 3},
            new int[] {R.layout.order_traveling_end_address_fragment,
                R.layout.order_traveling_taxi_meter_fragment});
        // Id-based lookups fill slots 4 to 6; slot 1, the end-trip button, is not listed here, and
        // its tag is cleared in the constructor after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostFragments, 4);
        sViewsWithIds.put(R.id.orderButtonsHolder, 5);
        sViewsWithIds.put(R.id.txtTripTimer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback168;

    public OrderTravelingWithTaxiMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-element array using the include and id
        // tables above; the private constructor then casts the entries into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderTravelingWithTaxiMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: endAddress (local id 0) and taxiMeter
        // (local id 1), matching the cases in onFieldChange. btnDriver, btnQRCode and btnTaximeter
        // are passed as null, so those base fields stay null for this class.
        super(bindingComponent, root, 2
            , null
            , (android.widget.Button) bindings[1]
            , null
            , null
            , (com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.btnEndTrip.setTag(null);
        // Marks endAddress as contained in this binding, so the child's rebinds are carried out
        // within this binding's pass, which ends with executeBindingsOn for it.
        setContainedBinding(this.endAddress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.taxiMeter);
        setRootTag(root);
        // listeners
        mCallback168 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Starts with everything pending, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every step in executeBindings also tests
                // 0x8000, so this single bit makes every step run.
                mDirtyFlags = 0x8000L;
        }
        // The children are invalidated as well, so a full rebind refreshes their own views and not
        // only the values passed into them.
        endAddress.invalidateAll();
        taxiMeter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock; pending work in either of them makes this
        // binding report pending work too.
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
        // Dispatches a generic variable id to the typed setter. An unknown id returns false so the
        // caller can tell nothing was set, and a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.isEndTripEnabled == variableId) {
            setIsEndTripEnabled((Boolean) variable);
        }
        else if (BR.tariffName == variableId) {
            setTariffName((String) variable);
        }
        else if (BR.mapPresentationInstance == variableId) {
            setMapPresentationInstance((IMapPresentation) variable);
        }
        else if (BR.driverOnClick == variableId) {
            setDriverOnClick((IDriverOnClick) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((Double) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands) variable);
        }
        else if (BR.price == variableId) {
            setPrice((Long) variable);
        }
        else if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else if (BR.measurablesOnClick == variableId) {
            setMeasurablesOnClick((IMeasurablesOnClick) variable);
        }
        else if (BR.taxiMeterOnClick == variableId) {
            setTaxiMeterOnClick((ITaxiMeterOnClick) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder) variable);
        }
        else if (BR.qrCodeOnClick == variableId) {
            setQrCodeOnClick((IQRCodeOnClick) variable);
        }
        else if (BR.time == variableId) {
            setTime((Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEndTripEnabled(@Nullable Boolean IsEndTripEnabled) {
        // Tracked setters all follow this order: store the value, set its bit under the lock,
        // notify property observers, then schedule executeBindings. Here bit 0x4 makes the next
        // pass re-read the value and enable or disable the end-trip button.
        this.mIsEndTripEnabled = IsEndTripEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEndTripEnabled);
        super.requestRebind();
    }
    @Override
    public void setTariffName(@Nullable String TariffName) {
        this.mTariffName = TariffName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tariffName);
        super.requestRebind();
    }
    @Override
    public void setMapPresentationInstance(@Nullable IMapPresentation MapPresentationInstance) {
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }
    @Override
    public void setDriverOnClick(@Nullable IDriverOnClick DriverOnClick) {
        // Only stored: executeBindings never reads this value, so the setter sets no bit and
        // schedules no rebind. setDrvBean, setTaxiMeterOnClick and setQrCodeOnClick work the same
        // way.
        this.mDriverOnClick = DriverOnClick;
    }
    @Override
    public void setDistance(@Nullable Double Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    @Override
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands Commands) {
        // The click callback reads mCommands when the click happens, so a new value takes effect
        // on the next click whether or not a rebind has run.
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commands);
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
    @Override
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
    }
    @Override
    public void setMeasurablesOnClick(@Nullable IMeasurablesOnClick MeasurablesOnClick) {
        this.mMeasurablesOnClick = MeasurablesOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.measurablesOnClick);
        super.requestRebind();
    }
    @Override
    public void setTaxiMeterOnClick(@Nullable ITaxiMeterOnClick TaxiMeterOnClick) {
        this.mTaxiMeterOnClick = TaxiMeterOnClick;
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setQrCodeOnClick(@Nullable IQRCodeOnClick QrCodeOnClick) {
        this.mQrCodeOnClick = QrCodeOnClick;
    }
    @Override
    public void setTime(@Nullable Double Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so lifecycle-aware data in the included layouts is
        // observed for the same span as in this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.endAddress.setLifecycleOwner(lifecycleOwner);
        this.taxiMeter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is endAddress and 1 is taxiMeter, the order fixed in the constructor; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEndAddress((com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) object, fieldId);
            case 1 :
                return onChangeTaxiMeter((com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndAddress(com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding EndAddress, int fieldId) {
        // Only a change of all properties (BR._all) sets bit 0x1; a change to one specific
        // property of the child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxiMeter(com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterBinding TaxiMeter, int fieldId) {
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
        // The mask is copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every step uses one consistent value even if a
        // setter runs in the meantime.
        java.lang.Boolean isEndTripEnabled = mIsEndTripEnabled;
        java.lang.String tariffName = mTariffName;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        java.lang.Double distance = mDistance;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;
        java.lang.Long price = mPrice;
        IMeasurablesOnClick measurablesOnClick = mMeasurablesOnClick;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        java.lang.Double time = mTime;

        boolean isEndTripEnabledBooleanValue = false;

        // Example: after setIsEndTripEnabled(null) the mask holds 0x4, the test passes, and
        // safeUnbox gives false, so the button is disabled.
        if ((dirtyFlags & 0x8004L) != 0) {
            // a null value counts as false
            isEndTripEnabledBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isEndTripEnabled);
        }

        // Attached only on a full invalidation, because the listener object never changes; what a
        // click does depends on mCommands read at click time.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnEndTrip.setOnClickListener(mCallback168);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.btnEndTrip.setEnabled(isEndTripEnabledBooleanValue);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            this.endAddress.setMapPresentationInstance(mapPresentationInstance);
        }
        // 0x9000 is the order bit 0x1000 plus the full-invalidation bit 0x8000; every step pairs
        // its setter's bit with 0x8000 in the same way, for example 0xc000 for time (0x4000).
        if ((dirtyFlags & 0x9000L) != 0) {
            this.endAddress.setOrder(order);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.taxiMeter.setDistance(distance);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.taxiMeter.setPrice(price);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.taxiMeter.setMeasurablesOnClick(measurablesOnClick);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            this.taxiMeter.setTariffName(tariffName);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.taxiMeter.setTime(time);
        }
        // The children run last, after they have received their new values, so their views update
        // within this same pass.
        executeBindingsOn(endAddress);
        executeBindingsOn(taxiMeter);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commands != null
        boolean commandsJavaLangObjectNull = false;
        // commands
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;



        // commands is read into a local once, so a setCommands(null) between the check and the
        // call cannot cause a null dereference; when no commands object is set, the click does
        // nothing.
        commandsJavaLangObjectNull = (commands) != (null);
        if (commandsJavaLangObjectNull) {




            commands.endTrip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endAddress
        flag 1 (0x2L): taxiMeter
        flag 2 (0x4L): isEndTripEnabled
        flag 3 (0x8L): tariffName
        flag 4 (0x10L): mapPresentationInstance
        flag 5 (0x20L): driverOnClick
        flag 6 (0x40L): distance
        flag 7 (0x80L): commands
        flag 8 (0x100L): price
        flag 9 (0x200L): drvBean
        flag 10 (0x400L): measurablesOnClick
        flag 11 (0x800L): taxiMeterOnClick
        flag 12 (0x1000L): order
        flag 13 (0x2000L): qrCodeOnClick
        flag 14 (0x4000L): time
        flag 15 (0x8000L): invalidateAll
    flag mapping end*/
}
