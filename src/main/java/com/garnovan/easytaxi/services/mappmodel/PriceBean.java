/*
 * Holds one price quote: the amount with an uncertainty, the tariff ID, the request time, an
 * expiry in ttl, two context strings, a customer fare coefficient, an extra fee, start and end
 * LocationBeans and an encoded polyline. ServiceTariffParametersBean.from copies most of these
 * into tariff parameters, so a field added here must also be mapped there if the tariff needs it.
 */
package com.garnovan.easytaxi.services.mappmodel;

import java.util.Date;

public class PriceBean {
	private long price;
	private int uncertanty;
	private long ttl;
	/**
	 * Boxed, so it can stay null; ServiceTariffParametersBean.from then names the tariff with the
	 * string "null".
	 */
	private Long tariffID;
	private long priceRequestTime;
	private String measurableContext;
	private String fareAlteringContext;
	private Float customerFareAlteringCoef;
	/**
	 * Boxed extra fee; a null here stays null through from and counts as 0 in
	 * ServiceTariffParametersBean.calcPrice.
	 */
	private Integer extraFee;
	private LocationBean start;
	private LocationBean end;
	private String encodedPolyline;

	/**
	 * Sets ttl as an absolute time, not a duration: the current epoch milliseconds plus
	 * defaultTTL. With the clock at 1,000,000 ms and defaultTTL 60,000, the quote expires at
	 * 1,060,000. setTtl, by contrast, stores its argument unchanged.
	 */
	public void defaultTTL(long defaultTTL) {
		this.ttl = new Date().getTime()+defaultTTL;
	}
	public Float getCustomerFareAlteringCoef() {
		return customerFareAlteringCoef;
	}

	public String getEncodedPolyline() {
		return encodedPolyline;
	}

	public LocationBean getEnd() {
		return end;
	}

	public Integer getExtraFee() {
		return extraFee;
	}

	public String getFareAlteringContext() {
		return fareAlteringContext;
	}

	public String getMeasurableContext() {
		return measurableContext;
	}

	public long getPrice() {
		return price;
	}

	public long getPriceRequestTime() {
		return priceRequestTime;
	}

	public LocationBean getStart() {
		return start;
	}
	public Long getTariffID() {
		return tariffID;
	}

	public long getTtl() {
		return ttl;
	}

	public int getUncertanty() {
		return uncertanty;
	}
	public void setCustomerFareAlteringCoef(Float priceMultiplicationFactor) {
		this.customerFareAlteringCoef = priceMultiplicationFactor;
	}

	public void setEncodedPolyline(String encodedPolyline) {
		this.encodedPolyline = encodedPolyline;
	}

	public void setEnd(LocationBean end) {
		this.end = end;
	}

	public void setExtraFee(Integer extraFee) {
		this.extraFee = extraFee;
	}

	public void setFareAlteringContext(String fareAlteringContext) {
		this.fareAlteringContext = fareAlteringContext;
	}

	public void setMeasurableContext(String measurableContext) {
		this.measurableContext = measurableContext;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public void setPriceRequestTime(long priceDate) {
		this.priceRequestTime = priceDate;
	}

	public void setStart(LocationBean start) {
		this.start = start;
	}

	public void setTariffID(Long tarifID) {
		this.tariffID = tarifID;
	}

	public void setTtl(long ttl) {
		this.ttl = ttl;
	}

	public void setUncertanty(int uncertanty) {
		this.uncertanty = uncertanty;
	}

	@Override
	public String toString() {
		// Prints priceRequestTime under the label priceDate.
		return "PriceBean [price=" + price + ", uncertanty=" + uncertanty
				+ ", tariffID=" + tariffID + ", ttl=" + ttl + ", priceDate="
				+ priceRequestTime + ", measurableContext=" + measurableContext
				+ ", fareAlteringContext=" + fareAlteringContext
				+ ", customerFareAlteringCoef=" + customerFareAlteringCoef
				+ ", extraFee=" + extraFee + ", start=" + start + ", end="
				+ end + ", encodedPolyline=" + encodedPolyline + "]";
	}
}
