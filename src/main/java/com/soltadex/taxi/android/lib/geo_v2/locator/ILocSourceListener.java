/*
 * Callback contract for receiving new location beans and bearing values.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator;

import com.soltadex.core.lib.LocSourceBean;

public interface ILocSourceListener
{
	void onNewLocSourceBean(LocSourceBean locSourceBean);
	void onNewBearing(float f);
}
