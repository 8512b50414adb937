/*
 * Pairs a CustomerResponse outcome with an optional free-text reason, and defines string constants
 * for outcome names; four of them, ALREADY_REGISTERED, CANNOT_OBTAIN_EMAIL,
 * THROW_AWAY_EMAILS_NOT_ALLOWED and EMAIL_BUSY, have no matching enum constant.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class ResponseBean {
	public static enum CustomerResponse {
		OK, INTERNAL_SERVER_ERROR, INVALID_CREDENTIALS, INVALID_USERNAME, INVALID_PROMO_CODE, REGISTRATION_CLOSED
	};

	public static final String OK = "OK";
	public static final String INTERNAL_SERVER_ERROR = "INTERNAL_SERVER_ERROR";
	public static final String INVALID_CREDENTIALS = "INVALID_CREDENTIALS";
	public static final String INVALID_USERNAME = "INVALID_USERNAME";
	public static final String ALREADY_REGISTERED = "ALREADY_REGISTERED";
	public static final String INVALID_PROMO_CODE = "INVALID_PROMO_CODE";
	public static final String REGISTRATION_CLOSED = "REGISTRATION_CLOSED";
	public static final String CANNOT_OBTAIN_EMAIL = "CANNOT_OBTAIN_EMAIL";
	public static final String THROW_AWAY_EMAILS_NOT_ALLOWED = "THROW_AWAY_EMAILS_NOT_ALLOWED";
	public static final String EMAIL_BUSY = "EMAIL_BUSY";


	private String reasonEx;
	private CustomerResponse response;

	public String getReasonEx() {
		return reasonEx;
	}

	public CustomerResponse getResponse() {
		return response;
	}

	public void setReasonEx(String reasonEx) {
		this.reasonEx = reasonEx;
	}

	/**
	 * Returns this, so creating and setting can chain in one expression; reasonEx keeps whatever
	 * value it already had.
	 */
	public ResponseBean setResponse(CustomerResponse response) {
		this.response = response;
		return this;
	}
	/**
	 * Sets both parts at once and returns this for chaining; passing null clears an earlier
	 * reason.
	 */
	public ResponseBean setResponse(CustomerResponse response,String reasonEx) {
		this.response = response;
		this.reasonEx = reasonEx;
		return this;
	}
}
