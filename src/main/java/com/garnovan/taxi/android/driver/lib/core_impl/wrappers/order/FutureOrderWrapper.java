/*
 * Wraps a future (scheduled) order around its inner order bean. The constructor pre-builds the
 * order route from the tariff's encoded polyline when one with at least two points exists, and
 * stores it in the inherited orderRoute holder. The getters give formatted requested start date
 * and time, the order id, and the reserved flag.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.routegenerators.RouteHelpers;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.FutureOrderBean;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.ArrayList;

public class FutureOrderWrapper extends BaseOrder {
	
	private FutureOrderBean futureOrder = null;

	public FutureOrderWrapper(FutureOrderBean futureOrder) {
		super(futureOrder.getOrder());
		this.futureOrder = futureOrder;
		
		// Only the polyline route is built here; no route generator is involved, so without a
		// polyline orderRoute stays unset.
		ServiceTariffParametersBean tariff = OrderHelper.getServiceTariffParameters(this);
		if(tariff != null) {
			String encodedPolyline = tariff.getEncodedPolyline();
			if(encodedPolyline != null && "".equals(encodedPolyline.trim()) == false) {
				ArrayList<SimpleLocation> points = RouteHelpers.decodePoly(encodedPolyline);
				if(points != null && points.size() > 1) {
					long lengthLong = RouteHelpers.getDistanceINMeters(points);
					// The label is the length in kilometres with three decimals: 2500 m gives
					// "2.500".
					Route route = new Route(points, String.format("%.03f",(lengthLong/1000f)), (int) lengthLong, null, -1);
					orderRoute.set(route);
				}
			}
		}
	}

	public boolean isDriverOrder() {
		// A missing wrapper or a null reserved flag both read as false.
		return futureOrder != null && futureOrder.getIsReservedFutureOrder() != null ? futureOrder.getIsReservedFutureOrder().booleanValue() : false;	
	}
	
	public String getFormatedDate() {
		// Fixed placeholder strings stand in for the date and time when there is no future order
		// bean.
		if(futureOrder == null) {
			return "01:01:2000";
		}
		return FormatHelper.formatDate(getOrder().getRequstedStartTime());
	}
	
	public String getFormatedTime() {
		if(futureOrder == null) {
			return "00:00";
		}
		return FormatHelper.formatTime(getOrder().getRequstedStartTime());
	}
	
	public Integer getOrderID() {
		return Helpers.getValue(new Helpers.ValueRequest<Integer>() {
			
			@Override
			public Integer get() {
				return getOrder().getOrderID();
			}
		}, null);
	}
	
	public void setIsReservedFutureOrder(Boolean isReservedFutureOrder)
	{
		if(futureOrder != null){
			futureOrder.setIsReservedFutureOrder(isReservedFutureOrder);
		}
	}
}
