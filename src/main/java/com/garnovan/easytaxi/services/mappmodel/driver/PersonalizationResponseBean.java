/*
 * Wraps a single PersonalizationResponseType result: OK or one of three error codes.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PersonalizationResponseBean {
	
	public enum PersonalizationResponseType { OK, ERR_INVALID_DRIVER_ID, ERR_OTP_NOT_MATCH, ERR_PERSONALIZATION_DONE };

	/**
	 * Null after the no-argument constructor until setResponse is called, so readers must handle a
	 * missing result.
	 */
	private PersonalizationResponseType response;

	public PersonalizationResponseBean() {
		super();
	}

	public PersonalizationResponseBean(PersonalizationResponseType response) {
		super();
		this.response = response;
	}

	public PersonalizationResponseType getResponse() {
		return response;
	}

	public void setResponse(PersonalizationResponseType response) {
		this.response = response;
	}



}
