/*
 * Records one service session: its numeric ID, a start time, an end time and the car used. Each
 * value is set through its own setter after construction.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.Date;

public class ServiceSessionHistoryBean {
	private CarBean car;
	private Long serviceSessionID;
	/**
	 * Date objects are mutable and are stored and returned by reference. Changing a Date returned
	 * by getStartTime or getEndTime therefore changes this bean too.
	 */
	private Date startTime;

	private Date endTime;
	public ServiceSessionHistoryBean() {
	}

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
		return "ServiceSessionHistoryBean [car=" + car + ", serviceSessionID="
				+ serviceSessionID + ", startTime=" + startTime + ", endTime="
				+ endTime + "]";
	}

	
}
