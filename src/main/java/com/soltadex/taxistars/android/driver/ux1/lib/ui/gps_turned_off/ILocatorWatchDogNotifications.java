/*
 * Callback pair reporting when location quality turns poor and when it recovers.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.gps_turned_off;

public interface ILocatorWatchDogNotifications
{
	void onPoorLocator();
	void onGoodLocator();
}
