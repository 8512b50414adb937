/*
 * Holds a car's alias, model and registration number as plain strings. They are filled through
 * setters after the no-argument constructor, and toString prints all three.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

public class CarBean {
	public CarBean() {
	}

	/**
	 * All three fields stay null until their setters are called.
	 */
	private String carAlias;
	private String carModel;
	private String carRegistrationNumber;

	public String getCarAlias() {
		return carAlias;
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

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public void setCarRegistrationNumber(String carRegistrationNumber) {
		this.carRegistrationNumber = carRegistrationNumber;
	}

	@Override
	public String toString() {
		return "CarBean [carAlias=" + carAlias + ", carModel=" + carModel + ", carRegistrationNumber="
				+ carRegistrationNumber + "]";
	}

}
