/*
 * Connects a layout of four buttons and two nested bindings, endAddress and taxiMeter, to the
 * values and click handlers set on it. Most setters store a field, set that field's bit in
 * mDirtyFlags under the lock and ask for a rebind. executeBindings then takes and clears all bits
 * at once, copies only the changed values into btnEndTrip and the nested bindings, and finally
 * runs the nested bindings. Button clicks come back through _internalCallbackOnClick with a source
 * id from 1 to 4, which picks the handler field to call at click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the four OnClickListener objects built in the constructor
 * can route every click back here, tagged with a source id.
 */
public class OrderTravelingWithTaxiMeterBindingLandImpl extends OrderTravelingWithTaxiMeterBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots match the bindings array indices 0 to 9 that the private constructor casts.
        // setIncludes(0, ...) puts the end-address layout inside view 0 at slot 6, and
        // setIncludes(1, ...) puts the taxi-meter layout inside view 1 at slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"order_traveling_end_address_fragment"},
            new int[] {6},
            new int[] {R.layout.order_traveling_end_address_fragment});
        sIncludes.setIncludes(1, 
            new String[] {"order_traveling_taxi_meter_fragment"},
            new int[] {7},
            new int[] {R.layout.order_traveling_taxi_meter_fragment});
        // These two views are found by id rather than by tag: hostFragments goes to slot 8 and
        // orderButtonsHolder to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostFragments, 8);
        sViewsWithIds.put(R.id.orderButtonsHolder, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private  long mDirtyFlags = -1;
    public OrderTravelingWithTaxiMeterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-element array by slot, which
        // the private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderTravelingWithTaxiMeterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields watched for changes: field 0 is endAddress and field
        // 1 is taxiMeter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (OrderTravelingTaxiMeterBinding) bindings[7]
            , null
            );
        // The tags on the mapped views are cleared once the views are held in fields.
        this.btnDriver.setTag(null);
        this.btnEndTrip.setTag(null);
        this.btnQRCode.setTag(null);
        this.btnTaximeter.setTag(null);
        // Registers endAddress as a binding contained in this one; its own pass is run from
        // executeBindingsOn at the end of executeBindings, as is the pass for taxiMeter.
        setContainedBinding(this.endAddress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.taxiMeter);
        setRootTag(root);
        // listeners
        mCallback27 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass, so every view and nested binding
        // gets its initial value even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8000 is part of every mask in executeBindings, so the full
        // pass already covers any bits that were pending before.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The nested bindings are invalidated too, so their own passes at the end of
        // executeBindings redraw them in full.
        endAddress.invalidateAll();
        taxiMeter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first; then each nested binding is
        // asked, so pending work in either child also counts as pending here.
        synchronized(this) {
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
        // Maps a generic BR variable id to its typed setter; the cast throws ClassCastException if
        // the value has the wrong type. Ids this layout does not declare return false, so the
        // caller can tell that the variable was not taken.
        boolean variableSet = true;
        if (BR.isEndTripEnabled == variableId) {
            setIsEndTripEnabled((java.lang.Boolean) variable);
        }
        else if (BR.tariffName == variableId) {
            setTariffName((java.lang.String) variable);
        }
        else if (BR.mapPresentationInstance == variableId) {
            setMapPresentationInstance((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else if (BR.driverOnClick == variableId) {
            setDriverOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IDriverOnClick) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.Double) variable);
        }
        else if (BR.commands == variableId) {
            setCommands((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands) variable);
        }
        else if (BR.price == variableId) {
            setPrice((java.lang.Long) variable);
        }
        else if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else if (BR.measurablesOnClick == variableId) {
            setMeasurablesOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick) variable);
        }
        else if (BR.taxiMeterOnClick == variableId) {
            setTaxiMeterOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder) variable);
        }
        else if (BR.qrCodeOnClick == variableId) {
            setQrCodeOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IQRCodeOnClick) variable);
        }
        else if (BR.time == variableId) {
            setTime((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters of this form store the field, OR their own bit into mDirtyFlags under the lock,
     * notify observers of the BR id, and schedule a rebind. For example, setIsEndTripEnabled sets
     * 0x4, which the 0x8004 mask in executeBindings picks up to update whether btnEndTrip is
     * enabled.
     */
    public void setIsEndTripEnabled(@Nullable java.lang.Boolean IsEndTripEnabled) {
        this.mIsEndTripEnabled = IsEndTripEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEndTripEnabled);
        super.requestRebind();
    }
    public void setTariffName(@Nullable java.lang.String TariffName) {
        this.mTariffName = TariffName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tariffName);
        super.requestRebind();
    }
    public void setMapPresentationInstance(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentationInstance) {
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }
    /**
     * mDriverOnClick is read when a click arrives with source id 4; no step in executeBindings
     * pushes it into a view.
     */
    public void setDriverOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IDriverOnClick DriverOnClick) {
        this.mDriverOnClick = DriverOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.driverOnClick);
        super.requestRebind();
    }
    public void setDistance(@Nullable java.lang.Double Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    /**
     * The command object is read from mCommands when btnEndTrip's listener fires with source id 1,
     * not during executeBindings.
     */
    public void setCommands(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands Commands) {
        this.mCommands = Commands;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commands);
        super.requestRebind();
    }
    public void setPrice(@Nullable java.lang.Long Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    /**
     * Only stores the field, with no dirty bit, no notification and no rebind; executeBindings
     * does not read mDrvBean.
     */
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
    }
    /**
     * Stored without a dirty bit or rebind, the same way as setDrvBean.
     */
    public void setMeasurablesOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick MeasurablesOnClick) {
        this.mMeasurablesOnClick = MeasurablesOnClick;
    }
    /**
     * Bit 0x800 pushes this handler into taxiMeter through the 0x8800 mask; the same field is also
     * read at click time for source id 2.
     */
    public void setTaxiMeterOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick TaxiMeterOnClick) {
        this.mTaxiMeterOnClick = TaxiMeterOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.taxiMeterOnClick);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 matches the 0x9000 mask, which passes the order on to endAddress.
     */
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    /**
     * mQrCodeOnClick is read when btnQRCode's listener fires with source id 3.
     */
    public void setQrCodeOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IQRCodeOnClick QrCodeOnClick) {
        this.mQrCodeOnClick = QrCodeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.qrCodeOnClick);
        super.requestRebind();
    }
    /**
     * Example: setTime(12.5) leaves 0x4000 pending; 0x4000 & 0xc000 is nonzero, so the next pass
     * calls taxiMeter.setTime(12.5).
     */
    public void setTime(@Nullable java.lang.Double Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both nested bindings, so their observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        endAddress.setLifecycleOwner(lifecycleOwner);
        taxiMeter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the count of 2 given to super: 0 is endAddress and 1 is taxiMeter.
        // Any other id returns false, which means no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeEndAddress((com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding) object, fieldId);
            case 1 :
                return onChangeTaxiMeter((OrderTravelingTaxiMeterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndAddress(com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBinding EndAddress, int fieldId) {
        // Only the whole-object change BR._all sets bit 0x1; a single-property id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxiMeter(OrderTravelingTaxiMeterBinding TaxiMeter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags: 0x1 endAddress, 0x2 taxiMeter, 0x4 isEndTripEnabled, 0x8 tariffName,
     * 0x10 mapPresentationInstance, 0x20 driverOnClick, 0x40 distance, 0x80 commands, 0x100 price,
     * 0x800 taxiMeterOnClick, 0x1000 order, 0x2000 qrCodeOnClick, 0x4000 time and 0x8000 full
     * rebind. Each mask below ORs one variable bit with 0x8000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every step of this pass sees the same values even
        // if a setter changes a field meanwhile.
        java.lang.Boolean isEndTripEnabled = mIsEndTripEnabled;
        java.lang.String tariffName = mTariffName;
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        java.lang.Double distance = mDistance;
        boolean isEndTripEnabledGetValueIsEndTripEnabledB = false;
        java.lang.Long price = mPrice;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick taxiMeterOnClick = mTaxiMeterOnClick;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        java.lang.Double time = mTime;

        // safeUnbox turns a null Boolean into false, so a null isEndTripEnabled disables
        // btnEndTrip instead of throwing on unboxing.
        if ((dirtyFlags & 0x8004L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEndTripEnabled)
                isEndTripEnabledGetValueIsEndTripEnabledB = androidx.databinding.ViewDataBinding.safeUnbox(isEndTripEnabled);
        }

        // 0x8000 is only set by invalidateAll, so the click listeners are attached on a full rebind
        if ((dirtyFlags & 0x8000L) != 0) {

            this.btnDriver.setOnClickListener(mCallback29);
            this.btnEndTrip.setOnClickListener(mCallback26);
            this.btnQRCode.setOnClickListener(mCallback28);
            this.btnTaximeter.setOnClickListener(mCallback27);
        }
        // Uses the value unboxed above under the same 0x8004 mask; when the mask misses, the false
        // default is never applied to the button.
        if ((dirtyFlags & 0x8004L) != 0) {

                this.btnEndTrip.setEnabled(isEndTripEnabledGetValueIsEndTripEnabledB);
        }
        // Each block from here on forwards one value to a nested binding only when that value's
        // bit or 0x8000 is set. For example, after setPrice alone the flags are 0x100, so only the
        // 0x8100 block runs.
        if ((dirtyFlags & 0x8010L) != 0) {

            endAddress.setMapPresentationInstance(mapPresentationInstance);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            endAddress.setOrder(order);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            taxiMeter.setTaxiMeterOnClick(taxiMeterOnClick);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            taxiMeter.setDistance(distance);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            taxiMeter.setTime(time);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            taxiMeter.setPrice(price);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            taxiMeter.setTariffName(tariffName);
        }
        // The nested passes run last, after this pass has given them fresh values, so they draw
        // those values in this same pass.
        executeBindingsOn(endAddress);
        executeBindingsOn(taxiMeter);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies its handler field into a local before the null check, so a setter on
        // another thread cannot null the field between the check and the call. A null handler
        // makes the click do nothing, as does a source id outside 1 to 4.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands.ICurrentOrderTravellingCommands commands = mCommands;
                // commands != null
                boolean methodCallCommandsNotNull = (commands != null);
                if (methodCallCommandsNotNull) {
                    commands.endTrip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick taxiMeterOnClick = mTaxiMeterOnClick;
                // taxiMeterOnClick != null
                boolean methodCallTaxiMeterOnClickNotNull = (taxiMeterOnClick != null);
                if (methodCallTaxiMeterOnClickNotNull) {
                    taxiMeterOnClick.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IQRCodeOnClick qrCodeOnClick = mQrCodeOnClick;
                // qrCodeOnClick != null
                boolean methodCallQrCodeOnClickNotNull = (qrCodeOnClick != null);
                if (methodCallQrCodeOnClickNotNull) {
                    qrCodeOnClick.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IDriverOnClick driverOnClick = mDriverOnClick;
                // driverOnClick != null
                boolean methodCallDriverOnClickNotNull = (driverOnClick != null);
                if (methodCallDriverOnClickNotNull) {
                    driverOnClick.onClick();
                }
                break;
            }
        }
    }
}
