/*
 * Lists the extended error codes, each tied to a fixed int from 0 to 19, with UNKNOWN as 0.
 * fromValue turns an int back into a constant, and two constants hold the HTTP status 416 and the
 * header name that go with these codes.
 */
package com.garnovan.easytaxi.services.mappmodel;

public enum ExtendedErrorCode {
	
	UNKNOWN (0),
	ERR_AS_META_INFO_CASH_PAYMENT_ALLOWED (1),
	ERR_AS_META_INFO_EL_PAYMENT_ALLOWED (2),
	ERR_AS_META_INFO_TERMINAL_PAYMENT_ALLOWED (3),
	ERR_AS_META_INFO_TWO_POINT_ORDER_ALLOWED (4),
	ERR_AS_META_INFO_ONE_POINT_ORDER_ALLOWED (5),
	ERR_AS_META_INFO_FINISH_AT_POINT_ONE (6),
	ERR_AS_META_INFO_IS_INTER_CITY (7),
	ERR_AS_META_INFO_FARE_ESTIMATION_AVAILABLE (8),
	ERR_AS_META_INFO_FARE_CALCULATION_AVAILABLE (9),
	ERR_AS_META_INFO_FARE_RUNTIME_PROGRESS_AVAILABLE (10),
	ERR_AS_META_INFO_FARE_CALCULATION_BEFORE_TRIP (11
			),
	ERR_AS_META_INFO_PAYMENT_BEFORE_TRIP (12),
	ERR_AS_META_INFO_EL_PAYMENT_TOKEN_MANDATORY (13),
	ERR_AS_META_INFO_EL_PAYMENT_TOKEN_DELIVERY_BEFORE_TRIP (14),
	ERR_AS_META_INFO_SUPPORT_INSTANT_ORDER (15),
	ERR_AS_META_INFO_SUPPORT_FUTURE_ORDER (16),
	ERR_AS_META_INFO_SUPPORT_CALENDAR_ORDER (17),
	ERR_PLACE_ORDER_CUSTOMER_MIN_AVAIL_BALANCE_VIOLATION(18),
	ERR_PLACE_ORDER_CUSTOMER_MISSING_PAYMENT_ACCOUNT(19);

	/**
	 * These two constants are exposed with the enum for callers that report an extended error.
	 */
	public static final int EXTENDED_HTTP_ERROR_CODE = 416;
	public static final String EXTENDED_HTTP_ERROR_CODE_HEADER = "X-Taxistars-Extended-Error";

	private int value;

	private ExtendedErrorCode(int value) {
		this.value = value;
	}

	/**
	 * Scans every constant in a loop. An unmatched value such as 42 returns UNKNOWN, just as 0
	 * does, and since each value is distinct every matched int gives exactly one constant.
	 */
	public static ExtendedErrorCode fromValue(int v) {
		for (ExtendedErrorCode c : ExtendedErrorCode.values()) {
			if (c.getValue() == v) {
				return c;
			}
		}
		return UNKNOWN;
	}

	public int getValue() {
		return value;
	}
}
