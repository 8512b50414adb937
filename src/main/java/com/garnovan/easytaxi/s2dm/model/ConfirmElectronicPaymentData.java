/*
 * Records the confirmed split of a payment into a total, an electronic part and a cash part, plus
 * account and PIN sources, the PIN status and type, and the card issuer. S2DMCommaCodec writes
 * these as eight comma-separated values in positions 0 to 7.
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class ConfirmElectronicPaymentData {

	@S2DMCommaPos(0)
	public Long actualTotalPayment;
	
	@S2DMCommaPos(1)
	public Long actualEPayment;

	@S2DMCommaPos(2)
	public Long actualCashPayment;

	@S2DMCommaPos(3)
	public Long ePaymentFromAccount;

	@S2DMCommaPos(4)
	public Long ePaymentFromPIN;

	@S2DMCommaPos(5)
	public Integer ePaymentFromPINStatus;
	
	@S2DMCommaPos(6)
	public Integer PINType;

	@S2DMCommaPos(7)
	public String cardIssuer;
	
	
	public ConfirmElectronicPaymentData() {
	}
	
	/**
	 * The arguments follow the same order as comma positions 0 to 7, and pINType2 fills the
	 * PINType field.
	 */
	public ConfirmElectronicPaymentData(Long actualTotalPayment,
			Long actualEPayment, Long actualCashPayment,
			Long ePaymentFromAccount, Long ePaymentFromPIN,
			Integer ePaymentFromPINStatus, Integer pINType2, String cardIssuer) {
		super();
		this.actualTotalPayment = actualTotalPayment;
		this.actualEPayment = actualEPayment;
		this.actualCashPayment = actualCashPayment;
		this.ePaymentFromAccount = ePaymentFromAccount;
		this.ePaymentFromPIN = ePaymentFromPIN;
		this.ePaymentFromPINStatus = ePaymentFromPINStatus;
		PINType = pINType2;
		this.cardIssuer = cardIssuer;
	}

}
