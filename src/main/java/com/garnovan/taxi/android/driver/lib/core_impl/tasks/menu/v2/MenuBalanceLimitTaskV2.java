/*
 * Reads the driver's balance limit as a single value bean through one parameterless proxy call,
 * run as an AbstractTask whose result goes to the completion callback.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceLimitTaskV2 extends AbstractTask<SingleValueBean> {

	private DriverServiceProxy proxy = null;
	

	public MenuBalanceLimitTaskV2(DriverServiceProxy proxy, ITaskOnComplete<SingleValueBean> onCompleteScreen, UUID taskId) {
		super(onCompleteScreen, taskId, 1);
				
		this.proxy = proxy;		
		// A missing proxy is reported through onError instead of as an exception from the
		// constructor.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected SingleValueBean task() {		
		return this.proxy.getBalanceLimitsV2();  
	}

}
