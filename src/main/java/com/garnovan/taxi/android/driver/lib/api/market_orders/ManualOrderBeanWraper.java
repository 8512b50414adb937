/*
 * Wraps a market order known either by id alone or with its downloaded data, and derives expiry,
 * remaining time, price flags, client preferences and distance from it. The full-order constructor
 * shortens the bean's time to live by the elapsed value, then init parses preferences and the
 * route once; later getters read those cached results. Expiry and the countdown both compare
 * timeBase plus time to live against the wall clock. Two wrappers are equal when their order ids
 * match, whichever constructor built them.
 */
package com.garnovan.taxi.android.driver.lib.api.market_orders;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.routegenerators.RouteHelpers;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper class for {@link ManDispOrderBean} class. This wrapper provide
 * method for check is order expired or not.
 *
 */
public class ManualOrderBeanWraper {

	/**
	 * Null when built from an id only; the price, preference and distance getters then fall back
	 * to defaults.
	 */
	private ManDispOrderBean order = null;

	/**
	 * Set only by the id constructor, so getOrderId returns null for wrappers built from a full
	 * order.
	 */
	private Integer orderID = null;

	/**
	 * Wall-clock milliseconds from which the order's time to live is counted.
	 */
	private long timeBase = 0;

	private Route mOrderRoute = null;

	/**
	 * Names of service parameters whose value is true, filled only by init.
	 */
	private Set<String> mClientPreferencies = new HashSet<>();

	public ManualOrderBeanWraper(int orderId, long timeBase) {
		super();
		this.orderID = orderId;
		this.timeBase = timeBase;
		// With no order yet, init leaves preferences empty and the route null.
		init();
	}


	/**
	 * This wrapped class takes in constructor current time in milis. And this time will
	 * be taken for main base for calculate does this order is expired or not. When order 
	 * expired then this wrapper return true on method isExpired.
	 *
	 * @param order - wrapped order obect, must not be null.
	 * @param timeBase - base time for calculate does this order is expired of not
	 * @param elapsedSinceBoot - time subtracted from the order's time to live
	 */
	public ManualOrderBeanWraper(ManDispOrderBean  order, long timeBase, final long elapsedSinceBoot) {
		super();
		this.order = order; 
		// This changes the passed bean itself, so wrapping the same bean twice subtracts the
		// elapsed time twice; a null order throws here.
		order.setTimeToLive(order.getTimeToLive() - elapsedSinceBoot);
		this.timeBase = timeBase;
		init();
	}

	public ManDispOrderBean getOrder() {
		return order;
	}

	private void init(){
		if (order != null && order.getOrder() != null) {
			mClientPreferencies.clear();

			String preferencies = order.getOrder().getServiceParameters();
			if (preferencies != null && !"".equals(preferencies.trim())) {
				// Example: "A,true|B,FALSE|C" yields {A}: B is not true and C has no two-part
				// split. The value is trimmed and compared ignoring case, but the key is stored
				// untrimmed, so " A,true" stores " A".
				String[] pairs = preferencies.split("\\|");
				if (pairs != null && pairs.length > 0) {
					for (int i = 0; i < pairs.length; i++) {
						String pair = pairs[i];
						if (pair != null && !"".equals(pair.trim())) {
							String pairArray[] = pair.split(",");
							if (pairArray != null && pairArray.length == 2) {
								String value = pairArray[1].trim();
								if ("true".equalsIgnoreCase(value)) {
									mClientPreferencies.add(pairArray[0]);
								}
							}
						}
					}
				}
			}

			ServiceTariffParametersBean tarifParamters = order.getOrder().getServiceTarifParameters();
			if (tarifParamters != null) {
				String encodedROute = tarifParamters.getEncodedPolyline();
				if (encodedROute != null && !"".equals(encodedROute.trim())) {
					// A route is built only from at least two decoded points; its label is the
					// distance in kilometres with three decimals, e.g. 2500 m gives "2.500" with
					// the default locale's separator.
					ArrayList<SimpleLocation> points = RouteHelpers
							.decodePoly(encodedROute);
					if (points != null && points.size() > 1) {
						long distance = RouteHelpers
								.getDistanceINMeters(points);
						this.mOrderRoute = new Route(points, String.format(
								"%.03f", distance / 1000f), (int) distance,
								null, -1);
					}
				}
			}
		}
	}

	/**
	 * Get base time in milisecond that was taken in constructor {@link #ManualOrderBeanWraper(ManDispOrderBean, long, long)}
	 */
	public long getTimeBase() {
		return timeBase;
	}

	/**
	 * Check is wrapped order expired or didn't expired.
	 */
	public boolean isExpired(){
		// Example: timeBase 10000 and time to live 60000 make the order expired once the clock
		// passes 70000; id-only wrappers never expire.
		if (order != null && (this.timeBase + order.getTimeToLive()) < System.currentTimeMillis()){
			return true;
		}
		if (this.order == null){
			return false;
		}else{
			return false;
		}
	}

	public int intValue(){
		if (order != null){
			// The id is read from the inner order bean, so that inner order must be present on
			// this path.
			return order.getOrder().getOrderID();
		}else if (orderID != null){
			return orderID.intValue();
		}
		// Returned only when the wrapper has neither a downloaded order nor an id.
		return -1;
	}

	public boolean isOrderDownloaded(){
		return order != null;
	}

	public Integer getOrderId(){
		return orderID;
	}

	public void decreaseTimeWithASecond(){
		if (order != null){
			// This shortens the remaining time by 1000 ms on top of the wall-clock progress that
			// isExpired and getFormatedRemainingTime already measure.
			order.setTimeToLive(order.getTimeToLive() -1000);
		}
	}

	public String getFormatedRemainingTime(){
		if (order == null){
			return "00:00";
		}
		// Example: 125500 ms left gives 125 seconds, shown as "02:05"; anything under one second
		// shows "00:00".
		long second = (this.timeBase + order.getTimeToLive() - System.currentTimeMillis())/1000; 
		if (second >= 1){
			long minutes = second / 60;
			long modul = second % 60;
			return String.format("%02d:%02d", minutes,modul);
		}
		return "00:00";
	}

	@Override
	public boolean equals(Object o) {
		// check for is wrapped object instance of this class
		if (o instanceof ManualOrderBeanWraper) {
			// An id-only wrapper compares its stored id; a wrapper with neither an order nor an id
			// equals nothing.
			if (order == null) {
				if (orderID != null) {
					return orderID.intValue() == ((ManualOrderBeanWraper) o)
							.intValue();
				}
			} else {
				// The other side is read through intValue, which is -1 when that wrapper has
				// neither an order nor an id.
				return order.getOrder().getOrderID().intValue() == ((ManualOrderBeanWraper) o)
						.intValue();
			}
		}
		return false;
	}

	public float getOrderPriceMultiplicator() {
		if (order != null && order.getOrder() != null) {
			ServiceTariffParametersBean tariffParams = order.getOrder()
					.getServiceTarifParameters();
			if (tariffParams != null
					&& tariffParams.getPriceMultiplicationFactor() != null) {
				return tariffParams.getPriceMultiplicationFactor();
			}
		}
		// The default of 1 is neutral, making the order neither premium nor discounted.
		return 1;
	}

	public int getOrderPriceExtraFee() {
		if (order != null && order.getOrder() != null) {
			ServiceTariffParametersBean tariffParams = order.getOrder()
					.getServiceTarifParameters();
			if (tariffParams != null && tariffParams.getExtraFee() != null) {
				return tariffParams.getExtraFee();
			}
		}
		return 0;
	}

	public boolean isPremiumOrder() {
		// Example: a multiplier of 1.2 or an extra fee of 50 makes it premium, 0.9 makes it a
		// discount, and 0.9 with a fee of 50 is both.
		return getOrderPriceMultiplicator() > 1 || getOrderPriceExtraFee() > 0;
	}

	public boolean isDiscountOrder() {
		return getOrderPriceMultiplicator() < 1;
	}

	public boolean hasAnyPreference() {
		return mClientPreferencies.size() > 0;
	}

	public boolean hasPreference(String preferencee) {
		if (mClientPreferencies.contains(preferencee)) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		// Includes isExpired, so the text depends on the current time.
		return "< order downloaded = " + isOrderDownloaded() + " expired = " + isExpired() 
				+ " ID = " + (isOrderDownloaded()?order.getOrder().getOrderID():orderID) 
				+" > " + " time to live = " + (order == null?"null":order.getTimeToLive());
	}

	public boolean isFixedPriceOrder() {
		DriverOrderBean orderBean = getOrder() != null ? getOrder().getOrder() : null;
		if (orderBean != null) {
			ServiceTariffParametersBean tarifParamters = orderBean
					.getServiceTarifParameters();
			if (tarifParamters != null) {
				Long fixedPrice = tarifParamters.getFixedPrice();
				// Only a positive fixed price counts; null or 0 means the order is not
				// fixed-price.
				if (fixedPrice != null && fixedPrice > 0) {
					return true;
				}
			}
		}
		return false;
	}

	public Integer getDistance() {
		// The decoded route length is preferred, then the order's own distance converted with
		// intValue, otherwise null.
		if (mOrderRoute != null && mOrderRoute.getDistanceInMeters() > 0) {
			return mOrderRoute.getDistanceInMeters();
		} else if (order != null && order.getOrderDistance() != null) {
			return order.getOrderDistance().intValue();
		}
		return null;
	}
}
