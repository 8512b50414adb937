package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * The client of an order. The rating is boxed, so a client without one reads null.
 */
public class CustomerBean {
	private String corporationName;
	private String email;
	private String firstName;
	private String imageURL;
	private String lastName;
	private Double rating;
	private String secondName;

	public String getCorporationName() {
		return corporationName;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getLastName() {
		return lastName;
	}

	public Double getRating() {
		return rating;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setCorporationName(String corporationName) {
		this.corporationName = corporationName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	@Override
	public String toString() {
		return "CustomerBean [email=" + email + ", firstName=" + firstName + ", secondName=" + secondName
				+ ", lastName=" + lastName + ", rating=" + rating + ", imageURL=" + imageURL
				+ ", corporationName=" + corporationName + "]";
	}
}
