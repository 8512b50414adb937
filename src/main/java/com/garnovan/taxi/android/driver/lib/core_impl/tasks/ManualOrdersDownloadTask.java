/*
 * Turns a set of manual-dispatch order ids into market orders. task() fetches the orders for those
 * ids through the driver service proxy and turns a null response or list into an empty one. It
 * then wraps each order that passes isAddToMarket in a MarketOrder, together with the measured
 * fetch time. isAddToMarket reads the driver app settings again for every order, so a settings
 * change during the loop applies to the remaining orders.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBeanList;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderIDListBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Task to download orders
 * 
 */
public class ManualOrdersDownloadTask extends AbstractTask<List<MarketOrder>>
{

	/**
	 * Orders ids bean
	 */
	private ManDispOrderIDListBean list = null;
	/**
	 * Driver service server proxy
	 */
	private DriverServiceProxy proxy = null;

	/**
	 * Task constructor
	 * 
	 * @param list
	 *            Orders ids list bean
	 * @param proxy
	 *            Driver service proxy
	 * @param onComplete
	 *            OnComplete callback
	 * @param taskID
	 *            Task id
	 */
	public ManualOrdersDownloadTask(ManDispOrderIDListBean list, DriverServiceProxy proxy,
			ITaskOnComplete<List<MarketOrder>> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);

		// The checks run in this order, and any failure calls onError and leaves list and proxy
		// null, so only a non-null proxy with a non-empty id set is ever stored.
		if (proxy == null)
			onError(new NullPointerException("proxy is null in ManualOrdersDownloadTask"));
		else if (list == null || list.getOrderIDSet().isEmpty())
			onError(new NullPointerException("invalid orders ids in ManualOrdersDownloadTask"));
		else
		{
			this.list = list;
			this.proxy = proxy;
		}
	}

	/**
	 * Method to get orders from web service
	 */
	@Override
	protected List<MarketOrder> task()
	{
		// Elapsed milliseconds around the fetch and its null handling: if the call starts at 1000
		// ms and the subtraction runs at 1250 ms, each MarketOrder gets 250.
		long localizationTime = System.currentTimeMillis();
		ManDispOrderBeanList serviceResponse = proxy.proxyGetManualOrders(list);
		// A null response or null list becomes an empty list, so the loop below yields an empty
		// result instead of failing.
		if (serviceResponse == null)
		{
			serviceResponse = new ManDispOrderBeanList();
			serviceResponse.setList(new ArrayList<ManDispOrderBean>());
		}
		else if (serviceResponse.getList() == null)
		{
			serviceResponse.setList(new ArrayList<ManDispOrderBean>());
		}
		localizationTime = System.currentTimeMillis() - localizationTime;
		List<MarketOrder> ordersList = new ArrayList<MarketOrder>();
		DriverAppServerSettings settings = Helpers.getValue(new Helpers.ValueRequest<DriverAppServerSettings>()
		{
			@Override
			public DriverAppServerSettings get()
			{
				return Helpers.getDriverBeanWraper().getDriverAppSettings();
			}
		}, null);
		for (ManDispOrderBean order : serviceResponse.getList())
		{
			if (isAddToMarket(order))
			{
				ordersList.add(new MarketOrder(order, localizationTime));
			}
		}
		return ordersList;
	}


	/**
	 * Checks if this orders is to market using distance getMarketOrderDistanceFilter
	 * @param order Order
	 * @return if order is to market
	 */
	private boolean isAddToMarket(ManDispOrderBean order)
	{
		DriverAppServerSettings settings = Helpers.getValue(new Helpers.ValueRequest<DriverAppServerSettings>()
		{
			@Override
			public DriverAppServerSettings get()
			{
				return Helpers.getDriverBeanWraper().getDriverAppSettings();
			}
		}, null);

		// With no settings the filter stays 0, which keeps every order.
		int filterDistanceInMeter = 0;
		if(settings != null)
			filterDistanceInMeter = settings.getMarketOrderDistanceFilter();

		// Only a positive filter distance restricts orders, and an order is kept only when its
		// start is known to be at most that many meters away: a filter of 500 keeps a 300 m order
		// but drops a 700 m one or one whose distance is null.
		if(filterDistanceInMeter > 0)
		{
			Long distanceTo = OrderHelper.getDistanceTo(Helpers.getValue(new Helpers.ValueRequest<LocationBean>()
			{
				@Override
				public LocationBean get()
				{
					return order.getOrder().getRequest().getStart();
				}
			}, null));

			if(distanceTo != null && distanceTo <= filterDistanceInMeter)
				return true;
			else
				return false;
		}
		return true;
	}
}
