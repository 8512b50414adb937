/*
 * Signals an authorization failure whose message and key join the not-authorized key and the
 * response text directly.
 */
package com.soltadex.core.lib.statemachine.exceptions;

public class EasyTaxiUnautorizedException extends EasyTaxiRuntimeException {

	private static final long serialVersionUID = 1L;

	public EasyTaxiUnautorizedException() {
		// With no response text the key becomes not_autorizedN/A.
		this("N/A");
	}

	public EasyTaxiUnautorizedException(String respnse) {
		super(ExceptionsLocalization.NOT_AUTORIZED + respnse);
	}
}
