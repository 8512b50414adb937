/*
 * Base for concrete location sources that pass fixes and errors up to the owning Locator. Both are
 * dropped while locator is null, and setLocator can replace or detach it.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

import android.location.Location;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

abstract class AbstractLocatorProvider implements ILocator {

	protected Locator locator = null;

	public AbstractLocatorProvider(Locator locator) {
		this.locator = locator;
	}

	public void setLocator(Locator locator) {
		this.locator = locator;
	}

	protected void onNewLocation(Location location) {
		if (locator != null) {
			locator.onNewLocation(location);
		}
	}

	protected void onError(EnumLocationProvider provider) {
		if (locator != null) {
			locator.onError(provider);
		}
	}

	@Override
	public long distanceToMeInMeters(SimpleLocation loc) {
		// not implemented here
		return 0;
	}


}
