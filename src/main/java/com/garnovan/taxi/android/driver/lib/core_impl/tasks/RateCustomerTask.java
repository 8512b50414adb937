package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Task to rate customer
 * 
 */
public class RateCustomerTask extends AbstractTask<Void>
{

	/**
	 * Order id
	 */
	private Integer orderID = null;

	/**
	 * Rating value
	 */
	private double rating = 0;
	/**
	 * Driver service proxy
	 */
	private DriverServiceProxy proxy = null;

	/**
	 * Task constructor
	 * 
	 * @param orderID
	 *            ID of ordder
	 * @param rating
	 *            Rating value
	 * @param proxy
	 *            Driver service server proxy
	 * @param onComplete
	 *            On complete callback
	 * @param taskID
	 *            Task id
	 */
	public RateCustomerTask(Integer orderID, double rating, DriverServiceProxy proxy,
			ITaskOnComplete<Void> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);

		// On a null proxy, the order ID and rating are not stored either and keep null and 0.
		if (proxy == null)
		{

			onError(new NullPointerException("proxy is null in RateCustomerTask"));
		}
		else
		{
			this.orderID = orderID;
			this.rating = rating;
			this.proxy = proxy;
		}
	}

	/**
	 * Method to rate customer
	 */
	@Override
	protected Void task()
	{
		// The order ID is passed as stored and may be null.
		proxy.proxyRateCustomer(orderID, rating);
		return null;
	}

}
