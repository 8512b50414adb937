/*
 * Numbers the MSG constants by ordinal and converts between a constant, its index as a decimal
 * string, and the constant found by index.
 */
package com.garnovan.easytaxi.messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StructuredMessage {

	public enum MSG {
		VIVA_TWITTER,
		SAMO_CHALGA		
	}

	/**
	 * Filled once in the static block below, so the key for each constant is its ordinal.
	 * Reordering the constants changes every index.
	 */
	protected static Map<Integer, MSG> msgTable = new ConcurrentHashMap<Integer, MSG>(); 

	static {
		for (MSG msg: MSG.values()) {
			msgTable.put(msg.ordinal(), msg);
		}
	}

	public static String getMsg(MSG msg) {
		return Integer.toString(getMsgIndex(msg));
	}
	public static int getMsgIndex(final MSG msg) {
		return msg.ordinal();
	}
	/**
	 * An index with no constant returns null; a null argument throws NullPointerException, because
	 * ConcurrentHashMap rejects null keys.
	 */
	public static MSG getMsgFromIndex(Integer i) {
		return msgTable.get(i);
	}
}
