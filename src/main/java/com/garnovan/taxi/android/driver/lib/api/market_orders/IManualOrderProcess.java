/*
 * Declares a startable and stoppable process over market orders that is fed an order id with a
 * next-tick value from the server, follows connection events, exposes the orders and their count,
 * and notifies a listener.
 */
package com.garnovan.taxi.android.driver.lib.api.market_orders;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.List;

public interface IManualOrderProcess {
	public void start();

	public void stop();

	public boolean isStarted();

	public void newDataFromServer(int orderId, int nextTick);

	public void s2dmDisconnected();

	public void s2dmConnected();

	public boolean isProccessEnabled();

	public List<MarketOrder> getOrders();

	public void setDataChangeListener(IManualOrderDataChange dataChangeListener);

	public void setNotifyDataChangeListener(boolean enabled);

	int getManualOrdersCount();
}
