/*
 * Holds a single advertising entry made of a file name and two integers, priority and orderNumber;
 * nothing here uses either integer to sort entries.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * POJO class for advertising item
 * 
 *
 */
public class AdvertisingItemBean {

	private int priority;
	private String fileName;
	private int orderNumber;

	/**
	 * The no-argument form sets fileName to an empty string rather than null, while the other
	 * constructor stores whatever it is given, including null.
	 */
	public AdvertisingItemBean() {
		priority = 0;
		fileName = "";
		orderNumber = 0;
	}

	public AdvertisingItemBean(int priority, String fileName, int orderNumber) {
		this.priority = priority;
		this.fileName = fileName;
		this.orderNumber = orderNumber;
	}

	public String getFileName() {
		return fileName;
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public int getPriority() {
		return priority;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setOrderNumber(int orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public String toString() {
		return "AdvertisingItemBean [priority=" + priority + ", fileName=" + fileName + ", orderNumber=" + orderNumber + "]";
	}

}
