/*
 * Declares the binding for one market-order list row. It holds final references to the row's
 * views, the bindable variables marketOrder and timer, and static factories that inflate or bind
 * the market_order_lits_item layout. A subclass implements the setters and fills the views.
 * Callers get an instance through inflate or bind and then set a MarketOrder.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

public abstract class MarketOrderListItemBinding extends ViewDataBinding {
    /**
     * Each view reference is assigned once in the constructor; which layout slot fills each one is
     * decided by the subclass.
     */
    public final LinearLayout hostFixedPrice;
    public final RelativeLayout hostMenuManualOrderListItem;
    public final LinearLayout hostMenuManualOrderListItemAddresses;
    public final LinearLayout hostMinPrice;
    public final TextView newOrderCorporateClient;
    public final TextView newOrderPremium;
    public final TableRow trMenuManualOrderListItemFromAddress;
    public final TableRow trMenuManualOrderListItemToAddress;
    public final TextView txtDistanceLabel;
    public final TextView txtFixedPrice;
    public final TextView txtMenuManualOrderListItemAddressFrom;
    public final TextView txtMenuManualOrderListItemAddressFromLabel;
    public final TextView txtMenuManualOrderListItemZone;
    public final TextView txtMenuManualOrderListItemZoneLabel;
    public final TextView txtMinPrice;
    // variables
    @Bindable
    protected MarketOrder mMarketOrder;
    @Bindable
    protected String mTimer;


    /**
     * _localFieldCount is the number of observable fields the subclass registers for change
     * tracking.
     */
    protected MarketOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout hostFixedPrice
            , RelativeLayout hostMenuManualOrderListItem
            , LinearLayout hostMenuManualOrderListItemAddresses
            , LinearLayout hostMinPrice
            , TextView newOrderCorporateClient
            , TextView newOrderPremium
            , TableRow trMenuManualOrderListItemFromAddress
            , TableRow trMenuManualOrderListItemToAddress
            , TextView txtDistanceLabel
            , TextView txtFixedPrice
            , TextView txtMenuManualOrderListItemAddressFrom
            , TextView txtMenuManualOrderListItemAddressFromLabel
            , TextView txtMenuManualOrderListItemZone
            , TextView txtMenuManualOrderListItemZoneLabel
            , TextView txtMinPrice
    ) {
        // The superclass keeps the component and root; the view fields are set after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.hostFixedPrice = hostFixedPrice;
        this.hostMenuManualOrderListItem = hostMenuManualOrderListItem;
        this.hostMenuManualOrderListItemAddresses = hostMenuManualOrderListItemAddresses;
        this.hostMinPrice = hostMinPrice;
        this.newOrderCorporateClient = newOrderCorporateClient;
        this.newOrderPremium = newOrderPremium;
        this.trMenuManualOrderListItemFromAddress = trMenuManualOrderListItemFromAddress;
        this.trMenuManualOrderListItemToAddress = trMenuManualOrderListItemToAddress;
        this.txtDistanceLabel = txtDistanceLabel;
        this.txtFixedPrice = txtFixedPrice;
        this.txtMenuManualOrderListItemAddressFrom = txtMenuManualOrderListItemAddressFrom;
        this.txtMenuManualOrderListItemAddressFromLabel = txtMenuManualOrderListItemAddressFromLabel;
        this.txtMenuManualOrderListItemZone = txtMenuManualOrderListItemZone;
        this.txtMenuManualOrderListItemZoneLabel = txtMenuManualOrderListItemZoneLabel;
        this.txtMinPrice = txtMinPrice;
    }

    /**
     * In MarketOrderListItemBindingImpl this stores the order, marks it dirty and requests a
     * rebind of the row.
     */
    public abstract void setMarketOrder(MarketOrder MarketOrder);
    public MarketOrder getMarketOrder() {
        return mMarketOrder;
    }

    /**
     * In MarketOrderListItemBindingImpl the timer value is only stored and read back through
     * getTimer.
     */
    public abstract void setTimer(String Timer);
    public String getTimer() {
        return mTimer;
    }

    public static MarketOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MarketOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the row under root; with attachToRoot false, the parent only supplies layout
        // parameters.
        return (MarketOrderListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_order_lits_item, root, attachToRoot, component);
    }
    public static MarketOrderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MarketOrderListItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (MarketOrderListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_order_lits_item, null, false, component);
    }
    public static MarketOrderListItemBinding bind(View view) {
        // Binds a row view already inflated from market_order_lits_item, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MarketOrderListItemBinding bind(View view, Object component) {
        // Casts the binding looked up for this layout id to the row type.
        return (MarketOrderListItemBinding)bind(component, view, R.layout.market_order_lits_item);
    }
}
