/*
 * Holds one serializable location sample with coordinates, a timestamp, speed and accuracy, all
 * set once by the five-argument constructor. The shorter constructors chain to that one and fill
 * in the values they omit.
 */
package com.garnovan.easytaxi.tools.geo;

import java.io.Serializable;

public final class TrackPoint implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public final double lat; // latitude
	public final double lng; // longitude
	public final long time; // timestamp
	public final float speed;
	public final float accuracy;

	public TrackPoint(double lat, double lng) {
		// A missing time becomes 0 and a missing speed or accuracy becomes -1. Example: new
		// TrackPoint(1.0, 2.0) yields time=0, speed=-1.0, accuracy=-1.0.
		this(lat, lng, 0L, -1, -1);
	}

	public TrackPoint(double lat, double lng, long time) {
		this(lat, lng, time, -1, -1);
	}

	public TrackPoint(double lat, double lng, long time, float speed) {
		this(lat, lng, time, speed, -1);
	}

	/**
	 * Each field is public and final, so the getters and direct field reads give the same values,
	 * and nothing can change them after construction.
	 */
	public TrackPoint(double lat, double lng, long time, float speed, float accuracy) {
		super();
		this.lat = lat;
		this.lng = lng;
		this.time = time;
		this.speed = speed;
		this.accuracy = accuracy;
	}

	/**
	 * @return the accuracy
	 */
	public float getAccuracy() {
		return accuracy;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public float getSpeed() {
		return speed;
	}

	public long getTime() {
		return time;
	}

	@Override
	public String toString() {
		return "TrackPoint [lat=" + lat + ", lng=" + lng + ", time=" + time + ", speed=" + speed + ", accuracy=" + accuracy + "]";
	}
}
