/*
 * Holds one asset record: a name, a serial number, start and end dates and a number. The values
 * are set through the five-argument constructor or one setter at a time.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

import java.util.Date;

public class AssetInfoBean {

	public AssetInfoBean() {
	}

	/**
	 * Stores the arguments exactly as given, with no checks, so endDate may be null or earlier
	 * than startDate.
	 */
	public AssetInfoBean(String name, String serialNumber, Date startDate, Date endDate, Integer number) {
		super();
		this.name = name;
		this.serialNumber = serialNumber;
		this.startDate = startDate;
		this.endDate = endDate;
		this.number = number;
	}

	private String name;
	private String serialNumber;
	private Date startDate;
	/**
	 * The Dates are mutable and shared by reference with whoever passed them in or reads them
	 * back.
	 */
	private Date endDate;
	private Integer number;

	public Date getEndDate() {
		return endDate;
	}

	public String getName() {
		return name;
	}

	public Integer getNumber() {
		return number;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		return "AssetInfoBean [name=" + name + ", serialNumber=" + serialNumber + ", startDate=" + startDate
				+ ", endDate=" + endDate + ", number=" + number + "]";
	}

}
