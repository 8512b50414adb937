/*
 * Describes one driver listed in a zone: car alias, a free-text info string, a position number, a
 * state string and an enter time. Each value is set through its own setter after the no-argument
 * constructor.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.Date;

public class ZoneLoadDriversBean {
	public ZoneLoadDriversBean() {
	}

	private String carAlias;

	/**
	 * The Date is stored and returned by reference, so a caller that changes it changes this bean
	 * too.
	 */
	private Date driverEnterTime;
	private String driverInfo;
	/**
	 * driverPosition is a boxed Integer and stays null until set.
	 */
	private Integer driverPosition;
	private String driverState;

	public String getCarAlias() {
		return carAlias;
	}

	public Date getDriverEnterTime() {
		return driverEnterTime;
	}

	public String getDriverInfo() {
		return driverInfo;
	}

	public Integer getDriverPosition() {
		return driverPosition;
	}

	public String getDriverState() {
		return driverState;
	}

	public void setCarAlias(String carAlias) {
		this.carAlias = carAlias;
	}

	public void setDriverEnterTime(Date driverEnterTime) {
		this.driverEnterTime = driverEnterTime;
	}

	public void setDriverInfo(String driverInfo) {
		this.driverInfo = driverInfo;
	}

	public void setDriverPosition(Integer driverPosition) {
		this.driverPosition = driverPosition;
	}

	public void setDriverState(String driverState) {
		this.driverState = driverState;
	}

	@Override
	public String toString() {
		// carAlias and driverEnterTime are left out of the printed form.
		return "ZoneLoadDriversBean [driverInfo=" + driverInfo + ", driverPosition=" + driverPosition
				+ ", driverState=" + driverState + "]";
	}

}
