/*
 * Builds a flat address or place result from an EasyTaxiSolrBean and exposes it through plain
 * getters and setters. fromSOLR copies the text fields, splits the coordinate string into latitude
 * and longitude, and builds a display label whose form depends on the object's subtype.
 */
package com.garnovan.easytaxi.services.mappmodel;

import com.garnovan.easytaxi.solr.beans.EasyTaxiSolrBean;

public class CorpCustSOLRResponse {

	private String city;
	private String display;
	private Double distance;
	private Double latitude;
	private Double longitude;
	private String name;
	private String objNumber;
	private String postCode;
	private String quarter;
	private String serviceAreaID;

	public static final CorpCustSOLRResponse fromSOLR(final EasyTaxiSolrBean input) {
		CorpCustSOLRResponse ret = new CorpCustSOLRResponse();
		// Writes the service area ID to standard error on every call.
		System.err.println("SeerviceAreaID " + input.getServiceAreaID());
		ret.quarter = input.getQuarter();
		ret.city = input.getCity();
		ret.postCode = input.getPostCode();
		ret.name = input.getName();
		ret.objNumber = input.getObjNumber();
		ret.serviceAreaID = input.getServiceAreaID();

		// The coordinates are read as latitude first, then longitude, the reverse of
		// CliDrvLocation's order: "42.69,23.32" gives latitude 42.69 and longitude 23.32. A string
		// without a comma, or with a non-numeric part, throws. Null coordinates leave both values
		// null.
		final String coordinates = input.getCoordinates();
		if (coordinates != null) {
			final String[] temp = coordinates.split(",");
			ret.latitude = Double.parseDouble(temp[0]);
			ret.longitude = Double.parseDouble(temp[1]);
		}
		ret.distance = input.getDistance();
		// For subtype BLOCK, matched in any case, the label is the name, a comma and the quarter.
		// Otherwise the name, the object number and the sub-number are joined by spaces, every
		// "null" text is removed and the ends are trimmed, so "Main St", "5" and null give "Main
		// St 5".
		ret.display = (input.getObjSubType() != null && input.getObjSubType().equalsIgnoreCase("BLOCK")) ? ret.name + ", " + ret.quarter : (ret.name + " " + ret.objNumber + " "
				+ input.getObjSubNumber()).replaceAll("null", "").trim();
		return ret;
	}

	public String getCity() {
		return city;
	}

	public String getDisplay() {
		return display;
	}

	public Double getDistance() {
		return distance;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getObjNumber() {
		return objNumber;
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

	public void setCity(final String city) {
		this.city = city;
	}

	public void setDisplay(final String display) {
		this.display = display;
	}

	public void setDistance(final Double distance) {
		this.distance = distance;
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setObjNumber(final String objNumber) {
		this.objNumber = objNumber;
	}

	public void setPostCode(final String postCode) {
		this.postCode = postCode;
	}

	public void setQuarter(final String quarter) {
		this.quarter = quarter;
	}

	public void setServiceAreaID(final String serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}
}
