/*
 * Holds a default text with per-language variants, an enabled flag and an optional url, and
 * resolves the text for a requested language code.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings;

public class Message {

	private Boolean isEnabled = true;
	private String defaultString;
	private String url = null;

	private LocalizedString lngStrings[] = null;

	/**
	 * The field defaults to true, but a null stored later through the setter reads as false here.
	 */
	public Boolean getIsEnabled() {
		return isEnabled != null ? isEnabled : false;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getDefaultString() {
		return defaultString;
	}

	public void setDefaultString(String defaultString) {
		this.defaultString = defaultString;
	}

	public LocalizedString[] getLocalizedString() {
		return lngStrings;
	}

	public void setLocalizedString(LocalizedString localizedStrings[]) {
		this.lngStrings = localizedStrings;
	}

	/**
	 * Scans the entries in order and returns the first non-blank value whose code matches the
	 * trimmed iso, ignoring case; for example, " EN " matches "en". With a blank iso, no array or
	 * no usable match, it returns defaultString, or null if that is blank.
	 */
	public String getString(String iso) {

		if (iso != null && !"".equals(iso.trim())
				&& lngStrings != null && lngStrings.length > 0) {

			for (int idx = 0, len = lngStrings.length; idx < len; idx++) {

				LocalizedString ls = lngStrings[idx];
				if (iso.trim().equalsIgnoreCase(ls.getLngIso())) {
					final String value = ls.getValue();
					// an empty translation falls through to the next match or the default
					if (value != null && !"".equals(value.trim()))
						return value;
				}

			}
		}

		return defaultString != null
				&& !"".equals(defaultString.trim()) ? defaultString
				: null;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

}
