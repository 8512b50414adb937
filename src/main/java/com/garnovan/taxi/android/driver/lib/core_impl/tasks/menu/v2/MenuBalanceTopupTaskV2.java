/*
 * Fetches top-up transaction reports as an AbstractTask, forwarding the stored date range to the
 * proxy only when both bounds are set.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceTopupTaskV2 extends AbstractTask<TransactionReportBean[]> {

	private DriverServiceProxy proxy;
	private long startDate;
	private long endDate;
	
	public MenuBalanceTopupTaskV2(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onCompleteScreen, UUID taskId, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);
				
		this.proxy = proxy;
		this.startDate = startDate;
		this.endDate = endDate;
		// A null proxy goes to the inherited onError as a NullPointerException instead of being
		// thrown.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected TransactionReportBean[] task() {		
		
		// A -1 in either bound selects getTopupV2() with no arguments, so (-1, -1) and (300, -1)
		// both fetch unranged.
		if (this.startDate != -1 && this.endDate!= -1){
			return this.proxy.getTopupV2(startDate, endDate);
		} else {
			return this.proxy.getTopupV2();
		}
	}

}
