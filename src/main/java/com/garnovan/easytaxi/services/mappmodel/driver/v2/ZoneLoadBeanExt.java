/*
 * Groups a list of ZoneLoadBean entries together with total driver and order counts for one
 * response.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneLoadBeanExt {

	private Integer totalDrivers;
	private Integer totalOrders;
	/**
	 * Starts as an empty list, so the getter returns null only after setZoneLoadList(null). The
	 * getter hands back the live list, so callers can add entries to it directly.
	 */
	private List<ZoneLoadBean> zoneLoadList = new ArrayList<ZoneLoadBean>();

	public ZoneLoadBeanExt() {

	}

	public Integer getTotalDrivers() {
		return totalDrivers;
	}

	public Integer getTotalOrders() {
		return totalOrders;
	}

	public List<ZoneLoadBean> getZoneLoadList() {
		return zoneLoadList;
	}

	public void setTotalDrivers(Integer totalDrivers) {
		this.totalDrivers = totalDrivers;
	}

	public void setTotalOrders(Integer totalOrders) {
		this.totalOrders = totalOrders;
	}

	public void setZoneLoadList(List<ZoneLoadBean> zoneLoadList) {
		this.zoneLoadList = zoneLoadList;
	}

	@Override
	public String toString() {
		return "ZoneLoadBeanExt [zoneLoadList=" + zoneLoadList + ", totalOrders=" + totalOrders + ", totalDrivers="
				+ totalDrivers + "]";
	}

}
