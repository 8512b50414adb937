/*
 * Fetches the driver's balance status as a single-value bean from the driver service proxy and
 * returns it unchanged. A null proxy is reported through onError at construction, and the field is
 * left unset.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class GetBalanceStatusTask extends AbstractTask<SingleValueBean>{

	private DriverServiceProxy proxy = null;

	public GetBalanceStatusTask(DriverServiceProxy proxy, ITaskOnComplete<SingleValueBean> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 2);

		if (proxy == null){
			onError(new NullPointerException("proxy is null"));
		}else{
			this.proxy = proxy;
		}		
	}
	
	@Override
	protected SingleValueBean task() {
		return proxy.proxyGetBalanceStatus();
	}
}
