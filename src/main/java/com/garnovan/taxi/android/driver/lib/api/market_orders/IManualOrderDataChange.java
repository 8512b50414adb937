/*
 * Listener handed the current list of market orders each time that data changes.
 */
package com.garnovan.taxi.android.driver.lib.api.market_orders;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.List;

public interface IManualOrderDataChange {
    public void dataChanged(List<MarketOrder> orders);
}
