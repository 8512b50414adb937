/*
 * Base for the MQTT model classes: every new instance gets a random message ID from one shared
 * generator and its creation time in milliseconds. The error code stays null until it is set.
 */
package com.garnovan.easytaxi.mqtt.model.common;

import java.util.Random;

public class MQTTBase {
	
	private static final transient Random rnd = new Random();
	
	protected long msgID = rnd.nextLong();
	protected Integer errorCode;
	/**
	 * Transient, so Gson by default leaves the peer ID out of JSON.
	 */
	protected transient String peerID;

	protected long timestamp = System.currentTimeMillis();

	public long getMsgID() {
		return this.msgID;
	}

	public void setMsgID(final long msgID) {
		this.msgID = msgID;
	}

	public Integer getErrorCode() {
		return this.errorCode;
	}

	public void setErrorCode(final int errorCode) {
		this.errorCode = errorCode;
	}

	public String getPeerID() {
		return this.peerID;
	}

	public void setPeerID(final String peerID) {
		this.peerID = peerID;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

}
