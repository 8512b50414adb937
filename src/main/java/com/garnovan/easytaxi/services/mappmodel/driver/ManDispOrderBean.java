/*
 * Holds one order offered to a driver together with a time-to-live and a distance, as a plain
 * getter/setter bean whose toString prints all three fields.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class ManDispOrderBean {
	
	private DriverOrderBean order;
	/**
	 * A primitive, so the no-argument constructor leaves it at 0 rather than null; this class does
	 * not fix its units.
	 */
	private long timeToLive;
	private Double orderDistance;
	
	public ManDispOrderBean(){
		super();
	}
	
	public ManDispOrderBean(DriverOrderBean order, long timeToLive, Double orderDistance) {
		super();
		this.order = order;
		this.timeToLive = timeToLive;
		this.orderDistance = orderDistance;
	}

	public DriverOrderBean getOrder() {
		return order;
	}

	public Double getOrderDistance() {
		return orderDistance;
	}

	public long getTimeToLive() {
		return timeToLive;
	}

	public void setOrder(DriverOrderBean order) {
		this.order = order;
	}

	public void setOrderDistance(Double orderDistance) {
		this.orderDistance = orderDistance;
	}

	public void setTimeToLive(long timeToLive) {
		this.timeToLive = timeToLive;
	}

	@Override
	public String toString() {
		return "ManDispOrderBean [order=" + order + ", timeToLive="
				+ timeToLive + ", orderDistance=" + orderDistance + "]";
	}

}
