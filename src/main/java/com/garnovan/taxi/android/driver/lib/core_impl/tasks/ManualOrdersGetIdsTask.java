package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderIDListBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.HashSet;
import java.util.UUID;

/**
 * Task to get orders ids
 * 
 */
public class ManualOrdersGetIdsTask extends AbstractTask<ManDispOrderIDListBean>
{

	/**
	 * Driver service proxy
	 */
	private DriverServiceProxy proxy = null;

	/**
	 * Task constructor
	 * 
	 * @param proxy
	 *            Driver service proxy
	 * @param onComplete
	 *            OnComplete callback
	 * @param taskID
	 *            Task id
	 */
	public ManualOrdersGetIdsTask(DriverServiceProxy proxy, ITaskOnComplete<ManDispOrderIDListBean> onComplete,
			UUID taskID)
	{
		super(onComplete, taskID, 0);

		if (proxy == null)
			onError(new NullPointerException("proxy is null in ManualOrdersGetIdsTask"));
		else
			this.proxy = proxy;
	}

	/**
	 * Method to get orders ids from server
	 */
	@Override
	protected ManDispOrderIDListBean task()
	{
		// The result is never null and its ID set is never null.
		ManDispOrderIDListBean orderIDListBean = proxy.proxyGetManualOrderIDs();
		if (orderIDListBean == null)
			orderIDListBean = new ManDispOrderIDListBean();

		// An empty set means no orders; ManualOrdersDownloadTask reports an error for an empty
		// set, so callers check before downloading.
		if (orderIDListBean.getOrderIDSet() == null)
			orderIDListBean.setOrderIDSet(new HashSet<>());
		return orderIDListBean;
	}

}
