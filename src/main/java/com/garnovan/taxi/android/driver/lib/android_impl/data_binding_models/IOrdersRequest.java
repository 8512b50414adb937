/*
 * Callback asking for a list of orders of one kind, either MARKET or PENDING.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

public interface IOrdersRequest {
    enum ORDERS_TYPES {
        MARKET, PENDING
    }

    void onOrdersRequest(ORDERS_TYPES ordersType);
}
