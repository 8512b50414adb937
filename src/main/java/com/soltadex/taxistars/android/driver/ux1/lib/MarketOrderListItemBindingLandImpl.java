/*
 * Binds one market order list entry in its landscape layout to a MarketOrder, copying order
 * details and the start address into the row's views. The constructor places the inflated views
 * into slots, hands them to the superclass and calls invalidateAll so that the first pass binds
 * everything. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock and refreshes only
 * the views that the set bits cover. The start address is an observable field registered as local
 * field 0, so changes to its value reach onFieldChange without a new order being set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarketOrderListItemBindingLandImpl extends MarketOrderListItemBinding {

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go to slots 10 to 14 of the 15-slot
        // bindings array; the lower slots hold the views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hostMenuManualOrderListItemAddresses, 10);
        sViewsWithIds.put(R.id.trMenuManualOrderListItemFromAddress, 11);
        sViewsWithIds.put(R.id.txtMenuManualOrderListItemAddressFromLabel, 12);
        sViewsWithIds.put(R.id.trMenuManualOrderListItemToAddress, 13);
        sViewsWithIds.put(R.id.txtMenuManualOrderListItemZoneLabel, 14);
    }

    public MarketOrderListItemBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must be the highest slot index plus one, because the private constructor
        // reads bindings[0] through bindings[14].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MarketOrderListItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, matching the single registration slot
        // used for the start address. Each cast fixes a slot to the view type the superclass
        // expects.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TableRow) bindings[11]
            , (TableRow) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views, leaving only the root tag
        // that setRootTag sets.
        this.hostFixedPrice.setTag(null);
        this.hostMenuManualOrderListItem.setTag(null);
        this.hostMinPrice.setTag(null);
        this.newOrderCorporateClient.setTag(null);
        this.newOrderPremium.setTag(null);
        this.txtDistanceLabel.setTag(null);
        this.txtFixedPrice.setTag(null);
        this.txtMenuManualOrderListItemAddressFrom.setTag(null);
        this.txtMenuManualOrderListItemZone.setTag(null);
        this.txtMinPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it replaces any bits already set. 0x8 alone
                // passes both masks in executeBindings, so the first pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a new order, an address change
            // or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than timer and marketOrder, so the caller can tell that
        // this binding does not hold that variable.
        if (BR.timer == variableId) {
            setTimer((String) variable);
        }
        else if (BR.marketOrder == variableId) {
            setMarketOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimer(@Nullable String Timer) {
        this.mTimer = Timer;
    }

    @Override
    public void setMarketOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder MarketOrder) {
        // Bit 0x4 makes the next executeBindings reread every value derived from the order,
        // including the start address registration.
        this.mMarketOrder = MarketOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.marketOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the start address registered in executeBindings; any other id
                // reports no change.
                return onChangeMarketOrderStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarketOrderStartAddress(androidx.databinding.ObservableField<java.lang.String> MarketOrderStartAddress, int fieldId) {
        // Only a whole-field notification sets bit 0x1; any other fieldId returns false and leaves
        // the flags untouched.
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
        // Reading and clearing the flags together means a change that arrives during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String marketOrderStartAddressGet = null;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder marketOrder = mMarketOrder;
        java.lang.String marketOrderOrderStartAreaLName = null;
        androidx.databinding.ObservableField<java.lang.String> marketOrderStartAddress = null;
        com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean marketOrderOrderServiceTarifParameters = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean marketOrderOrder = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean.CustomerType orderCustomerType = null;

        // 0xd covers bits 0x1, 0x4 and 0x8, that is a new start address value, a new order or a
        // full invalidate. For example, flags of 0x1 pass this mask but not 0xc, so only the
        // address text is read and set.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0xc covers a new order or a full invalidate. A null order or a null inner order
            // leaves the derived values null, and those nulls are passed on to the adapters below.
            if ((dirtyFlags & 0xcL) != 0) {

                if (marketOrder != null) {
                    // read marketOrder.order
                    marketOrderOrder = marketOrder.getOrder();
                }


                if (marketOrderOrder != null) {
                    // read marketOrder.order.startAreaLName
                    marketOrderOrderStartAreaLName = marketOrderOrder.getStartAreaLName();
                    // read marketOrder.order.customerType
                    orderCustomerType = marketOrderOrder.getCustomerType();
                    // read marketOrder.order.serviceTarifParameters
                    marketOrderOrderServiceTarifParameters = marketOrderOrder.getServiceTarifParameters();
                }
            }

                if (marketOrder != null) {
                    // read marketOrder.startAddress
                    marketOrderStartAddress = marketOrder.getStartAddress();
                }
                // Registering slot 0 again, even with null, swaps the listener from the previous
                // order's address to the current one.
                updateRegistration(0, marketOrderStartAddress);


                if (marketOrderStartAddress != null) {
                    // read marketOrder.startAddress.get()
                    marketOrderStartAddressGet = marketOrderStartAddress.get();
                }
        }
        // Uses the same mask as the block that computed these values, so the adapters only run
        // when fresh values were read.
        if ((dirtyFlags & 0xcL) != 0) {

            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderFixedPriceVisibility(this.hostFixedPrice, marketOrderOrderServiceTarifParameters);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.setMarketItemMinPriceVisibility(this.hostMinPrice, marketOrder);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderCorporateUser(this.newOrderCorporateClient, orderCustomerType);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.marketOrderType(this.newOrderPremium, marketOrder);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderTimer(this.txtDistanceLabel, marketOrder);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderFixedPrice(this.txtFixedPrice, marketOrderOrderServiceTarifParameters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMenuManualOrderListItemZone, marketOrderOrderStartAreaLName);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.setMarketItemMinPrice(this.txtMinPrice, marketOrder);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs for the 0x1 case too, where only the address value changed and the
            // order-derived views are left as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMenuManualOrderListItemAddressFrom, marketOrderStartAddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marketOrder.startAddress
        flag 1 (0x2L): timer
        flag 2 (0x4L): marketOrder
        flag 3 (0x8L): null
    flag mapping end*/
}
