/*
 * Static binding helpers that turn a market order's data into text and visibility on row views.
 * The price helpers work in pairs: one fills a TextView with a currency-formatted amount, and the
 * other shows or hides the surrounding container from the same data. Each helper returns without
 * touching anything when the view is null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;
import android.widget.TextView;

import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class MarketOrderBindingAdapter {

    public static void setMarketItemMinPrice(TextView tv, BaseOrder order) {
        // Without a minimum price the text is left as it was, and setMarketItemMinPriceVisibility
        // hides the container on the same OrderHelper check.
        if (tv == null || !OrderHelper.hasMinPrice(order)) return;
        String minPrice = "";
        try {
            // The amount is formatted unsigned, with the currency symbol taken from
            // R.string.currency.
            minPrice = order != null ? com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatUnSignedAmount(order.getOrder().getTariff().getMinPrice(), tv.getResources().getString(R.string.currency)) : "";
        } catch (NullPointerException exception) {
            // incomplete order data leaves the price text empty
        }
        tv.setText(minPrice);
    }



    public static void setMarketItemMinPriceVisibility(View self, BaseOrder order) {
        if (self == null) return;
        self.setVisibility(OrderHelper.hasMinPrice(order) ? View.VISIBLE : View.GONE);
    }


    /**
     * A null customer type hides the label, as does any type other than CORPORATE.
     */
    public static void marketOrderCorporateUser(TextView self, DriverOrderBean.CustomerType value) {
        if (self != null)
            self.setVisibility(value == DriverOrderBean.CustomerType.CORPORATE ? View.VISIBLE : View.GONE);
    }


    public static void marketOrderFixedPrice(TextView self, ServiceTariffParametersBean value) {
        if (self == null) return;
        // A null tariff bean hides the label, and a failure while reading or formatting the fixed
        // price shows a dash.
        if (null != value) {
            try {
                self.setText(FormatHelper.formatUnSignedAmount(value.getFixedPrice(), self.getResources().getString(R.string.currency)));
            } catch (NullPointerException exception) {
                self.setText("-");
            }
        } else {
            self.setVisibility(View.GONE);
        }
    }

    public static void marketOrderFixedPriceVisibility(View self, ServiceTariffParametersBean value) {
        if (self == null) return;
        if (null != value) {
            final Long fixedPrice = value.getFixedPrice();
            // The view is shown only for a positive fixed price: 150 shows it, while 0, a negative
            // value or null hides it.
            self.setVisibility(null != fixedPrice && 0 < fixedPrice ? View.VISIBLE : View.GONE);
        } else {
            self.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the order's formatted remaining time, or clears the text when there is no order.
     */
    public static void marketOrderTimer(TextView self, MarketOrder value) {
        if (self != null)
            self.setText(value == null ? "" : value.getFormatedRemainingTime());
    }
}
