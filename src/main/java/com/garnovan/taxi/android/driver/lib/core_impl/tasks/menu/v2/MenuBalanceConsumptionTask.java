/*
 * Fetches consumption transaction reports as an AbstractTask, either for a single day value or for
 * a start/end range; task() picks the proxy overload.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceConsumptionTask extends AbstractTask<TransactionReportBean[]> {

	private DriverServiceProxy proxy = null;
	private long startDate;
	private long endDate;
	private long day;
	
	
	public MenuBalanceConsumptionTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onCompleteScreen, UUID taskId, long day, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);
		
		
		this.proxy = proxy;
		this.startDate = startDate;
		this.endDate = endDate;
		this.day = day;
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected TransactionReportBean[] task() {		
		// The day overload is used only when day is nonzero and both bounds are -1; every other
		// combination takes the range call. So day=0 with both bounds -1 calls
		// getConsumptionV2(-1, -1), and a set range wins over a nonzero day.
		if(day != 0 && startDate == -1 && endDate == -1 ){
			return this.proxy.getConsumptionV2(day);  
		}else{
			return this.proxy.getConsumptionV2(startDate, endDate); 
		}
	}

}
