/*
 * Fetches e-payment transaction reports through the proxy as an AbstractTask and delivers the
 * array to the given completion callback.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceEpaymentTaskV2 extends AbstractTask<TransactionReportBean[]> {

	private DriverServiceProxy proxy = null;
	private long startDate;
	private long endDate;

	
	public MenuBalanceEpaymentTaskV2(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onCompleteScreen, UUID taskId, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);		
		
		this.proxy = proxy;	
		this.startDate = startDate;	
		this.endDate = endDate;	
		// When the proxy is missing, onError receives a NullPointerException, and construction
		// otherwise proceeds.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected TransactionReportBean[] task() {		
		// Both bounds must differ from -1 for the dated overload; for example, startDate=500 with
		// endDate=-1 takes getEpaymentTransactionsV2().
		if (startDate != -1 && endDate!= -1)
			return this.proxy.getEpaymentTransactionsV2(startDate, endDate);  
		else
			return this.proxy.getEpaymentTransactionsV2();
	}

}
