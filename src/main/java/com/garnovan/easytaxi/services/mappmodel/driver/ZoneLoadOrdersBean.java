/*
 * Describes one order listed in a zone: the order ID, the requested time, and the car alias,
 * personal ID and info text of the driver linked to it. Every value is set through setters after
 * the no-argument constructor.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class ZoneLoadOrdersBean {
	public ZoneLoadOrdersBean() {
	}

	private String carAlias;
	private String driverInfo;
	private String driverPersonalID;
	private Integer orderID;

	/**
	 * The requested time is a boxed Long rather than a Date, so toString prints the raw number.
	 */
	private Long serviceRequestedTime;

	public String getCarAlias() {
		return carAlias;
	}

	public String getDriverInfo() {
		return driverInfo;
	}

	public String getDriverPersonalID() {
		return driverPersonalID;
	}

	public Integer getOrderID() {
		return orderID;
	}

	public Long getServiceRequestedTime() {
		return serviceRequestedTime;
	}

	public void setCarAlias(String carAlias) {
		this.carAlias = carAlias;
	}

	public void setDriverInfo(String driverInfo) {
		this.driverInfo = driverInfo;
	}

	public void setDriverPersonalID(String driverPersonalID) {
		this.driverPersonalID = driverPersonalID;
	}

	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
	}

	public void setServiceRequestedTime(Long serviceRequestedTime) {
		this.serviceRequestedTime = serviceRequestedTime;
	}

	@Override
	public String toString() {
		// Prints every field, the order fields first and the driver fields after them.
		return "ZoneLoadOrdersBean [orderID=" + orderID
				+ ", serviceRequestedTime=" + serviceRequestedTime
				+ ", carAlias=" + carAlias + ", driverPersonalID="
				+ driverPersonalID + ", driverInfo=" + driverInfo + "]";
	}

}
