/*
 * Carries the data of one payment transaction tied to a payment method and instance: IDs, codes,
 * driver identifiers, currency, amount, timestamp, extra key/value pairs, and result fields such
 * as trace number, status and order ID. Every field starts null and is set through setters, while
 * addValue grows the key/value list on demand. toString prints all fields but shows serverSecret
 * only as null or a mask.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import com.garnovan.easytaxi.services.mappmodel.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class POSPaymentTransactionBean {
	
	/**
	 * Status texts for the status field. Status itself is a free String, and this class does not
	 * limit it to these two values.
	 */
	public static final String SUCCESS  = "SUCCESS";
	public static final String ERROR 	= "ERROR";
	
	private String 					paymentMethodID			= null;
	private Integer 				paymentInstanceID 		= null;
	private String 					paymentInstanceName 	= null;
	private String 					transactionCode 		= null;
	private String 					merchantCode 			= null;
	private String 					driverId 				= null;
	private String 					driverIdHash 			= null;
	private String 					currencyCode 			= null;
	private Long 					serverTimestamp 		= null;
	private Integer					amount					= null;
	/**
	 * Null until addValue or setValues runs, so getValues can return null on a fresh bean.
	 */
	private List<KeyValueBean>  	values					= null;
	
	private String					transactionTraceNumber	= null;
	private String 					status		 			= null;
	private String 					statusValue	 			= null;
	private String 					orderID		 			= null;
	/**
	 * toString prints this field only as a mask.
	 */
	private String 					serverSecret 			= null;
	
	public POSPaymentTransactionBean(){
		
	}

	/**
	 * Creates the list on first use and then appends, so beans with no extra values keep values
	 * null. Duplicates are kept, in call order. After setValues with a caller's list, additions go
	 * into that same list object; after setValues(null), the next call starts a fresh ArrayList.
	 */
	public void addValue(KeyValueBean bean){
		if(values == null){
			values = new ArrayList<KeyValueBean>();
		}
		values.add(bean);
	}
	
	public Integer getAmount() {
		return amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getDriverId() {
		return driverId;
	}

	public String getDriverIdHash() {
		return driverIdHash;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public String getOrderID() {
		return orderID;
	}

	public Integer getPaymentInstanceID() {
		return paymentInstanceID;
	}

	public String getPaymentInstanceName() {
		return paymentInstanceName;
	}

	public String getPaymentMethodID() {
		return paymentMethodID;
	}

	public String getServerSecret() {
		return serverSecret;
	}

	public Long getServerTimestamp() {
		return serverTimestamp;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusValue() {
		return statusValue;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public String getTransactionTraceNumber() {
		return transactionTraceNumber;
	}

	public List<KeyValueBean> getValues() {
		return values;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setDriverIdHash(String driverIdHash) {
		this.driverIdHash = driverIdHash;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setPaymentInstanceID(Integer paymentInstanceID) {
		this.paymentInstanceID = paymentInstanceID;
	}

	public void setPaymentInstanceName(String paymentInstanceName) {
		this.paymentInstanceName = paymentInstanceName;
	}

	public void setPaymentMethodID(String paymentMethodID) {
		this.paymentMethodID = paymentMethodID;
	}

	public void setServerSecret(String serverSecret) {
		this.serverSecret = serverSecret;
	}

	public void setServerTimestamp(Long serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public void setTransactionTraceNumber(String transactionTraceNumber) {
		this.transactionTraceNumber = transactionTraceNumber;
	}

	/**
	 * Stores the given reference as is; null resets to the no-values state, which addValue
	 * recovers from.
	 */
	public void setValues(List<KeyValueBean> values) {
		this.values = values;
	}

	@Override
	public String toString() {
		// The secret is replaced by three asterisks whenever it is set and shown as null when it
		// is unset, so log output reveals only whether one exists.
		return "POSPaymentTransactionBean [paymentMethodID="
				+ paymentMethodID + ", paymentInstanceID=" + paymentInstanceID
				+ ", paymentInstanceName=" + paymentInstanceName
				+ ", transactionCode=" + transactionCode + ", merchantCode="
				+ merchantCode + ", driverId=" + driverId + ", driverIdHash="
				+ driverIdHash + ", currencyCode=" + currencyCode
				+ ", serverTimestamp=" + serverTimestamp + ", amount=" + amount
				+ ", values=" + values + ", transactionTraceNumber="
				+ transactionTraceNumber + ", status=" + status
				+ ", statusValue=" + statusValue + ", orderID=" + orderID
				+ ", serviceSecret=" + (serverSecret == null ? null : "***") + "]";
	}

	

}
