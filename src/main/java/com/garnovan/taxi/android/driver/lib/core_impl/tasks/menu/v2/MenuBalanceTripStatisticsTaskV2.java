/*
 * Fetches a trip statistics report as an AbstractTask, ranged when both dates are set and unranged
 * otherwise, and hands it to the completion callback.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TripStatisticsReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceTripStatisticsTaskV2 extends AbstractTask<TripStatisticsReportBean> {
	
	private DriverServiceProxy proxy;

	private long startDate;
	private long endDate;
	
	public MenuBalanceTripStatisticsTaskV2(DriverServiceProxy proxy, ITaskOnComplete<TripStatisticsReportBean> onCompleteScreen, UUID taskId,
			long startDate, long endDate) {
		
		// The proxy must be non-null, because this constructor does not check it and task() calls
		// it directly.
		super(onCompleteScreen, taskId, 1);
		
		this.proxy = proxy;	
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	protected TripStatisticsReportBean task() {
		
		// A -1 in either bound drops the range and calls getTripStatisticsV2() with no arguments.
		if (this.startDate != -1 && this.endDate!= -1){
			return this.proxy.getTripStatisticsV2(startDate, endDate);
		} else {
			return this.proxy.getTripStatisticsV2();
		}
	}

}
