/*
 * Carries load figures for one polygon: its name, service-area ID, free-driver count and
 * pending-order count. They are set all at once through the four-argument constructor or one by
 * one through setters.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PolygonLoadBean {

	public PolygonLoadBean() {
	}

	public PolygonLoadBean(String polygonName, Integer serviceAreaID, Integer freeDriversCount, Integer pendingOrdersCount) {
		super();
		this.polygonName = polygonName;
		this.serviceAreaID = serviceAreaID;
		this.freeDriversCount = freeDriversCount;
		this.pendingOrdersCount = pendingOrdersCount;
	}

	private String polygonName;
	private Integer serviceAreaID;
	private Integer freeDriversCount;
	/**
	 * The counts are boxed Integers, so they stay null after the no-argument constructor until a
	 * setter fills them.
	 */
	private Integer pendingOrdersCount;

	public Integer getFreeDriversCount() {
		return freeDriversCount;
	}

	public Integer getPendingOrdersCount() {
		return pendingOrdersCount;
	}

	public String getPolygonName() {
		return polygonName;
	}

	public Integer getServiceAreaID() {
		return serviceAreaID;
	}

	/**
	 * Unboxes the count, adds one and reboxes it, so 3 becomes 4. pendingOrdersCount must already
	 * be non-null; after the no-argument constructor it is null, and this call then throws
	 * NullPointerException.
	 */
	public void incrementPendingOrdersCount() {
		this.pendingOrdersCount++;
	}

	public void setFreeDriversCount(Integer freeDriversCount) {
		this.freeDriversCount = freeDriversCount;
	}

	public void setPendingOrdersCount(Integer pendingOrdersCount) {
		this.pendingOrdersCount = pendingOrdersCount;
	}

	public void setPolygonName(String polygonName) {
		this.polygonName = polygonName;
	}

	public void setServiceAreaID(Integer serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}

	@Override
	public String toString() {
		return "PolygonLoadBean [polygonName=" + polygonName + ", freeDriversCount=" + freeDriversCount
				+ ", pendingOrdersCount=" + pendingOrdersCount + ", serviceAreaID=" + serviceAreaID + "]";
	}

}
