/*
 * Binds the order_traveling_taxi_meter_fragment views for this variant. Each setter stores a
 * value, sets one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings
 * later formats distance, price and time through FormatHelper and writes them, with the tariff
 * name, into four text views. Per-value bits let a pass touch only what changed, while bit 0x40
 * forces every view update plus the root click listener. Clicks on the root go through
 * mCallback191 into _internalCallbackOnClick, which calls whichever measurables listener is
 * current. After construction, every access to mDirtyFlags sits inside synchronized(this).
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the click wrapper built in the constructor can call
 * _internalCallbackOnClick.
 */
public class OrderTravelingTaxiMeterBindingImpl extends OrderTravelingTaxiMeterBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to their slots in the bindings array.
        // Slots 0 to 4 are not listed and end up holding the root and the four bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.txtDistanceLabel, 6);
        sViewsWithIds.put(R.id.imgHost, 7);
        sViewsWithIds.put(R.id.txtTimeLabel, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.txtPriceLabel, 10);
        sViewsWithIds.put(R.id.guideline7, 11);
        sViewsWithIds.put(R.id.guideline9, 12);
        sViewsWithIds.put(R.id.guideline10, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.guideline8, 15);
        sViewsWithIds.put(R.id.textView11, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback191;

    public OrderTravelingTaxiMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slots 0 to 16, matching the highest index, 16, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes a slot by index; for example, bindings[1] becomes txtDistance and
        // bindings[4] becomes txtTariffName. linearLayout5 and tariffName get null because no slot
        // holds them in this variant.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , null
            , null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the four bound text views. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.txtDistance.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTariffName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback191 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field is assigned, so the first pass finds the views and the
        // callback in place. It also replaces the all-ones initial flags with just 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone already makes every mask check in
                // executeBindings pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An id this layout does not use returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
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
            // Bit 0x1 selects only the txtTariffName update, under mask 0x41, in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tariffName);
        super.requestRebind();
    }
    public void setDistance(@Nullable java.lang.Double Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // With only 0x2 set, 0x2 & 0x42 is nonzero, so distance is reformatted and written.
            // 0x2 & 0x44 is zero, so the price text is left alone.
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
        this.mMeasurablesOnClick = MeasurablesOnClick;
        synchronized(this) {
            // No mask in executeBindings includes 0x8. The new listener is still used because
            // _internalCallbackOnClick reads the field on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.measurablesOnClick);
        super.requestRebind();
    }
    public void setTaxiMeterOnClick(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick TaxiMeterOnClick) {
        this.mTaxiMeterOnClick = TaxiMeterOnClick;
    }
    public void setTime(@Nullable java.lang.Double Time) {
        this.mTime = Time;
        synchronized(this) {
            // Pairs with 0x40 in mask 0x60, which guards the time text.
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
            // Copies and clears the flags under the lock. A setter that runs during this pass then
            // sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so a value's formatting and view write in this pass use the same
        // value.
        java.lang.String tariffName = mTariffName;
        java.lang.Double distance = mDistance;
        java.lang.Long price = mPrice;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick measurablesOnClick = mMeasurablesOnClick;
        java.lang.Double time = mTime;
        java.lang.String priceTxt = null;
        java.lang.String txtDistanceAndroidStringFormatDistanceDistance = null;
        java.lang.String txtTimeAndroidStringFormatTimeSecTimeSec = null;

        // Formats only when its input or invalidateAll is flagged. Otherwise the local stays null,
        // and the same mask skips the setText that would use it.
        if ((dirtyFlags & 0x42L) != 0) {

            txtDistanceAndroidStringFormatDistanceDistance = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatDistance(distance);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            priceTxt = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatUnSignedAmount(price);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            txtTimeAndroidStringFormatTimeSecTimeSec = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTimeSec(time);
        }
        // Attached only on a full pass, since mCallback191 is the same object for the binding's
        // lifetime.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback191);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, txtDistanceAndroidStringFormatDistanceDistance);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, priceTxt);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTariffName, tariffName);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, txtTimeAndroidStringFormatTimeSecTimeSec);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick measurablesOnClick = mMeasurablesOnClick;
        // measurablesOnClick != null
        boolean measurablesOnClickJavaLangObjectNull = false;



        // A null listener turns the click into a no-op. sourceId is not consulted because this
        // layout has a single callback.
        measurablesOnClickJavaLangObjectNull = (measurablesOnClick) != (null);
        if (measurablesOnClickJavaLangObjectNull) {



            measurablesOnClick.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tariffName
        flag 1 (0x2L): distance
        flag 2 (0x4L): price
        flag 3 (0x8L): measurablesOnClick
        flag 5 (0x20L): time
        flag 6 (0x40L): invalidateAll
      flag mapping end*/
}
