/*
 * Bundles a list of advertising items with an advertising string, a start and end time, a list of
 * base URLs and a single fallback URL. The no-argument constructor prepares empty lists so that
 * addItem and addBaseHTTPURL work right away. The other constructor calls it first and then
 * replaces the item list with the one it is given.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO class for advertising
 * 
 *
 */
public class AdvertisingBean {

	private List<AdvertisingItemBean> items;
	private String advertising;
	private long startTime;
	private long endTime;
	private List<String> baseHTTPURLs;	
	private String fallbackBaseHTTPUrl;

	/**
	 * Calling this() first is what gives baseHTTPURLs an empty list; without it addBaseHTTPURL
	 * would throw NullPointerException, and the same happens in addItem if a null items list is
	 * passed here.
	 */
	public AdvertisingBean(List<AdvertisingItemBean> items, String advertising, long startTime, long endTime) {
		this();
		this.items = items;
		this.advertising = advertising;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * fallbackBaseHTTPUrl is not set here and stays null until its setter is called.
	 */
	public AdvertisingBean() {
		items = new ArrayList<AdvertisingItemBean>();
		advertising = "";
		startTime = 0;
		endTime = 0;
		baseHTTPURLs = new ArrayList<String>();
	}

	public void addBaseHTTPURL(String baseHTTPURL) {
		baseHTTPURLs.add(baseHTTPURL);
	}

	public void addItem(AdvertisingItemBean advertisingItemBean) {
		items.add(advertisingItemBean);
	}

	public String getAdvertising() {
		return advertising;
	}

	/**
	 * The getters return the stored lists themselves, so changes made by a caller show up in this
	 * bean.
	 */
	public List<String> getBaseHTTPURLs() {
		return baseHTTPURLs;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getFallbackBaseHTTPUrl() {
		return fallbackBaseHTTPUrl;
	}

	public List<AdvertisingItemBean> getItems() {
		return items;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setAdvertising(String advertising) {
		this.advertising = advertising;
	}

	public void setBaseHTTPURLs(List<String> baseHTTPURLs) {
		this.baseHTTPURLs = baseHTTPURLs;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFallbackBaseHTTPUrl(String fallbackBaseHTTPUrl) {
		this.fallbackBaseHTTPUrl = fallbackBaseHTTPUrl;
	}

	public void setItems(List<AdvertisingItemBean> items) {
		this.items = items;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * The text leaves out baseHTTPURLs and fallbackBaseHTTPUrl.
	 */
	@Override
	public String toString() {
		return "AdvertisingBean [items=" + items + ", advertising=" + advertising + ", startTime=" + startTime
				+ ", endTime=" + endTime + "]";
	}

}
