package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Task to report low advertising space
 * 
 */
public class LowAdvertisingSpace extends AbstractTask<Void>
{

	/**
	 * Driver service proxy
	 */
	private DriverServiceProxy proxy = null;

	/**
	 * User
	 */
	private String user = null;

	/**
	 * Device data
	 */
	private String deviceData = null;

	/**
	 * Task constructor
	 * 
	 * @param user
	 *            User
	 * @param deviceData
	 *            Device data
	 * @param driverServiceProxy
	 *            Driver service proxy
	 */
	public LowAdvertisingSpace(String user, String deviceData, DriverServiceProxy driverServiceProxy)
	{
		// Runs with no callback and no task id; user and device data are set afterwards because
		// the chained constructor does not take them.
		this(driverServiceProxy, null, null);
		this.user = user;
		this.deviceData = deviceData;
	}
	
	/**
	 * Task constructor
	 * 
	 * @param driverServiceProxy
	 *            Driver service proxy
	 * @param onComplete
	 *            On complete callback
	 * @param taskID
	 *            Task id
	 */
	public LowAdvertisingSpace(DriverServiceProxy driverServiceProxy,
			ITaskOnComplete<Void> onComplete, UUID taskID)
	{
		// Priority 2, the highest value passed by the tasks here.
		super(onComplete, taskID, 2);

		if (driverServiceProxy == null)
		{
			onError(new NullPointerException("proxy is null"));
		}
		else
		{
			this.proxy = driverServiceProxy;
		}
	}

	/**
	 * Method to report low advertising space
	 */
	@Override
	protected Void task()
	{
		// When built by the three-argument constructor, user and device data are still null here.
		proxy.lowAdvertisingSpace(user, deviceData);
		return null;
	}

}
