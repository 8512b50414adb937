package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Task to get driver info
 * 
 */
public class GetDriverInfoTask extends AbstractTask<DriverBean>
{

	/**
	 * Driver service proxy
	 */
	private DriverServiceProxy proxy = null;
	/**
	 * Data language
	 */
	private String language;

	/**
	 * Task constructor
	 * 
	 * @param driverServiceProxy
	 *            Driver service proxy
	 * @param language
	 *            Data language
	 * @param onComplete
	 *            On complete callback
	 * @param taskID
	 *            Task id
	 */
	public GetDriverInfoTask(DriverServiceProxy driverServiceProxy, String language,
			ITaskOnComplete<DriverBean> onComplete, UUID taskID)
	{
		// Priority 0, the same as most tasks here.
		super(onComplete, taskID, 0);

		// On a null proxy the error is reported and the proxy field stays null.
		if (driverServiceProxy == null)
		{
			onError(new NullPointerException("proxy is null"));
		}
		else
		{
			this.proxy = driverServiceProxy;
		}
		// Language is stored whether or not the proxy check passed, and may be null.
		this.language = language;
	}

	/**
	 * Method to get driver data
	 */
	@Override
	protected DriverBean task()
	{
		return proxy.proxyGetDriverData(language);
	}

}
