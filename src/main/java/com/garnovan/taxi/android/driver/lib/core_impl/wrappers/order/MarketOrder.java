/*
 * Wraps a market order whose time to live counts down from the moment this wrapper is created. As
 * in the other wrappers, the constructor pre-builds the order route from the tariff's encoded
 * polyline. Expiry checks and remaining-time values all compare the creation time plus the bean's
 * time to live against the current clock.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.routegenerators.RouteHelpers;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBean;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.ArrayList;

public class MarketOrder extends BaseOrder {

	private ManDispOrderBean marketOrder = null;
	private long timeBase = 0l;
	
	public MarketOrder(ManDispOrderBean marketOrder) {
		super(marketOrder.getOrder());
		this.marketOrder = marketOrder;
		// Creation time in milliseconds; every expiry and remaining-time check measures from this
		// point.
		this.timeBase = System.currentTimeMillis();
		ServiceTariffParametersBean tariff = OrderHelper.getServiceTariffParameters(this);
		if(tariff != null) {
			String encodedPolyline = tariff.getEncodedPolyline();
			if(encodedPolyline != null && "".equals(encodedPolyline.trim()) == false) {
				ArrayList<SimpleLocation> points = RouteHelpers.decodePoly(encodedPolyline);
				if(points != null && points.size() > 1) {
					long lengthLong = RouteHelpers.getDistanceINMeters(points);
					Route route = new Route(points, String.format("%.03f",(lengthLong/1000f)), (int) lengthLong, null, -1);
					orderRoute.set(route);
				}
			}
		}
	}
	
	public MarketOrder(ManDispOrderBean marketOrder, long diff) {
		this(marketOrder);
		// This shortens the time to live on the passed bean itself, not on a copy: a TTL of 60000
		// with diff 5000 becomes 55000.
		this.marketOrder.setTimeToLive(marketOrder.getTimeToLive() - diff);
	}
	
	public long getTimeBase() {
		return timeBase;
	}

	public boolean isExpired() {
		// Expired once the creation time plus the TTL is strictly before now; with no bean the
		// order never expires.
		if(marketOrder != null && (timeBase + marketOrder.getTimeToLive()) < System.currentTimeMillis()) {
			return true;
		} else if(marketOrder == null) {
			return false;
		}
		
		return false;
	}
	
	public Long getRemainingTime() {
		if(marketOrder == null) {
			return 0l;
		} else {
			// Remaining whole seconds, rounded toward zero; the value goes negative once the order
			// has expired.
			return ((timeBase + marketOrder.getTimeToLive()) - System.currentTimeMillis())/1000;
		}
	}
	
	public String getFormatedRemainingTime() {
		String result = "00:00";
		
		if(marketOrder == null) {
			return result;
		}
		
		long rest = ((timeBase + marketOrder.getTimeToLive()) - System.currentTimeMillis())/1000;
		
		// Anything under one second shows as "00:00"; 125 seconds left gives "02:05". Minutes are
		// not capped, so 6000 seconds gives "100:00".
		if(rest >= 1) {
			long minutes = rest/60;
			long seconds = rest % 60;
			
			result = String.format("%02d:%02d", minutes, seconds); 
		}
		
		return result;
	}
	
	public Integer getOrderID() {
		return Helpers.getValue(new Helpers.ValueRequest<Integer>() {
			
			@Override
			public Integer get() {
				return getOrder().getOrderID();
			}
		}, null);
	}
}
