/*
 * An unchecked error that S2DMCommaCodec throws when it cannot encode a value.
 */
package com.garnovan.easytaxi.s2dm.model;

public class S2DMCommaSupportException extends RuntimeException {

	public S2DMCommaSupportException(String message) {
		super(message);
	}
	
}
