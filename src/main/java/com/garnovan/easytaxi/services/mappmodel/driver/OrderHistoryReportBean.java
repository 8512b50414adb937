/*
 * Collects the data shown for one past order: times, resolved start and end addresses, price and
 * payment figures, status, channel, distance, distributor, customer, notes and session. It is a
 * plain mutable bean with only the implicit no-argument constructor, so every field except
 * customerType starts null and is filled through setters. toString prints every field and nests
 * the toString of the session and customer objects. Nested enums name the order channels,
 * outcomes, payment kinds and customer kinds.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.Date;

public class OrderHistoryReportBean {
	
	// order data
	private Integer orderID;
	private Date serviceRequestedTime;
	private String startAddressResolved;
	private String endAddressResolved;
	/**
	 * Price is kept as text, while totalPayment and elPayment below are Longs; nothing here
	 * converts between them or checks that they agree.
	 */
	private String price;
	/**
	 * A plain String rather than the OrderPaymentType enum declared below, so any text is
	 * accepted.
	 */
	private String paymentType;
	/**
	 * A plain String rather than the OrderStatus enum, so values are not limited to its six
	 * constants.
	 */
	private String orderStatus;
	private Date serviceDispatchedTime;
	private Date serviceEndedTime;
	private ServiceSessionHistoryBean serviceSession;
	/**
	 * Typed as the Channel enum, so only its five constants or null can be set.
	 */
	private Channel channel;
	private Double distance;
	private String distributorName;
	private String distributorPromoCode;
	private CustomerBean customer;
	private String note;
	private String orderPreferences;
	/**
	 * No relation between totalPayment and elPayment is enforced, and either may be null on its
	 * own.
	 */
	private Long totalPayment;
	private Long elPayment;
	/**
	 * Defaults to NORMAL, so a report built without setCustomerType reports NORMAL rather than
	 * null.
	 */
	private CustomerKind customerType = CustomerKind.NORMAL;
	/**
	 * Currency is free text kept beside the amounts, and nothing here ties it to them.
	 */
	private String currency;
	
	/**
	 * Renaming any constant in these enums changes what name(), valueOf and toString give for it,
	 * and so changes the channel and customerType text in this bean's toString.
	 */
	public enum Channel {CALL_CENTER, WEB, TAXISTARS_MAPP, AFFILIATE, ASSISTED_WEB};
	
	/**
	 * Six outcomes of an order. No field in this class uses this enum, because orderStatus is a
	 * String.
	 */
	public enum OrderStatus {COMPLETED, NO_CLIENT, ACCIDENT, CANCELED_BY_DRIVER, CANCELED_BY_CUSTOMER, TERMINATED};
	
	public enum OrderPaymentType {ELECTRONIC, CASH};
	
	public enum CustomerKind {NORMAL, CORPORATE};

	public Channel getChannel() {
		return channel;
	}

	public String getCurrency() {
		return currency;
	}

	public CustomerBean getCustomer() {
		return customer;
	}

	public CustomerKind getCustomerType() {
		return customerType;
	}

	public Double getDistance() {
		return distance;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public String getDistributorPromoCode() {
		return distributorPromoCode;
	}

	public Long getElPayment() {
		return elPayment;
	}

	public String getEndAddressResolved() {
		return endAddressResolved;
	}

	public String getNote() {
		return note;
	}

	public Integer getOrderID() {
		return orderID;
	}

	public String getOrderPreferences() {
		return orderPreferences;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getPrice() {
		return price;
	}

	public Date getServiceDispatchedTime() {
		return serviceDispatchedTime;
	}

	public Date getServiceEndedTime() {
		return serviceEndedTime;
	}

	public Date getServiceRequestedTime() {
		return serviceRequestedTime;
	}

	public ServiceSessionHistoryBean getServiceSession() {
		return serviceSession;
	}

	public String getStartAddressResolved() {
		return startAddressResolved;
	}

	public Long getTotalPayment() {
		return totalPayment;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCustomer(CustomerBean customer) {
		this.customer = customer;
	}

	/**
	 * Accepts null, which overrides the NORMAL default.
	 */
	public void setCustomerType(CustomerKind customerType) {
		this.customerType = customerType;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public void setDistributorPromoCode(String distributorPromoCode) {
		this.distributorPromoCode = distributorPromoCode;
	}

	public void setElPayment(Long elPayment) {
		this.elPayment = elPayment;
	}

	public void setEndAddressResolved(String endAddressResolved) {
		this.endAddressResolved = endAddressResolved;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
	}

	public void setOrderPreferences(String orderPreferences) {
		this.orderPreferences = orderPreferences;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setServiceDispatchedTime(Date serviceDispatchedTime) {
		this.serviceDispatchedTime = serviceDispatchedTime;
	}

	public void setServiceEndedTime(Date serviceEndedTime) {
		this.serviceEndedTime = serviceEndedTime;
	}

	public void setServiceRequestedTime(Date serviceRequestedTime) {
		this.serviceRequestedTime = serviceRequestedTime;
	}

	public void setServiceSession(ServiceSessionHistoryBean serviceSession) {
		this.serviceSession = serviceSession;
	}

	public void setStartAddressResolved(String startAddressResolved) {
		this.startAddressResolved = startAddressResolved;
	}

	public void setTotalPayment(Long totalPayment) {
		this.totalPayment = totalPayment;
	}

	@Override
	public String toString() {
		return "OrderHistoryReportBean [orderID=" + orderID
				+ ", serviceRequestedTime=" + serviceRequestedTime
				+ ", startAddressResolved=" + startAddressResolved
				+ ", endAddressResolved=" + endAddressResolved + ", price="
				+ price + ", paymentType=" + paymentType + ", orderStatus="
				+ orderStatus + ", serviceDispatchedTime="
				+ serviceDispatchedTime + ", serviceEndedTime="
				+ serviceEndedTime + ", serviceSession=" + serviceSession
				+ ", channel=" + channel + ", distance=" + distance
				+ ", distributorName=" + distributorName
				+ ", distributorPromoCode=" + distributorPromoCode
				+ ", customer=" + customer + ", note=" + note
				+ ", orderPreferences=" + orderPreferences + ", totalPayment="
				+ totalPayment + ", elPayment=" + elPayment + ", customerType="
				+ customerType + ", currency=" + currency + "]";
	}

}
