package com.garnovan.easytaxi.mqtt.model.driver;

import com.garnovan.easytaxi.mqtt.model.common.MQTTBase;

/**
 * The driver's position report, in WGS84 degrees.
 */
public class MQTTCoordinate extends MQTTBase {

	protected double latitude;
	protected double longitude;

	public MQTTCoordinate() {
	}

	public MQTTCoordinate(final double latitude, final double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}
}
