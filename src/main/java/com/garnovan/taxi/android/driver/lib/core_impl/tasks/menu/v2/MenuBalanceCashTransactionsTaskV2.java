/*
 * Fetches cash transaction reports as an AbstractTask, choosing at run time between a dated and an
 * undated proxy call based on the stored bounds.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceCashTransactionsTaskV2 extends AbstractTask<TransactionReportBean[]> {

	private DriverServiceProxy proxy = null;
	private long startDate;
	private long endDate;
	
	
	public MenuBalanceCashTransactionsTaskV2(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onCompleteScreen, UUID taskId, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);
		
		this.proxy = proxy;
		this.startDate = startDate;
		this.endDate = endDate;
		
		// With a null proxy, the error goes to the inherited onError, and the task object is still
		// built.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected TransactionReportBean[] task() {		
		
		// For example, startDate=-1 and endDate=-1 calls getCashTransactionsV2() with no
		// arguments, while any pair without -1 is passed on as given.
		if (startDate!= -1 && endDate!= -1){
			return this.proxy.getCashTransactionsV2(startDate, endDate);
		} else {
			return this.proxy.getCashTransactionsV2();  
		}
	}

}
