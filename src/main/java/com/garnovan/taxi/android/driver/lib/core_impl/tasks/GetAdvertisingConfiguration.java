/*
 * Fetches the advertising configuration from the driver service proxy as a task and returns the
 * proxy's bean unchanged. A null proxy given to the constructor is reported through onError and
 * left unset.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class GetAdvertisingConfiguration extends AbstractTask<AdvertisingBean>{

	private DriverServiceProxy proxy = null;

	public GetAdvertisingConfiguration(DriverServiceProxy proxy, ITaskOnComplete<AdvertisingBean> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 2);

		if (proxy == null){
			onError(new NullPointerException("proxy is null"));
		}else{
			this.proxy = proxy;
		}		
	}
	
	@Override
	protected AdvertisingBean task() {
		return proxy.getAdvertisingConfiguration();
	}
}
