/*
 * Wraps one value of any type with the base message fields; it is null when built empty.
 */
package com.garnovan.easytaxi.mqtt.model.common;

public class MQTTValue extends MQTTBase {

	protected Object value = null;

	public MQTTValue() {
	}

	public MQTTValue(final Object value) {
		this.value = value;
	}
	
}
