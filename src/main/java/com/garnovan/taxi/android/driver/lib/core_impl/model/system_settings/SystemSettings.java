/*
 * Groups three Message texts and a WellcomeUrl in a mutable holder. Each getter returns exactly
 * what its setter stored, so every field is null until set and callers must check for null before
 * use.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings;

/**
 * POJO for system settings message
 */
public class SystemSettings {

	private Message helpInstructions;
	private Message orderRejectMessage;
	private Message orderTimeoutMessage;
	private WellcomeUrl wellcomeUrl;

	public WellcomeUrl getWellcomeUrl() {
		return wellcomeUrl;
	}

	public void setWellcomeUrl(WellcomeUrl wellcomeUrl) {
		this.wellcomeUrl = wellcomeUrl;
	}

	/**
	 * Getters return the stored Message object itself, so changes made through it show up in this
	 * holder.
	 */
	public Message getOrderRejectMessage() {
		return orderRejectMessage;
	}

	public void setOrderRejectMessage(Message orderRejectMessage) {
		this.orderRejectMessage = orderRejectMessage;
	}

	public Message getOrderTimeoutMessage() {
		return orderTimeoutMessage;
	}

	public void setOrderTimeoutMessage(Message orderTimeoutMessage) {
		this.orderTimeoutMessage = orderTimeoutMessage;
	}

	public Message getHelpInstructions() {
		return helpInstructions;
	}

	public void setHelpInstructions(Message helpInstructions) {
		this.helpInstructions = helpInstructions;
	}

}
