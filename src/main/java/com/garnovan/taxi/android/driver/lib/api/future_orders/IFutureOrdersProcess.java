/*
 * Declares a startable and stoppable process over future orders that takes paged server data and
 * connection events, exposes unreserved and driver-owned order lists, and can notify a change
 * listener.
 */
package com.garnovan.taxi.android.driver.lib.api.future_orders;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.List;

public interface IFutureOrdersProcess {

	void start();

	void stop();

	boolean isStarted();

	void newDataFromServer(int page, int totalPages);

	void s2dmDisconnected();

	void s2dmConnected();

	boolean isProccessEnabled();

	void setDataChangeListener(IFutureOrdersDataChange dataChangeListener);

	List<FutureOrderWrapper> getNotReservedFutureOrders();

	List<FutureOrderWrapper> getDriverFutureOrders();

	void setNotifyDataChangeListener(boolean enabled);
}
