/*
 * A message with only the base fields; the one-argument constructor fills the transient peer ID.
 */
package com.garnovan.easytaxi.mqtt.model.common;

public class MQTTVoid extends MQTTBase {

	public MQTTVoid() {
	}

	public MQTTVoid(final String peerID) {
		this.peerID = peerID;
	}

}
