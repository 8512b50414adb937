/*
 * Callback that receives the newly chosen language after the driver picks one.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.languages;

public interface ILanguageChanged 
{
	public void languageChanged(LanguageBean newLanguage);
}
