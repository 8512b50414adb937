/*
 * Holds one named service-area polygon: its display names, a centre point, the list of boundary
 * points and a numeric service-area ID. Every field is filled through setters after the
 * no-argument constructor.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import com.garnovan.easytaxi.services.mappmodel.LocationBean;

import java.util.List;

public class PolygonInfoBean {
	public PolygonInfoBean() {
	}

	private String localName;
	private String name;
	private LocationBean polygonCenter;

	/**
	 * setPolygons stores the list it is given, not a copy. A caller that later changes that list
	 * also changes what getPolygons returns.
	 */
	private List<LocationBean> polygons;
	private int serviceAreaID;
	private String shortName;

	public String getLocalName() {
		return localName;
	}

	public String getName() {
		return name;
	}

	public LocationBean getPolygonCenter() {
		return polygonCenter;
	}

	public List<LocationBean> getPolygons() {
		return polygons;
	}

	public int getServiceAreaID() {
		return serviceAreaID;
	}

	public String getShortName() {
		return shortName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPolygonCenter(LocationBean polygonCenter) {
		this.polygonCenter = polygonCenter;
	}

	public void setPolygons(List<LocationBean> polygons) {
		this.polygons = polygons;
	}

	public void setServiceAreaID(int serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	@Override
	public String toString() {
		// Prints only the three names and serviceAreaID; the centre point and the point list are
		// left out.
		return "PolygonInfoBean [name=" + name + ", localName=" + localName
				+ ", shortName=" + shortName + ", serviceAreaID="
				+ serviceAreaID + "]";
	}

}
