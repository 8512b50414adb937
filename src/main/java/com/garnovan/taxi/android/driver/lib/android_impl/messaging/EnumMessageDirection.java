package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

/**
 * Whether a voice message was received or sent.
 */
public enum EnumMessageDirection {
	/**
	 * Received message
	 */
	IN, 
	
	/**
	 * Sent message
	 */
	OUT
}
