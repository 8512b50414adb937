/*
 * Binds the same variables as OrderTravelingTaxiMeterBindingImpl for another variant of
 * order_traveling_taxi_meter_fragment, with different view slots and no click handling. The tariff
 * name, distance, price and time setters store the value, set a bit in mDirtyFlags, notify
 * observers and request a rebind. executeBindings snapshots the bits and refreshes only the
 * matching text views, formatting distance, price and time through FormatHelper. The two listener
 * setters only store their field, and no code here reads either one or attaches a listener to the
 * root.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderTravelingTaxiMeterBindingLandImpl extends OrderTravelingTaxiMeterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are left for the bound text views and slot 0 for the root. Here
        // txtTariffName takes slot 1 and txtPrice slot 4, unlike in
        // OrderTravelingTaxiMeterBindingImpl.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tariffName, 5);
        sViewsWithIds.put(R.id.textView11, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.guideline8, 8);
        sViewsWithIds.put(R.id.imgHost, 9);
        sViewsWithIds.put(R.id.txtDistanceLabel, 10);
        sViewsWithIds.put(R.id.txtTimeLabel, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.linearLayout5, 13);
        sViewsWithIds.put(R.id.txtPriceLabel, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderTravelingTaxiMeterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, 0 to 14, matching the highest index, 14, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guideline10, guideline7, guideline9 and textView7 get null because no slot holds them
        // here. For example, bindings[12] goes to guideline1 and bindings[1] to txtTariffName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the bound text views. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.txtDistance.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTariffName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // Leaves only 0x40 set, so the first pass writes all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 satisfies every mask in executeBindings, so the per-value bits are not
                // needed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or invalidateAll has run since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown BR id returns false. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.tariffName == variableId) {
            setTariffName((java.lang.String) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.Double) variable);
        }
        else if (BR.price == variableId) {
            setPrice((java.lang.Long) variable);
        }
        else if (BR.measurablesOnClick == variableId) {
            setMeasurablesOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick) variable);
        }
        else if (BR.taxiMeterOnClick == variableId) {
            setTaxiMeterOnClick((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick) variable);
        }
        else if (BR.time == variableId) {
            setTime((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTariffName(@Nullable java.lang.String TariffName) {
        this.mTariffName = TariffName;
        synchronized(this) {
            // Bit 0x1 triggers only the tariff name write, under mask 0x41.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tariffName);
        super.requestRebind();
    }
    public void setDistance(@Nullable java.lang.Double Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // For example, 0x2 & 0x42 is nonzero and 0x2 & 0x60 is zero, so only the distance text
            // is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    public void setPrice(@Nullable java.lang.Long Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public void setMeasurablesOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick MeasurablesOnClick) {
        // No bit, notification or rebind follows, because no view write in executeBindings depends
        // on this listener.
        this.mMeasurablesOnClick = MeasurablesOnClick;
    }
    public void setTaxiMeterOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick TaxiMeterOnClick) {
        this.mTaxiMeterOnClick = TaxiMeterOnClick;
    }
    public void setTime(@Nullable java.lang.Double Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x20 is tested through mask 0x60 together with the invalidateAll bit.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a setter that runs mid-pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields so each formatter and its setText use one value.
        java.lang.String tariffName = mTariffName;
        java.lang.Double distance = mDistance;
        java.lang.Long price = mPrice;
        java.lang.Double time = mTime;
        java.lang.String priceTxt = null;
        java.lang.String txtDistanceAndroidStringFormatDistanceDistance = null;
        java.lang.String txtTimeAndroidStringFormatTimeSecTimeSec = null;

        // When the mask fails, the formatted local stays null, and the same mask below skips its
        // setText.
        if ((dirtyFlags & 0x42L) != 0) {

            txtDistanceAndroidStringFormatDistanceDistance = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatDistance(distance);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            priceTxt = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatUnSignedAmount(price);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            txtTimeAndroidStringFormatTimeSecTimeSec = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTimeSec(time);
        }
        // All formatting runs first; the view writes follow under identical masks.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, txtDistanceAndroidStringFormatDistanceDistance);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, priceTxt);
        }
        // The tariff name is written without formatting, so a null string goes straight to the
        // adapter.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTariffName, tariffName);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, txtTimeAndroidStringFormatTimeSecTimeSec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tariffName
        flag 1 (0x2L): distance
        flag 2 (0x4L): price
        flag 5 (0x20L): time
        flag 6 (0x40L): invalidateAll
      flag mapping end*/
}
