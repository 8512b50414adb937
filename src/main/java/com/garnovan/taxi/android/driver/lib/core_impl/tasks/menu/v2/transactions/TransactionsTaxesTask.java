/*
 * Narrows a month's transaction report to ORDER_FEE and FEE entries by overriding isForAddToList
 * from BaseFilteredTransactionsTask, with the constructor passing its arguments straight to the
 * base class.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

import java.util.UUID;

public class TransactionsTaxesTask extends BaseFilteredTransactionsTask {

	public TransactionsTaxesTask(
			DriverServiceProxy serviceProxy,
			ITaskOnComplete<TransactionReportBean[]> taskOnComplete,
			UUID taskId, MonthYearBean monthYear, DriverModel driverModel) {
		super(serviceProxy, taskOnComplete, taskId, monthYear, driverModel);
	}

	@Override
	protected boolean isForAddToList(TransactionReportBean trbean) {
		
		// The null checks come first so getTransactionType is never called on a null bean; a null
		// type would fail both equality tests anyway and return false.
		return trbean != null 
				&& trbean.getTransactionType() != null
				&& (trbean.getTransactionType() == TransactionType.ORDER_FEE || trbean.getTransactionType() == TransactionType.FEE);
	}

}
