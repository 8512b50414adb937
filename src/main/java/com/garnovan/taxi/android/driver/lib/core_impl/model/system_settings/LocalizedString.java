/*
 * Pairs a language code with its text; Message.getString compares lngIso, ignoring case, against
 * the trimmed requested code.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings;

public class LocalizedString {

	private String lngIso;
	private String value;
	
	public String getLngIso() {
		return lngIso;
	}
	
	public void setLngIso(String lngIso) {
		this.lngIso = lngIso;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

}
