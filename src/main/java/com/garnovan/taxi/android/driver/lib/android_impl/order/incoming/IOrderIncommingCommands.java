/*
 * Commands to accept an incoming order by query id or reject it.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.order.incoming;

public interface IOrderIncommingCommands {
	public void acceptIncomingOrder(Integer  queryId);
	public void rejectIncomingOrder();
}
