/*
 * Describes a car by its alias, model and registration number, together with a collection of
 * hardware entries. The no-argument constructor leaves every field null, including carHardware.
 * Code that loops over getCarHardware must therefore allow for null.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.Collection;

/**
 * POJO for car with hardware
 * 
 *
 */
public class CarBean {

	private String carAlias;
	private String carModel;
	private String carRegistrationNumber;
	private Collection<CarHardwareBean> carHardware;

	public CarBean() {
	}

	/**
	 * The hardware collection is kept by reference, so later changes the caller makes to it are
	 * visible through this bean.
	 */
	public CarBean(String carAlias, String carModel, String carRegistrationNumber, Collection<CarHardwareBean> carHardware) {
		this.carAlias = carAlias;
		this.carModel = carModel;
		this.carRegistrationNumber = carRegistrationNumber;
		this.carHardware = carHardware;
	}

	public String getCarAlias() {
		return carAlias;
	}

	public Collection<CarHardwareBean> getCarHardware() {
		return carHardware;
	}

	public String getCarModel() {
		return carModel;
	}

	public String getCarRegistrationNumber() {
		return carRegistrationNumber;
	}

	public void setCarAlias(String carAlias) {
		this.carAlias = carAlias;
	}

	public void setCarHardware(Collection<CarHardwareBean> carHardware) {
		this.carHardware = carHardware;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public void setCarRegistrationNumber(String carRegistrationNumber) {
		this.carRegistrationNumber = carRegistrationNumber;
	}

	/**
	 * The text leaves out carHardware, so the attached hardware does not appear in logs.
	 */
	@Override
	public String toString() {
		return "CarBean [carAlias=" + carAlias + ", carModel=" + carModel + ", carRegistrationNumber=" + carRegistrationNumber + "]";
	}

}
