package com.garnovan.taxi.android.driver.lib.android_impl.preferencies;

/**
 * A saved login account: the driver's name, user name and car number. Stored as JSON in one of
 * the two account slots of DriverPreferences.
 */
public class DriverAccountBean {

	private String name;

	private String username;

	private String carNumber;

	public DriverAccountBean(String name, String username, String carNumber) {
		this.name = name;
		this.username = username;
		this.carNumber = carNumber;
	}

	public String getName() {
		return name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}
}
