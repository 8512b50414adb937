/*
 * Holds one place record as plain mutable properties: administrative areas, city, country, post
 * code and quarter, a full and a short formatted address, a name and a short name, each with lists
 * of translated variants, plus latitude, longitide, a distance, a polygon name and a local
 * language ISO code. Every field starts null and is set and read only through its setter and
 * getter. No field is derived from another, and toString prints them all on one line.
 */
package com.garnovan.easytaxi.services.mappmodel;

import java.util.List;

public class MSolrBean {
	
	private String adminArea1;
	private String adminArea2;
	private String city;
	private String country;
	/**
	 * Boxed Double, so an unset distance stays null rather than 0, and callers unboxing it must
	 * check for null first.
	 */
	private Double distance;
	private String formattedAddress;
	private String formattedAddressShort;
	/**
	 * The four list fields hold translated variants beside their single-string counterparts;
	 * nothing ties a list's size or order to any other field.
	 */
	private List<String> formattedAddressTrans;
	private List<String> formattedAddressTransShort;
	/**
	 * Latitude and longitide are boxed and stay null until set, so a record without coordinates
	 * can be told apart from one at 0, 0.
	 */
	private Double latitude;
	private String localLangISOCode;
	private Double longitide;
	private String name;
	private String nameShort;
	private List<String> nameTrans;
	private List<String> nameTransShort;
	private String polygonName;
	private String postCode;
	private String quarter;
    
    public String getAdminArea1() {
	return adminArea1;
    }
    public String getAdminArea2() {
	return adminArea2;
    }
    public String getCity() {
	return city;
    }
    public String getCountry() {
	return country;
    }
    public Double getDistance() {
	return distance;
    }
    public String getFormattedAddress() {
	return formattedAddress;
    }
    public String getFormattedAddressShort() {
	return formattedAddressShort;
    }
    /**
     * Returns the stored list itself, so changes a caller makes through it show up in this bean.
     */
    public List<String> getFormattedAddressTrans() {
	return formattedAddressTrans;
    }
	public List<String> getFormattedAddressTransShort() {
	return formattedAddressTransShort;
    }
	public Double getLatitude() {
	return latitude;
    }
	public String getLocalLangISOCode() {
	return localLangISOCode;
    }
	public Double getLongitide() {
	return longitide;
    }
	public String getName() {
	return name;
    }
	public String getNameShort() {
	return nameShort;
    }
	public List<String> getNameTrans() {
	return nameTrans;
    }
	public List<String> getNameTransShort() {
	return nameTransShort;
    }
	public String getPolygonName() {
	return polygonName;
    }
	public String getPostCode() {
	return postCode;
    }

	public String getQuarter() {
	return quarter;
    }

	public void setAdminArea1(String adminArea1) {
	this.adminArea1 = adminArea1;
    }

	public void setAdminArea2(String adminArea2) {
	this.adminArea2 = adminArea2;
    }

	public void setCity(String city) {
	this.city = city;
    }

	public void setCountry(String country) {
	this.country = country;
    }

	public void setDistance(Double distance) {
	this.distance = distance;
    }

	public void setFormattedAddress(String formattedAddress) {
	this.formattedAddress = formattedAddress;
    }

	public void setFormattedAddressShort(String formattedAddressShort) {
	this.formattedAddressShort = formattedAddressShort;
    }

	/**
	 * Keeps the caller's list reference as is, so later changes the caller makes to that list are
	 * visible here; null is accepted.
	 */
	public void setFormattedAddressTrans(List<String> formattedAddressTrans) {
	this.formattedAddressTrans = formattedAddressTrans;
    }

	public void setFormattedAddressTransShort(
		List<String> formattedAddressTransShort) {
	this.formattedAddressTransShort = formattedAddressTransShort;
    }

	public void setLatitude(Double latitude) {
	this.latitude = latitude;
    }

	public void setLocalLangISOCode(String localLangISOCode) {
	this.localLangISOCode = localLangISOCode;
    }

	public void setLongitide(Double longitide) {
	this.longitide = longitide;
    }

	public void setName(String name) {
	this.name = name;
    }

	public void setNameShort(String nameShort) {
	this.nameShort = nameShort;
    }

	public void setNameTrans(List<String> nameTrans) {
	this.nameTrans = nameTrans;
    }

	public void setNameTransShort(List<String> nameTransShort) {
	this.nameTransShort = nameTransShort;
    }

	public void setPolygonName(String polygonName) {
	this.polygonName = polygonName;
    }

	public void setPostCode(String postCode) {
	this.postCode = postCode;
    }

	public void setQuarter(String quarter) {
	this.quarter = quarter;
    }

	@Override
	public String toString() {
	// Prints the fields in a different order from their declaration, starting with the names; null
	// fields appear as "null", and non-null lists print through their own toString.
	return "MSolrBean [name=" + name + ", nameShort=" + nameShort
		+ ", nameTrans=" + nameTrans + ", nameTransShort="
		+ nameTransShort + ", quarter=" + quarter + ", city=" + city
		+ ", country=" + country + ", adminArea1=" + adminArea1
		+ ", adminArea2=" + adminArea2 + ", postCode=" + postCode
		+ ", formattedAddress=" + formattedAddress
		+ ", formattedAddressShort=" + formattedAddressShort
		+ ", formattedAddressTrans=" + formattedAddressTrans
		+ ", formattedAddressTransShort=" + formattedAddressTransShort
		+ ", latitude=" + latitude + ", longitide=" + longitide
		+ ", polygonName=" + polygonName + ", localLangISOCode="
		+ localLangISOCode + ", distance=" + distance + "]";
    }
}
