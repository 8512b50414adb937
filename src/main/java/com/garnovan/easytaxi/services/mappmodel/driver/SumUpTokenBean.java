package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * The SumUp access token the server hands the driver for the card reader login, and the time in
 * milliseconds until which it is valid. access_token keeps the server's JSON name.
 */
public class SumUpTokenBean {
	private String access_token;
	private Long validUntil;

	public String getAccess_token() {
		return access_token;
	}

	public Long getValidUntil() {
		return validUntil;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setValidUntil(Long validUntil) {
		this.validUntil = validUntil;
	}

	@Override
	public String toString() {
		return "SumUpTokenBean [access_token=" + access_token + ", validUntil=" + validUntil + "]";
	}
}
