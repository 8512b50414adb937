/*
 * Wraps a lower-level cause in a runtime exception whose message and key are the network error
 * key.
 */
package com.soltadex.core.lib.statemachine.exceptions;

public class EasyTaxiNetworkException extends EasyTaxiRuntimeException {

	private static final long serialVersionUID = 1L;

	public EasyTaxiNetworkException(Throwable cause) {
		super(ExceptionsLocalization.NETWORK_ERROR, cause);
	}

}
