/*
 * Fetches fee transaction reports as an AbstractTask, ranged or unranged depending on whether both
 * dates were supplied.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceFeesTaskV2 extends AbstractTask<TransactionReportBean[]> {

	private DriverServiceProxy proxy = null;
	private long startDate;
	private long endDate;

	
	public MenuBalanceFeesTaskV2(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onCompleteScreen, UUID taskId, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);
		
		this.proxy = proxy;	
		this.startDate = startDate;
		this.endDate = endDate;
			
		// A null proxy is passed to onError as a NullPointerException rather than thrown.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected TransactionReportBean[] task() {		
		// A -1 in either bound means no range, so getFeesV2() is called; two real bounds go to
		// getFeesV2(startDate, endDate).
		if (startDate != -1 && endDate!= -1){
			return this.proxy.getFeesV2(startDate, endDate);  
		}else{
			return this.proxy.getFeesV2();  
		}
	}

}
