/*
 * Fills a list row from a TaxiMeterMeasurableBean: txtLabel gets its locName, txtPriceLabel its
 * unit and txtMeaserable its amount formatted by FormatHelper. The binding also watches the item's
 * ObservableDouble amount, which executeBindings registers as local field 0. A change there
 * reaches onFieldChange, which sets bit 0x1 so the next pass rewrites only the amount text.
 * setItem sets 0x2, which redoes all three texts, and invalidateAll sets 0x4, which the masks 0x6
 * and 0x7 treat the same way.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class OrderTravelingTaxiMeterMeasurableListItemBindingImpl extends OrderTravelingTaxiMeterMeasurableListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every row view is bound to an expression, so there is no table of views looked up by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderTravelingTaxiMeterMeasurableListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root and 1 to 3 are the label, amount and unit text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeterMeasurableListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with the item's amount.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLabel.setTag(null);
        this.txtMeaserable.setTag(null);
        this.txtPriceLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks 0x6 and 0x7, so a full pass rewrites all three
                // texts.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false, and a value that is not a
        // TaxiMeterMeasurableBean fails at the cast.
        if (BR.item == variableId) {
            setItem((TaxiMeterMeasurableBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TaxiMeterMeasurableBean Item) {
        // Setting 0x2 rather than 0x1 makes the pass reread unit and name as well as the amount,
        // and move the observer onto the new item's amount.
        this.mItem = Item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered (item.amount), so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAmount((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAmount(androidx.databinding.ObservableDouble ItemAmount, int fieldId) {
        // ObservableDouble.set notifies with BR._all; any other field id is ignored and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind, and bit 0x1 limits that
            // pass to the amount text.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock means a change during the pass raises
            // a new bit for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemUnit=null;
        java.lang.String itemAmountUnboxedItemAmountUnboxedItemGet0=null;
        double itemAmountUnboxed = 0;
        java.lang.String itemLocName=null;
        androidx.databinding.ObservableDouble itemAmount = null;
        // The item is read once into a local so all three texts come from the same item even if
        // setItem runs during the pass.
        com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // unit and name only change with the item itself
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, name and unit stay null and the labels are set to null text.
                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.locName
                    itemLocName = item.getLocName();
                }
            }

                // The amount observable is reread on every pass, so the registration below always
                // follows the current item.
                if (item != null) {
                    // read item.amount
                    itemAmount = item.getAmount();
                }


            // Registering the new observable, or null, moves slot 0's listener: the old item's
            // amount stops triggering rebinds and the new one starts.
            updateRegistration(0, itemAmount);


                // With no item or no amount the value stays 0, and FormatHelper still receives the
                // possibly null item.
                if (itemAmount != null) {
                    // read item.amount.get()
                    itemAmountUnboxed = itemAmount.get();
                }


                // read com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTaxiMeterMeasurableItem(itemAmountUnboxed, item)
                itemAmountUnboxedItemAmountUnboxedItemGet0 = FormatHelper.formatTaxiMeterMeasurableItem(itemAmountUnboxed, item);
        }
        // An amount-only change fails this mask: 0x1 & 0x6 is 0 while 0x1 & 0x7 is 0x1, so label
        // and unit are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabel, itemLocName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceLabel, itemUnit);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMeaserable, itemAmountUnboxedItemAmountUnboxedItemGet0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.amount
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
