/*
 * Names payment systems by string constants, which as interface fields are implicitly public
 * static final.
 */
package com.garnovan.easytaxi.payment;

public interface IPaymentSystem {
	static final String SAFECHARGE = "safecharge";
	static final String PRINTEK = "printek";
	static final String SUMAUP = "sumup";
	static final String EASYPAYBG = "easypaybg";

}
