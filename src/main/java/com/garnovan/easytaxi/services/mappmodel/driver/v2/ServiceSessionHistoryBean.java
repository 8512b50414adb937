/*
 * Records one service session: its ID, start and end times and the CarBean from this package that
 * was used. Values are set through setters, and toString prints all of them.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

import java.util.Date;

public class ServiceSessionHistoryBean {
	public ServiceSessionHistoryBean() {
	}

	private CarBean car;
	private Long serviceSessionID;
	private Date startTime;
	/**
	 * The Dates are stored and returned by reference, so changing a returned Date changes this
	 * bean, and endTime stays null until it is set.
	 */
	private Date endTime;

	public CarBean getCar() {
		return car;
	}

	public Date getEndTime() {
		return endTime;
	}

	public Long getServiceSessionID() {
		return serviceSessionID;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setCar(CarBean car) {
		this.car = car;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setServiceSessionID(Long serviceSessionID) {
		this.serviceSessionID = serviceSessionID;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		return "ServiceSessionHistoryBean [car=" + car + ", serviceSessionID=" + serviceSessionID + ", startTime="
				+ startTime + ", endTime=" + endTime + "]";
	}

}
