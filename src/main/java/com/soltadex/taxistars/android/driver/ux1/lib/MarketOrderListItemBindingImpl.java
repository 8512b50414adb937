/*
 * Fills a market-order list row from a MarketOrder: zone name, start address, minimum and fixed
 * price, corporate and premium badges, and remaining time. setMarketOrder marks bit 0x4 and
 * requests a rebind. The start address is an ObservableField registered in slot 0, so later
 * changes to it set bit 0x1 through onFieldChange and refresh only the address text.
 * executeBindings snapshots the bits, reads the order's nested values with null checks, and hands
 * them to MarketOrderBindingAdapter and BindingAdapter.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MarketOrderListItemBindingImpl extends MarketOrderListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 10 to 14, and slots 0 to 9 hold the root and the tagged
        // views that receive data.
        sViewsWithIds.put(R.id.hostMenuManualOrderListItemAddresses, 10);
        sViewsWithIds.put(R.id.trMenuManualOrderListItemFromAddress, 11);
        sViewsWithIds.put(R.id.txtMenuManualOrderListItemAddressFromLabel, 12);
        sViewsWithIds.put(R.id.trMenuManualOrderListItemToAddress, 13);
        sViewsWithIds.put(R.id.txtMenuManualOrderListItemZoneLabel, 14);
    }

    /**
     * Bits: 0x1 start address changed, 0x4 marketOrder set, 0x8 full refresh. The start value of
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MarketOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MarketOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 is the start-address ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags of the data-receiving views are cleared once the views are mapped.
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
                // 0x8 alone passes both masks, 0xd and 0xc, so a full refresh updates every bound
                // view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than timer and marketOrder.
        if (BR.timer == variableId) {
            setTimer((java.lang.String) variable);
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
    public void setMarketOrder(com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder MarketOrder) {
        this.mMarketOrder = MarketOrder;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new order refreshes every bound view and re-registers
            // the address field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.marketOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMarketOrderStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarketOrderStartAddress(androidx.databinding.ObservableField<java.lang.String> MarketOrderStartAddress, int fieldId) {
        // Only a whole-object notification (BR._all), the kind ObservableField.set sends, marks
        // the address dirty.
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
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder marketOrder = mMarketOrder;
        java.lang.String marketOrderStartAreaLName = null;
        androidx.databinding.ObservableField<java.lang.String> marketOrderStartAddress = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean.CustomerType marketOrderCustomerType = null;
        java.lang.String marketOrderStartAddressGet = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean marketOrderOrder = null;
        com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean marketOrderOrderServiceTarifParameters = null;

        // Mask 0xd: the address work runs on an address change, a new order or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {



                if (marketOrder != null) {
                    // read MarketOrder.startAddress
                    marketOrderStartAddress = marketOrder.getStartAddress();
                }
                // Registration moves the listener to the current field, or drops it when the order
                // or field is null, so changes to a replaced order's address stop reaching this
                // row.
                updateRegistration(0, marketOrderStartAddress);


                if (marketOrderStartAddress != null) {
                    // read MarketOrder.startAddress.get()
                    marketOrderStartAddressGet = marketOrderStartAddress.get();
                }
        }
        // Mask 0xc skips this part when only the address changed, since none of these values
        // depend on it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (marketOrder != null) {
                    // read MarketOrder.order
                    marketOrderOrder = marketOrder.getOrder();
                }


                // Each nested value stays null when the order or its DriverOrderBean is missing,
                // and is passed to the adapters as null.
                if (marketOrderOrder != null) {
                    // read MarketOrder.order.startAreaLName
                    marketOrderStartAreaLName = marketOrderOrder.getStartAreaLName();
                    // read MarketOrder.order.customerType
                    marketOrderCustomerType = marketOrderOrder.getCustomerType();
                    // read MarketOrder.order.serviceTarifParameters
                    marketOrderOrderServiceTarifParameters = marketOrderOrder.getServiceTarifParameters();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The minimum-price and premium adapters take the whole order and do their own
            // lookups, while the others get the values read above.
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderFixedPriceVisibility(this.hostFixedPrice, marketOrderOrderServiceTarifParameters);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.setMarketItemMinPriceVisibility(this.hostMinPrice, marketOrder);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderCorporateUser(this.newOrderCorporateClient, marketOrderCustomerType);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.marketOrderType(this.newOrderPremium, marketOrder);
            // The remaining-time text goes into txtDistanceLabel through marketOrderTimer.
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderTimer(this.txtDistanceLabel, marketOrder);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.marketOrderFixedPrice(this.txtFixedPrice, marketOrderOrderServiceTarifParameters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMenuManualOrderListItemZone, marketOrderStartAreaLName);
            com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBindingAdapter.setMarketItemMinPrice(this.txtMinPrice, marketOrder);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMenuManualOrderListItemAddressFrom, marketOrderStartAddressGet);
        }
    }

    @Override
    public void setTimer(java.lang.String Timer) {
        // Stores the value only. executeBindings reads no timer, and the row's remaining time
        // comes from the order.
        this.mTimer = Timer;
    }
}
