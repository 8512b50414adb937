package com.soltadex.core.lib;

import android.location.Location;

/**
 * One position fix as a location-source provider hands it on: coordinates, the Android fix it came
 * from, and the details LocSourceProviderCombined ranks fixes by (accuracy, source, fix time and
 * reliability).
 */
public class LocSourceBean {

	/** Reliability of a default location, set before any fix: any other kind replaces it. */
	public static final int LOC_RELIABILITY_TYPE_DL = 11;
	/** Reliability of a last known location. */
	public static final int LOC_RELIABILITY_TYPE_LKL = 12;
	/** Reliability of a real, live location update. */
	public static final int LOC_RELIABILITY_TYPE_RL = 13;

	/** Free text the combined provider attaches for its debug info. */
	public String debugString = "";

	private final double latitude;
	private final double longitude;
	private double accuracy;
	private int locApi;
	private int locSource;
	private long timeSource;
	private int locReliabilityType = LOC_RELIABILITY_TYPE_DL;
	private Location androidLocation;

	public LocSourceBean(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * @param accuracy meters
	 * @param locApi the API the fix came through (22 Google Play services, 23 Android API)
	 * @param locSource provider code (LocSourceProviderUtils): 32 cell, 33 wifi, 34 GPS, 35 fused, 36 other
	 * @param timeSource fix time, UTC milliseconds
	 * @param locReliabilityType one of the LOC_RELIABILITY_TYPE values
	 */
	public void setDetails(double accuracy, int locApi, int locSource, long timeSource, int locReliabilityType) {
		this.accuracy = accuracy;
		this.locApi = locApi;
		this.locSource = locSource;
		this.timeSource = timeSource;
		this.locReliabilityType = locReliabilityType;
	}

	public static String locSourceToString(int locSource) {
		switch (locSource) {
		case 32:
			return "GPRS";
		case 33:
			return "WIFI";
		case 34:
			return "GPS";
		case 35:
			return "FUSED";
		default:
			return "UNKNOWN(" + locSource + ")";
		}
	}

	public String getDebugString2() {
		return latitude + "," + longitude + " acc: " + accuracy + " src: " + locSourceToString(locSource) + " api: " + locApi
				+ " rel: " + locReliabilityType + " time: " + timeSource;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getAccuracy() {
		return accuracy;
	}

	public int getLocSource() {
		return locSource;
	}

	public long getTimeSource() {
		return timeSource;
	}

	public int getLocReliabilityType() {
		return locReliabilityType;
	}

	public Location getAndroidLocation() {
		return androidLocation;
	}

	public void setAndroidLocation(Location androidLocation) {
		this.androidLocation = androidLocation;
	}
}
