/*
 * String keys used as message and exception key by this package's exceptions; getExceptionKey
 * returns these values exactly as spelled.
 */
package com.soltadex.core.lib.statemachine.exceptions;

public interface ExceptionsLocalization {

	public static final String UNKNOWN = "unknown_exeption";
	
	public static final String NETWORK_ERROR = "network_error";
	
	public static final String SERVICE_REQUEST_FAILED = "service_request_failed";
	
	public static final String NOT_AUTORIZED = "not_autorized";
}
