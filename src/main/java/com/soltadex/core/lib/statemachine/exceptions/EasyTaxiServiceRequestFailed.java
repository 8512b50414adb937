/*
 * Reports a failed service request with its response code and service name, using the
 * service-request-failed key as message.
 */
package com.soltadex.core.lib.statemachine.exceptions;

public class EasyTaxiServiceRequestFailed extends EasyTaxiRuntimeException {

	private static final long serialVersionUID = 1L;

	private int responseCode = 0;

	private String requestedService = "";

	public EasyTaxiServiceRequestFailed(int responseCode, String requestedService) {
		super(ExceptionsLocalization.SERVICE_REQUEST_FAILED);
		this.responseCode = responseCode;
		// Null is stored as an empty string, so getRequestedService never returns null.
		this.requestedService = requestedService == null ? "" : requestedService;
	}

	public EasyTaxiServiceRequestFailed(int responseCode) {
		this(responseCode, "");
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getRequestedService() {
		return requestedService;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EasyTaxiServiceRequestFailed [");
		// No separator follows the message, so output reads e.g. EasyTaxiServiceRequestFailed
		// [service_request_failedresponseCode=404, requestedService=login].
		builder.append(this.getMessage());
		builder.append("responseCode=");
		builder.append(responseCode);
		builder.append(", requestedService=");
		builder.append(requestedService);
		builder.append("]");
		return builder.toString();
	}
}
