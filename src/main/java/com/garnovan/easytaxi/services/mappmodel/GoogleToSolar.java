/*
 * Gathers one geocoding lookup: the searched address, an ISO code, a latitude and longitude, and
 * the list of GeocoderResult entries. Callers fill it through setters and addResult, and toString
 * prints every field, including the full result list.
 */
package com.garnovan.easytaxi.services.mappmodel;

import com.google.code.geocoder.model.GeocoderResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleToSolar {
	
	private Double latitude = null;
	private Double longitide = null;
	private String searchedAddress = null;
	private String isoCode = null;
	
	/**
	 * The list starts empty, so addResult works without a call to setResult. setResult replaces
	 * the list reference, and getResult returns that same live list, not a copy.
	 */
	private List<GeocoderResult> result = new ArrayList<GeocoderResult>() ;

	public void addResult(GeocoderResult gr) {
		result.add(gr) ;
	}
	
	public String getIsoCode() {
		return isoCode;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitide() {
		return longitide;
	}

	public List<GeocoderResult> getResult() {
		return result;
	}
	
	public String getSearchedAddress() {
		return searchedAddress;
	}
	
	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}
	
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	
	public void setLongitide(Double longitide) {
		this.longitide = longitide;
	}
	
	public void setResult(List<GeocoderResult> result) {
		this.result = result;
	}
	
	public void setSearchedAddress(String searchedAddress) {
		this.searchedAddress = searchedAddress;
	}

	@Override
	public String toString() {
		return "GoogleToSolar [latitude=" + latitude + ", longitide="
				+ longitide + ", searchedAddress=" + searchedAddress
				+ ", isoCode=" + isoCode + ", result=" + result + "]";
	}
	
}
