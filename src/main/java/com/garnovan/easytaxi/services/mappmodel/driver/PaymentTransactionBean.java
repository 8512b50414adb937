/*
 * Describes one payment transaction as a bean: date, description, amount, payment type, and an
 * external institution and reference, with toString printing every field.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.Date;

public class PaymentTransactionBean {
	
	/**
	 * The date is held twice, as a Date and as gmtDate, a Long. The setters do not update each
	 * other, so the caller must set both for them to agree.
	 */
	private Date date;
	private Long gmtDate;
	private String description;
	/**
	 * The amount also appears twice, as text and as lngAmount, a Long; setAmount("12.50") leaves
	 * lngAmount untouched.
	 */
	private String amount;
	private Long lngAmount;
	private String paymentType;
	/**
	 * External institution and reference are free Strings that stay null until set.
	 */
	private String extInstitution;
	private String extReference;
	
	public PaymentTransactionBean(){
		
	}

	public String getAmount() {
		return amount;
	}

	public Date getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getExtInstitution() {
		return extInstitution;
	}

	public String getExtReference() {
		return extReference;
	}

	public Long getGmtDate() {
		return gmtDate;
	}

	public Long getLngAmount() {
		return lngAmount;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExtInstitution(String extInstitution) {
		this.extInstitution = extInstitution;
	}

	public void setExtReference(String extReference) {
		this.extReference = extReference;
	}

	public void setGmtDate(Long gmtDate) {
		this.gmtDate = gmtDate;
	}

	public void setLngAmount(Long lngAmount) {
		this.lngAmount = lngAmount;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	@Override
	public String toString() {
		return "PaymentTransactionBean [date=" + date + ", gmtDate=" + gmtDate
				+ ", description=" + description + ", amount=" + amount
				+ ", lngAmount=" + lngAmount + ", paymentType=" + paymentType
				+ ", extInstitution=" + extInstitution + ", extReference="
				+ extReference + "]";
	}
	
	
	

}
