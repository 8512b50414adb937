/*
 * Carries load figures for one zone: a polygon name, a free-driver count, an order count and a
 * service-area ID. A convenience constructor fills all of them except the ID.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class ZoneLoadBean {

	public ZoneLoadBean() {
	}

	/**
	 * Sets only the name and the two counts. serviceAreaID stays null until setServiceAreaID is
	 * called.
	 */
	public ZoneLoadBean(String polygonName, Integer freeDriversCount,
			Integer orderCount) {
		super();
		this.polygonName = polygonName;
		this.freeDriversCount = freeDriversCount;
		this.orderCount = orderCount;
	}

	private String polygonName;
	/**
	 * serviceAreaID has a getter and a setter but is not filled by either constructor.
	 */
	private Integer serviceAreaID;
	private Integer freeDriversCount;
	private Integer orderCount;

	public Integer getFreeDriversCount() {
		return freeDriversCount;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public String getPolygonName() {
		return polygonName;
	}

	public Integer getServiceAreaID() {
		return serviceAreaID;
	}

	public void setFreeDriversCount(Integer freeDriversCount) {
		this.freeDriversCount = freeDriversCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public void setPolygonName(String polygonName) {
		this.polygonName = polygonName;
	}

	public void setServiceAreaID(Integer serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}

	@Override
	public String toString() {
		// The printed form leaves out serviceAreaID.
		return "ZoneLoadBean [polygonName=" + polygonName + ", freeDriversCount=" + freeDriversCount
				+ ", orderCount=" + orderCount + "]";
	}

}
