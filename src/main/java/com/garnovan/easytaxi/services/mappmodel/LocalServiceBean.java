/*
 * A mutable summary of one local service offering: its global service ID and name, a company
 * count, taxi counts at three area scopes, an average time, and low, average and high prices.
 * Values arrive all at once through the ten-argument constructor or one at a time through setters.
 * Because the fields are primitives, unset values read as 0 or 0.0 rather than null.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class LocalServiceBean {

	/**
	 * These are the known values for globalServiceID. SERVICE_NULL is -1, which differs from the 0
	 * that a bean built with the no-arg constructor holds until setGlobalServiceID is called.
	 */
	public static final int SERVICE_NULL = -1;

	public static final int SERVICE_TAXI = 1;

	public static final int SERVICE_LIMO = 2;

	public static final int SERVICE_DRINK_N_DRIVE = 3;

	/**
	 * setGlobalServiceID accepts any int, not only the constants above.
	 */
	private int globalServiceID;
	private String serviceName;
	private int compCount;
	private int taxiCountPrimaryArea;
	private int taxiCountCloudArea;
	private int taxiCountInCity;
	private int averageTime;
	private float priceLo;
	private float priceAvg;
	private float priceHigh;

	public LocalServiceBean() {
	}

	/**
	 * The arguments follow field order: the three taxi counts come before averageTime, and the
	 * prices run low, average, high. Swapping two arguments of the same type still compiles, so
	 * check the order at each call site.
	 */
	public LocalServiceBean(int globalServiceID, String serviceName,
			int compCount, int taxiCountPrimaryArea, int taxiCountCloudArea,
			int taxiCountInCity, int averageTime, float priceLo,
			float priceAvg, float priceHigh) {
		super();
		this.globalServiceID = globalServiceID;
		this.serviceName = serviceName;
		this.compCount = compCount;
		this.taxiCountPrimaryArea = taxiCountPrimaryArea;
		this.taxiCountCloudArea = taxiCountCloudArea;
		this.taxiCountInCity = taxiCountInCity;
		this.averageTime = averageTime;
		this.priceLo = priceLo;
		this.priceAvg = priceAvg;
		this.priceHigh = priceHigh;
	}

	public int getAverageTime() {
		return averageTime;
	}

	public int getCompCount() {
		return compCount;
	}

	public int getGlobalServiceID() {
		return globalServiceID;
	}

	public float getPriceAvg() {
		return priceAvg;
	}

	public float getPriceHigh() {
		return priceHigh;
	}

	public float getPriceLo() {
		return priceLo;
	}

	public String getServiceName() {
		return serviceName;
	}

	public int getTaxiCountCloudArea() {
		return taxiCountCloudArea;
	}

	public int getTaxiCountInCity() {
		return taxiCountInCity;
	}

	public int getTaxiCountPrimaryArea() {
		return taxiCountPrimaryArea;
	}

	public void setAverageTime(int averageTime) {
		this.averageTime = averageTime;
	}

	public void setCompCount(int compCount) {
		this.compCount = compCount;
	}

	public void setGlobalServiceID(int globalServiceID) {
		this.globalServiceID = globalServiceID;
	}

	public void setPriceAvg(float priceAvg) {
		this.priceAvg = priceAvg;
	}

	public void setPriceHigh(float priceHigh) {
		this.priceHigh = priceHigh;
	}

	public void setPriceLo(float priceLo) {
		this.priceLo = priceLo;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setTaxiCountCloudArea(int taxiCountCloudArea) {
		this.taxiCountCloudArea = taxiCountCloudArea;
	}

	public void setTaxiCountInCity(int taxiCountInCity) {
		this.taxiCountInCity = taxiCountInCity;
	}

	public void setTaxiCountPrimaryArea(int taxiCountPrimaryArea) {
		this.taxiCountPrimaryArea = taxiCountPrimaryArea;
	}

	@Override
	public String toString() {
		// Prices print with Java's default float formatting, so 12.5f shows as 12.5 and 12f as
		// 12.0.
		return "LocalServiceBean [globalServiceID=" + globalServiceID
				+ ", serviceName=" + serviceName + ", compCount=" + compCount
				+ ", taxiCountPrimaryArea=" + taxiCountPrimaryArea
				+ ", taxiCountCloudArea=" + taxiCountCloudArea
				+ ", taxiCountInCity=" + taxiCountInCity + ", averageTime="
				+ averageTime + ", priceLo=" + priceLo + ", priceAvg="
				+ priceAvg + ", priceHigh=" + priceHigh + "]";
	}
}
