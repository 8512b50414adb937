/*
 * Holds a customer trip request as a start and end LocationBean, each paired with a resolved
 * address string. The locations and the address strings are set independently, so nothing keeps an
 * address in step with its location or checks that it has been resolved at all. All four fields
 * start as null.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import com.garnovan.easytaxi.services.mappmodel.LocationBean;

/**
 * POJO for customer request
 * 
 *
 */
public class CustomerRequestBean {

	private LocationBean start;
	private LocationBean end;
	private String startAddressResolved;
	private String endAddressResolved;

	public LocationBean getEnd() {
		return end;
	}

	public String getEndAddressResolved() {
		return endAddressResolved;
	}

	public LocationBean getStart() {
		return start;
	}

	public String getStartAddressResolved() {
		return startAddressResolved;
	}

	public void setEnd(LocationBean end) {
		this.end = end;
	}

	public void setEndAddressResolved(String endAddressResolved) {
		this.endAddressResolved = endAddressResolved;
	}

	public void setStart(LocationBean start) {
		this.start = start;
	}

	public void setStartAddressResolved(String startAddressResolved) {
		this.startAddressResolved = startAddressResolved;
	}

	/**
	 * The start and end parts of the text come from LocationBean's own toString.
	 */
	@Override
	public String toString() {
		return "CustomerRequestBean [start=" + start + ", end=" + end + ", startAddressResolved=" + startAddressResolved + ", endAddressResolved=" + endAddressResolved + "]";
	}

}
