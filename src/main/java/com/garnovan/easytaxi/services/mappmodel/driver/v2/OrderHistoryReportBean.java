/*
 * Represents one past order for reporting: its ID, requested time, resolved start and end
 * addresses, price, payment type, status and the service session it belongs to. Nested enums list
 * the payment types and order statuses. The matching fields are held as strings and filled through
 * setters.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

import java.util.Date;

public class OrderHistoryReportBean {
	public static enum OrderPaymentType {
		ELECTRONIC, CASH;
	}

	public OrderHistoryReportBean() {
	}

	public static enum OrderStatus {
		COMPLETED, NO_CLIENT, ACCIDENT, CANCELED_BY_DRIVER, CANCELED_BY_CUSTOMER, TERMINATED;
	}

	private Integer orderID;

	private Date serviceRequestedTime;
	private String startAddressResolved;

	private String endAddressResolved;
	/**
	 * price is text, not a number, and toString prints it unchanged.
	 */
	private String price;
	/**
	 * paymentType and orderStatus are Strings, so their setters accept any text, and nothing here
	 * checks them against the OrderPaymentType or OrderStatus constants. A stored constant name
	 * can be turned back into a constant with valueOf, which throws IllegalArgumentException for
	 * any other text.
	 */
	private String paymentType;

	private String orderStatus;
	/**
	 * Refers to the ServiceSessionHistoryBean in this same package, whose own toString is included
	 * in this bean's printed form.
	 */
	private ServiceSessionHistoryBean serviceSession;

	public String getEndAddressResolved() {
		return endAddressResolved;
	}

	public Integer getOrderID() {
		return orderID;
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

	public Date getServiceRequestedTime() {
		return serviceRequestedTime;
	}

	public ServiceSessionHistoryBean getServiceSession() {
		return serviceSession;
	}

	public String getStartAddressResolved() {
		return startAddressResolved;
	}

	public void setEndAddressResolved(String endAddressResolved) {
		this.endAddressResolved = endAddressResolved;
	}

	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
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

	public void setServiceRequestedTime(Date serviceRequestedTime) {
		this.serviceRequestedTime = serviceRequestedTime;
	}

	public void setServiceSession(ServiceSessionHistoryBean serviceSession) {
		this.serviceSession = serviceSession;
	}

	public void setStartAddressResolved(String startAddressResolved) {
		this.startAddressResolved = startAddressResolved;
	}

	@Override
	public String toString() {
		return "OrderHistoryReportBean [orderID=" + orderID + ", serviceRequestedTime=" + serviceRequestedTime
				+ ", startAddressResolved=" + startAddressResolved + ", endAddressResolved=" + endAddressResolved
				+ ", price=" + price + ", paymentType=" + paymentType + ", orderStatus=" + orderStatus
				+ ", serviceSession=" + serviceSession + "]";
	}

}
