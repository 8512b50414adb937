/*
 * Records a ban through a nullable active flag, a reason and nullable Long start and end values;
 * nothing ties active to those values, and toString is inherited from Object.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * POJO class for ban info
 * 
 *
 */
public class BanBean {

	private Boolean active;
	private Long endDate;
	private String reason;
	private Long startDate;

	public Boolean getActive() {
		return active;
	}

	public Long getEndDate() {
		return endDate;
	}

	public String getReason() {
		return reason;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

}
