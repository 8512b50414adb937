/*
 * Fetches a ProfitBean summary as an AbstractTask. It passes the stored date range to getProfitV2
 * when both ends are set and calls it without arguments otherwise.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ProfitBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceProfitTaskV2 extends AbstractTask<ProfitBean> {

	private DriverServiceProxy proxy = null;
	private long startDate;
	private long endDate; 

	public MenuBalanceProfitTaskV2(DriverServiceProxy proxy, ITaskOnComplete<ProfitBean> onCompleteScreen, UUID taskId, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);
				
		this.proxy = proxy;	
		this.startDate = startDate;
		this.endDate = endDate;
		
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected ProfitBean task() {		
		// Each bound uses -1 as its unset marker, and one unset bound is enough to drop the range;
		// for example, (-1, 2000) calls getProfitV2().
		if(startDate != -1 && endDate != -1){
			return this.proxy.getProfitV2(startDate, endDate);  
		}else{
			return this.proxy.getProfitV2(); 
		}
	}

}
