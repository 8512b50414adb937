/*
 * Locator contract for a location source. A listener is registered for pushed updates, and start
 * and stop bracket the working period. The current bean, GPS health record, debug text and simple
 * location can be polled.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator;

import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.LocSourceGPSHealth;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

public interface ILocSourceProvider extends ILocator
{
	void setLocSourceBeanProviderListener(ILocSourceListener eventsListener);

	/**
	 * Start this provider
	 */
	@Override
	void start();

	/**
	 * Stop this provider from working
	 */
	@Override
	void stop();
	
	@Override
	public LocSourceBean getLocSourceBean();

	public LocSourceGPSHealth getLocSourceGPSHealth();

	public String getLocSourceDebugInfo();
	
	@Override
	public SimpleLocation getSimpleLocation(); // returns a simple location
}
