/*
 * Fetches a BalanceBean via getBalanceOnlyV2, a parameterless proxy call, as an AbstractTask that
 * reports to the given callback.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.BalanceBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceOnlyTaskV2 extends AbstractTask<BalanceBean> {

	private DriverServiceProxy proxy;
	
	public MenuBalanceOnlyTaskV2(DriverServiceProxy proxy, ITaskOnComplete<BalanceBean> onCompleteScreen, UUID taskId) {
		super(onCompleteScreen, taskId, 1);
						
		this.proxy = proxy;
		
		// A null proxy is signalled as a NullPointerException via the inherited onError.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected BalanceBean task() {		
		return this.proxy.getBalanceOnlyV2();  
	}

}
