/*
 * Builds one date-ordered transaction list from four proxy sources: cash, e-payment, bonuses and
 * fees. task() queries them one after another using the same range rule, concatenates whatever
 * arrays come back, and sorts the combined list by date before returning it as an array.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class MenuBalanceProfitTransactionsTaskV2 extends AbstractTask<TransactionReportBean[]> {

	private DriverServiceProxy proxy = null;
	private long startDate;
	private long endDate;

	public MenuBalanceProfitTransactionsTaskV2(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onCompleteScreen, UUID taskId, long startDate, long endDate) {
		super(onCompleteScreen, taskId, 1);
				
		this.proxy = proxy;
		this.startDate = startDate;
		this.endDate = endDate;
		
		// As in the single-source tasks, a null proxy goes to onError as a NullPointerException.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	
	@Override
	protected TransactionReportBean[] task() {	
		
		// cash
		
		TransactionReportBean[] cash = null;
		
		// The same bound check is repeated before each source: when neither bound is -1, all four
		// calls are ranged, and otherwise all four use the no-argument overloads. These are four
		// separate calls made in sequence, so an exception from any one ends task() before the
		// later sources are fetched.
		if (this.startDate != -1 && this.endDate != -1) {
			cash = this.proxy.getCashTransactionsV2(this.startDate, this.endDate);
		} else {
			cash = this.proxy.getCashTransactionsV2();
		}

		// e-payment
		
		TransactionReportBean[] epayment = null;
		
		if (this.startDate != -1 && this.endDate != -1) {
			epayment = this.proxy.getEpaymentTransactionsV2(this.startDate, this.endDate);
		} else {
			epayment = this.proxy.getEpaymentTransactionsV2();
		}
		
		// bonuses
		
		TransactionReportBean[] bonuses = null;
		
		if (this.startDate != -1 && this.endDate != -1) {
			bonuses = this.proxy.getBonusesV2(this.startDate, this.endDate);
		} else {
			bonuses = this.proxy.getBonusesV2();
		}
		
		// fees
		
		TransactionReportBean[] fees = null;
		
		if (this.startDate != -1 && this.endDate != -1) {
			fees = this.proxy.getFeesV2(this.startDate, this.endDate);
		} else {
			fees = this.proxy.getFeesV2();
		}
		
		// sum
		
		List<TransactionReportBean> sum = new ArrayList<TransactionReportBean>();
		
		// A source that returns null contributes no entries, so the result is built from the
		// non-null arrays only.
		if (cash != null) {
			sum.addAll(Arrays.asList(cash));
		}
	
		if (epayment != null) {
			sum.addAll(Arrays.asList(epayment));
		}
		
		if (bonuses != null) {
			sum.addAll(Arrays.asList(bonuses));
		}
		
		if (fees != null) {
			sum.addAll(Arrays.asList(fees));
		}
		
		// sort
		
		Collections.sort(sum, new Comparator<TransactionReportBean>() {
			// Entries with a null date sort after all dated entries and compare equal to each
			// other. Collections.sort is stable, so equal entries keep their merge order: cash,
			// then e-payment, bonuses, fees.
			public int compare(TransactionReportBean o1, TransactionReportBean o2) {
			
				// Entries that both have a date are ordered ascending by the natural compareTo of
				// their getDate values.
				if (o1.getDate() != null && o2.getDate() != null) {
					return o1.getDate().compareTo(o2.getDate());
				} else if (o1.getDate() == null && o2.getDate() == null) {
					return 0;
				} else {
					return o1.getDate() == null ? 1 : -1;
				}
			}
		});
		
		// Passing a zero-length array lets toArray allocate a correctly typed array of the list's
		// size. When all four sources are null or empty, the result is an empty array, not null.
		return sum.toArray(new TransactionReportBean[0]);
	}

}
