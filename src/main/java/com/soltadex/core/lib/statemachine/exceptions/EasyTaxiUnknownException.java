/*
 * Wraps an unexpected cause in a runtime exception whose message and key are the unknown key.
 */
package com.soltadex.core.lib.statemachine.exceptions;

public class EasyTaxiUnknownException extends EasyTaxiRuntimeException {

	private static final long serialVersionUID = 1L;

	public EasyTaxiUnknownException(Throwable cause) {
		super(ExceptionsLocalization.UNKNOWN, cause);

	}

}
