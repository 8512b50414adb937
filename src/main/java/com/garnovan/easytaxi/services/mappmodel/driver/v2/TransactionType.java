/*
 * Lists the kinds of transaction a TransactionReportBean can carry.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

public enum TransactionType {

	E_PAYMENT,
	CASH_PAYMENT,
	EXTERNAL_PAYMENT,
	ORDER_FEE,
	FEE,
	BONUS,
	PENALTY,
	TOPUP,
	CASHOUT
}
