/*
 * Returns the driver's pending future orders, caching them in static fields shared by every
 * instance. task() fetches a fresh list from the proxy when no list is cached or five minutes have
 * passed since the last download. Otherwise it drops cached orders whose requested start time has
 * passed by the server clock. The returned list is the shared cached object itself, which a later
 * run replaces.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.orders;

import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class GetFutureOrdersTask extends AbstractTask<List<DriverOrderBean>> {

	private DriverServiceProxy	proxy			= null;

	/**
	 * Static, so the cache and its timestamp outlive one task; the starting value 0 forces a
	 * download on the first run.
	 */
	private static long			lastDownloadTime	= 0;

	/**
	 * 1000 * 60 * 5 = 300000 ms, which is five minutes.
	 */
	private final static int	REFRESH_INTERVAL	= 1000 * 60 * 5;

	private static List<DriverOrderBean> mPendingOrders = null;

	private ICommunicator		communicator		= null;

	public GetFutureOrdersTask(ITaskOnComplete<List<DriverOrderBean>> onComplete, UUID id) {
		super(onComplete, id, 0);
		proxy = GuiceIngector.getInstance(DriverServiceProxy.class);
		communicator = GuiceIngector.getInstance(ICommunicator.class);

		if (proxy == null) {
			onError(new NullPointerException("proxy is null in GetFutureOrdersTask"));
		} else {
			this.proxy = proxy;
		}
	}

	@Override
	protected List<DriverOrderBean> task() {

		// With a last download at 1,000,000 ms, a refresh is due from 1,300,000 ms onward.
		boolean needRefresh = System.currentTimeMillis() >= (lastDownloadTime + REFRESH_INTERVAL);

		if (needRefresh || mPendingOrders == null) {

			DriverOrderBean[] orders = proxy.proxyGetPendingOrders();

			// The timestamp is set even when the proxy returns null, so an empty result is kept
			// until the next interval.
			lastDownloadTime = System.currentTimeMillis();

			if (orders == null) {
				mPendingOrders = new ArrayList<DriverOrderBean>();
			} else {
				// Copied into an ArrayList so later runs can build filtered replacements from it.
				mPendingOrders = new ArrayList<DriverOrderBean>(Arrays.asList(orders));
			}

		} else if (mPendingOrders != null) {
			final List<DriverOrderBean> finalList = new ArrayList<DriverOrderBean>();

			for (DriverOrderBean order : mPendingOrders) {
				if (!isOrderExpired(order)) {
					finalList.add(order);
				}
			}

			mPendingOrders = finalList;
		}

		return mPendingOrders == null ? new ArrayList<DriverOrderBean>() : mPendingOrders;
	}

	private boolean isOrderExpired(DriverOrderBean order) {

		// Null orders and orders without a positive start time never expire, so they stay in the
		// cache.
		if (order == null) {
			return false;
		}

		if (order.getRequstedStartTime() == null
				|| order.getRequstedStartTime() <= 0) {
			return false;
		}

		// Compared with the communicator's server time rather than the device clock; a start time
		// equal to server time counts as expired.
		return order.getRequstedStartTime() <= communicator.getServerTimeInMils();

	}

}
