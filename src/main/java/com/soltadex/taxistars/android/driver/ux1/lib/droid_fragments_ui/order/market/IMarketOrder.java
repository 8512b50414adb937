/*
 * Lets a host hand a market order to any fragment that shows one.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

public interface IMarketOrder
{
    public void setMarketOrder(MarketOrder order);
}
