package com.garnovan.easytaxi.mqtt.model.common;

/**
 * A text payload (debug messages, the server version) with the base id, error code and timestamp.
 */
public class MQTTString extends MQTTBase {

	protected String value;

	public MQTTString() {
	}

	public MQTTString(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(final String value) {
		this.value = value;
	}
}
