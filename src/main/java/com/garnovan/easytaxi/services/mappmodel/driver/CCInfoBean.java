package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * A call center the driver can reach by voice message: its address (email), kind ("callcenter" or
 * "supercallcenter") and the text shown on its button.
 */
public class CCInfoBean {
	private String description;
	private String email;
	private String type;

	public String getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}

	public String getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "CCInfoBean [email=" + email + ", type=" + type + ", description=" + description + "]";
	}
}
