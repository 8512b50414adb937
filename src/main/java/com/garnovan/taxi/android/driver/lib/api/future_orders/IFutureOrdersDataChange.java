/*
 * Listener with one no-argument method signalling that future order data changed.
 */
package com.garnovan.taxi.android.driver.lib.api.future_orders;

public interface IFutureOrdersDataChange {
	void dataChanged();
}
