/*
 * Fetches the driver's current incoming order from the driver service proxy as a background task.
 * A null proxy is reported through onError at construction, and the field then stays unset.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class DownloadNewIncommingOrderTask extends AbstractTask<DriverOrderBean>{

	private DriverServiceProxy proxy = null;

	public DownloadNewIncommingOrderTask(DriverServiceProxy proxy, ITaskOnComplete<DriverOrderBean> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 0);

		if (proxy == null){
			onError(new NullPointerException("proxy is null in RateCustomerTask"));
		}else{
			this.proxy = proxy;
		}		
	}
	
	@Override
	protected DriverOrderBean task() {
		// Returns whatever bean the proxy gives, without checks or transformation.
		return proxy.proxyGetOrder();
	}

}
