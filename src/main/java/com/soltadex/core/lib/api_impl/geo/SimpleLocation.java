package com.soltadex.core.lib.api_impl.geo;

/**
 * A plain position in WGS84 degrees. The fields are public because geo code reads them directly.
 */
public class SimpleLocation {

	public double latitude;
	public double longitude;

	public SimpleLocation() {
	}

	public SimpleLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
