/*
 * Downloads the driver's future orders from the driver service proxy and wraps each bean in a
 * FutureOrderWrapper, keeping the proxy's order.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.FutureOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FutureOrdersDownloadTask extends AbstractTask<List<FutureOrderWrapper>>{

	private DriverServiceProxy proxy = null;

	public FutureOrdersDownloadTask(DriverServiceProxy proxy, ITaskOnComplete<List<FutureOrderWrapper>> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 0);

		// A null proxy is reported through onError, and the field stays null.
		if (proxy == null){
			onError(new NullPointerException("proxy is null in ManualOrdersDownloadTask"));
		}else{
			this.proxy = proxy;
		}		
	}
	
	@Override
	protected List<FutureOrderWrapper> task() {

		FutureOrderBean[] b = proxy.proxyGetFutureOrders();

		List<FutureOrderWrapper> l = new ArrayList<>();

		// A null array from the proxy throws NullPointerException here, while an empty one gives
		// an empty list.
		for (FutureOrderBean o : b){
			l.add(new FutureOrderWrapper(o));
		}
		
		return l;
	}

}
