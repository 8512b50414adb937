/*
 * Value holding a language's display title, ISO code and flag drawable resource id, built by
 * Languages from resource arrays.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.languages;

public class LanguageBean  
{
	private String language = "";
	private String iso_code = "";
	/**
	 * Stays -1 when no flag resource was found for the entry.
	 */
	private int icon = -1;
	
	public LanguageBean(String language, String iso_code, int icon)
	{
		this.language = language;
		this.iso_code = iso_code;
		this.icon = icon;
	}
	
	public String getLanguage() {
		return language;
	}

	public String getIso_code()
	{
		return iso_code;
	}

	public int getIcon() {
		return icon;
	}
	
	@Override
	public String toString() 
	{
		return "LanguageBean [language=" + language + ", iso_code="
				+ iso_code + ", icon=" + icon + "]";
	}
}
