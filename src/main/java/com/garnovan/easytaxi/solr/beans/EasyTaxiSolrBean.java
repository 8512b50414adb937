package com.garnovan.easytaxi.solr.beans;

/**
 * One address record of the search index. Coordinates are one "latitude,longitude" text.
 */
public class EasyTaxiSolrBean {
	private String city;
	private String coordinates;
	private Double distance;
	private String name;
	private String objNumber;
	private String objSubNumber;
	private String objSubType;
	private String postCode;
	private String quarter;
	private String serviceAreaID;

	public String getCity() {
		return city;
	}

	public String getCoordinates() {
		return coordinates;
	}

	public Double getDistance() {
		return distance;
	}

	public String getName() {
		return name;
	}

	public String getObjNumber() {
		return objNumber;
	}

	public String getObjSubNumber() {
		return objSubNumber;
	}

	public String getObjSubType() {
		return objSubType;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getQuarter() {
		return quarter;
	}

	public String getServiceAreaID() {
		return serviceAreaID;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObjNumber(String objNumber) {
		this.objNumber = objNumber;
	}

	public void setObjSubNumber(String objSubNumber) {
		this.objSubNumber = objSubNumber;
	}

	public void setObjSubType(String objSubType) {
		this.objSubType = objSubType;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setQuarter(String quarter) {
		this.quarter = quarter;
	}

	public void setServiceAreaID(String serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}
}
