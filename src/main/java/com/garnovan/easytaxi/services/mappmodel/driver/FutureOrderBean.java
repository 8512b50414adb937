/*
 * Wraps a DriverOrderBean with a reservation flag and a scheduled start time kept as a Long.
 * Nothing ties scheduledStartTime to the wrapped order's requstedStartTime, so the two are set
 * separately and may differ.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class FutureOrderBean {
	
	private DriverOrderBean order;
	/**
	 * Boxed Boolean, so it stays null when the no-argument constructor is used and no setter is
	 * called. Unboxing it then throws NullPointerException.
	 */
	private Boolean isReservedFutureOrder;
	private Long scheduledStartTime;
	
	public FutureOrderBean() {
		// default
	}
	
	public FutureOrderBean(DriverOrderBean order, Boolean isReservedFutureOrder, Long scheduledStartTime) {
		this.order = order;
		this.isReservedFutureOrder = isReservedFutureOrder;
		this.scheduledStartTime = scheduledStartTime;		
	}

	/**
	 * @return the isReservedFutureOrder
	 */
	public Boolean getIsReservedFutureOrder() {
		return isReservedFutureOrder;
	}

	/**
	 * @return the order
	 */
	public DriverOrderBean getOrder() {
		return order;
	}
	
	public Long getScheduledStartTime() {
		return scheduledStartTime;
	}

	/**
	 * @param isReservedFutureOrder the isReservedFutureOrder to set
	 */
	public void setIsReservedFutureOrder(Boolean isReservedFutureOrder) {
		this.isReservedFutureOrder = isReservedFutureOrder;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(DriverOrderBean order) {
		this.order = order;
	}

	public void setScheduledStartTime(Long scheduledStartTime) {
		this.scheduledStartTime = scheduledStartTime;
	}

	@Override
	public String toString() {
		// Embeds the wrapped order's own toString, and prints "null" when no order is set.
		return "FutureOrderBean [order=" + order
				+ ", isReservedFutureOrder=" + isReservedFutureOrder
				+ ", scheduledStartTime=" + scheduledStartTime + "]";
	}
}
