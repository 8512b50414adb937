/*
 * Carries a driver's personal ID, an otp and a new password for a personalization request.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PersonalizationRequestBean {
	
	private String driverPersonalID;
	private String otp;
	private String newPassword;
	
	public PersonalizationRequestBean() {
		super();
	}

	public String getDriverPersonalID() {
		return driverPersonalID;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getOtp() {
		return otp;
	}

	public void setDriverPersonalID(String driverPersonalID) {
		this.driverPersonalID = driverPersonalID;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	@Override
	public String toString() {
		// otp and newPassword print as four asterisks when set and as null when unset, so the
		// string shows only whether each is present; driverPersonalID prints in full.
		return "PersonalizationRequestBean [driverPersonalID="
				+ driverPersonalID + ", otp=" + (otp == null ? null : "****") + ", newPassword="
				+ (newPassword == null ? null : "****") + "]";
	}

}
