package com.garnovan.easytaxi.services.mappmodel;

/**
 * A point of the order (start, end, polygon corners) as the server sends it.
 */
public class LocationBean {
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "LocationBean [latitude=" + latitude + ", longitude=" + longitude + "]";
	}
}
