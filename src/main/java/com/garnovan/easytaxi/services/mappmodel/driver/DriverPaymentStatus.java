/*
 * Lists the outcomes of the two EL payment steps, request and confirm, each ending in success or a
 * named failure.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public enum DriverPaymentStatus {
	REQUEST_EL_PAYMENT_SUCCESS,
	REQUEST_EL_PAYMENT_FAIL_BARIER,
	REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR,
	CONFIRM_EL_PAYMENT_SUCCESS,
	CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE,
	CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX,
	CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR
}
