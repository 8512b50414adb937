/*
 * Holds a longitude and latitude as strings at comma positions 0 and 1, so S2DMCommaCodec writes
 * the longitude first, then the latitude, for example "23.3,42.7".
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class CliDrvLocation {

	@S2DMCommaPos(0)
	public String longitude;

	@S2DMCommaPos(1)
	public String latitude;

	public CliDrvLocation() {

	}

	public CliDrvLocation(String longitude, String latitude) {
		super();
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public CliDrvLocation(Double longitude, Double latitude) {
		super();
		// Concatenation turns a null Double into the text "null" and 42.5 into "42.5".
		this.longitude = "" + longitude;
		this.latitude = "" + latitude;
	}

	@Override
	public String toString() {
		return "CliDrvLocation [longitude=" + longitude + ", latitude="
				+ latitude + "]";
	}

}
