/*
 * Carries one point of interest: an Integer ID that stays null until set, a name, an address,
 * free-text notes and a LocationBean position, all plain mutable properties.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class POIBean {
	private String address;
	private LocationBean location;
	private String name;
	private String notes;
	private Integer poiID;

	public String getAddress() {
		return address;
	}

	public LocationBean getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getNotes() {
		return notes;
	}

	public Integer getPoiID() {
		return poiID;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLocation(LocationBean location) {
		this.location = location;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setPoiID(Integer poiID) {
		this.poiID = poiID;
	}

	@Override
	public String toString() {
		// Includes the location through LocationBean's own toString, so that method's format
		// decides how the position appears here.
		return "POIBean [poiID=" + poiID + ", name=" + name + ", address="
				+ address + ", location=" + location + ", notes=" + notes + "]";
	}
}
