/*
 * Holds one line of a driver transaction report: identifier, timestamp, description, a Long
 * amount, currency text, type, reverse and credit flags, an external reference and an optional
 * order id. The convert overloads turn an amount into a two-decimal string with the currency text
 * appended. The Long overload divides by 100 and hands the result to the Double overload.
 * getRelatedType is computed from orderID alone rather than stored.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

import java.util.Date;

public class TransactionReportBean {

	private String id;
	private Date date;
	private String description;
	private Long amount;
	private String curency;

	private TransactionType transactionType;

	private Boolean reverse;
	private Boolean credit;

	private String tranExtReference;

	private Integer orderID;

	public static enum TransactionRelatedType {
		SERVICE_ORDER,
		UNKNOWN
	}

	public TransactionReportBean() {
	}

	/**
	 * credit and orderID stay null here, so getRelatedType reports UNKNOWN until setOrderID is
	 * called.
	 */
	public TransactionReportBean(
			String id,
			Date date,
			String description,
			Long amount,
			String curency,
			TransactionType transactionType,
			Boolean reverse,
			String tranExtReference) {
		super();
		this.id = id;
		this.date = date;
		this.description = description;
		this.amount = amount;
		this.curency = curency;
		this.transactionType = transactionType;
		this.reverse = reverse;
		this.tranExtReference = tranExtReference;
	}

	/**
	 * Uses %.2f with the default locale, so the decimal separator follows that locale. The
	 * currency is appended with no space: 12.5 and "EUR" give "12.50EUR". A null currency appends
	 * the text null.
	 */
	public String convert(Double amount, String currrency) {

		String result = "";

		if (amount != null) {
			result = String.format("%1$.2f", new Object[] { amount });
		} else {
			result = "0.00";
		}
		result += currrency;

		return result;
	}

	/**
	 * The Long is treated as hundredths: 1250 becomes 12.5 and then "12.50" plus the currency. A
	 * null amount gives "0.00" plus the currency without calling the Double overload.
	 */
	public String convert(Long amount, String currrency) {

		String result = "";

		if (amount != null) {
			result = this.convert(amount.longValue() / 100.0, currrency);
		} else {
			result = "0.00" + currrency;
		}
		return result;
	}

	public Long getAmount() {
		return amount;
	}

	public Boolean getCredit() {
		return credit;
	}

	public String getCurency() {
		return curency;
	}

	public Date getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public Integer getOrderID() {
		return orderID;
	}

	/**
	 * Any non-null orderID, including zero, counts as a service order.
	 */
	public TransactionRelatedType getRelatedType() {
		if (orderID != null) {
			return TransactionRelatedType.SERVICE_ORDER;
		}

		return TransactionRelatedType.UNKNOWN;
	}

	public Boolean getReverse() {
		return reverse;
	}

	public String getTranExtReference() {
		return tranExtReference;
	}

	public TransactionType getTransactionType() {
		return transactionType;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public void setCredit(Boolean credit) {
		this.credit = credit;
	}

	public void setCurency(String curency) {
		this.curency = curency;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
	}

	public void setReverse(Boolean reverse) {
		this.reverse = reverse;
	}

	public void setTranExtReference(String tranExtReference) {
		this.tranExtReference = tranExtReference;
	}

	public void setTransactionType(TransactionType transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * orderID is not part of this text.
	 */
	@Override
	public String toString() {
		return "TransactionReportBean [id=" + id + ", date=" + date
				+ ", description=" + description + ", amount=" + amount
				+ ", curency=" + curency + ", transactionType="
				+ transactionType + ", reverse=" + reverse + ", credit="
				+ credit + ", tranExtReference=" + tranExtReference + "]";
	}

}
