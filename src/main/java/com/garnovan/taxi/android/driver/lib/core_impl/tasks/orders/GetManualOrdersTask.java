/*
 * Loads manual dispatch orders for the market and keeps those close enough to the driver. task()
 * first asks the proxy for order IDs. If there are none, it returns a copy of the list given at
 * construction. Otherwise it fetches the orders, times the request, and wraps each order that
 * passes isAddToMarket together with the fetch timestamp and duration. The distance limit comes
 * from the driver's app settings in the constructor, and a missing or non-positive value lets
 * every order through.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.orders;

import android.location.Location;
import android.util.Log;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBeanList;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderIDListBean;
import com.garnovan.taxi.android.driver.lib.api.market_orders.ManualOrderBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GetManualOrdersTask extends AbstractTask<List<ManualOrderBeanWraper>> {

	private DriverServiceProxy			proxy			= null;

	private List<ManualOrderBeanWraper>	mList			= null;

	private ILocator					mLocator		= null;

	/**
	 * Compared with Location.distanceTo, which gives metres; a value of 0 or below turns filtering
	 * off.
	 */
	private int							distanceFilter	= 0;

	public GetManualOrdersTask(List<ManualOrderBeanWraper> list, ILocator locator, DriverModel driverModel,
			DriverServiceProxy proxy, ITaskOnComplete<List<ManualOrderBeanWraper>> onComplete, UUID id) {
		super(onComplete, id, 0);

		// Errors go to onError, but construction continues.
		if (locator == null) {
			onError(new NullPointerException("locator is null in ManualOrdersGetIdsTask"));
		}
		if (proxy == null) {
			onError(new NullPointerException("proxy is null in ManualOrdersGetIdsTask"));
		} else {
			this.proxy = proxy;
		}

		// A null list becomes empty, so the no-IDs fallback in task() always has a list to copy.
		if (list == null) {
			mList = new ArrayList<ManualOrderBeanWraper>();
		} else {
			mList = list;
		}

		mLocator = locator;

		// Any null link in this chain leaves distanceFilter at 0, which accepts every order.
		if (driverModel != null) {
			DriverBeanWraper driverBean = driverModel.getDriverBean();
			if (driverBean != null) {
				DriverAppServerSettings appSettings = driverBean.getDriverAppSettings();
				if (appSettings != null) {
					distanceFilter = appSettings.getMarketOrderDistanceFilter();
				}
			}
		}
	}

	@Override
	protected List<ManualOrderBeanWraper> task() {

		ManDispOrderIDListBean idsBean = proxy.proxyGetManualOrderIDs();

		// When the server reports no IDs, the orders passed in are returned as a new list rather
		// than an empty result.
		if (idsBean == null || idsBean.getOrderIDSet() == null || idsBean.getOrderIDSet().isEmpty()) {
			return new ArrayList<ManualOrderBeanWraper>(mList);
		}

		// Times only the order fetch: a start of 10,000 ms and an end of 10,350 ms give a delta of
		// 350 ms, which goes to every wrapper.
		long start = System.currentTimeMillis();

		ManDispOrderBeanList mdobl = proxy.proxyGetManualOrders(idsBean);

		long delta = System.currentTimeMillis() - start;

		List<ManualOrderBeanWraper> marketOrders = new ArrayList<ManualOrderBeanWraper>();

		if (mdobl != null) {

			// One timestamp, taken after the fetch, is shared by all wrappers from this run.
			long timestamp = System.currentTimeMillis();

			for (ManDispOrderBean manOrderBean : mdobl.getList()) {

				Log.d("ORDER_MARKET","order: " + manOrderBean.getOrder().getOrderID());

				// Orders rejected by the distance check are left out of the result; they are still
				// logged above.
				if (!isAddToMarket(manOrderBean)) {
					continue;
				}

				Log.d("ORDER_MARKET","add order: " + manOrderBean.getOrder().getOrderID());

				marketOrders.add(new ManualOrderBeanWraper(manOrderBean, timestamp, delta));

			}

		}

		return marketOrders;
	}

	private boolean isAddToMarket(ManDispOrderBean manOrderBean) {

		if (distanceFilter <= 0) {
			return true;
		}

		// Orders without a start location can't be measured, so they are accepted.
		if (manOrderBean == null || manOrderBean.getOrder() == null || manOrderBean.getOrder().getRequest() == null
				|| manOrderBean.getOrder().getRequest().getStart() == null) {
			return true;
		}

		LocationBean orderLocPoint = manOrderBean.getOrder().getRequest().getStart();

		// The Location is used only to hold coordinates for distanceTo, so its provider name is
		// empty.
		Location othLoc = new Location("");
		othLoc.setLatitude(orderLocPoint.getLatitude());
		othLoc.setLongitude(orderLocPoint.getLongitude());

		Location myLoc = null;
		if (mLocator != null && mLocator.getLocSourceBean() != null) {
			myLoc = mLocator.getLocSourceBean().getAndroidLocation();
		}

		// The -1 is replaced only when an own position exists; with a filter of 2000, a distance
		// of 1500 is accepted and 2500 is rejected.
		float distance = -1;
		if (myLoc != null) {
			distance = myLoc.distanceTo(othLoc);
		}

		// without an own position the order can't be checked against the filter
		return myLoc != null && (distance <= distanceFilter);
	}
}
