package com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings;

/**
 * The welcome page of the system settings: shown after login when enabled.
 */
public class WellcomeUrl {

	private Boolean isEnabled = false;
	private String url = null;

	/**
	 * An explicit null reads back as false.
	 */
	public Boolean getIsEnabled() {
		return isEnabled != null ? isEnabled : false;
	}

	public String getUrl() {
		return url;
	}
}
