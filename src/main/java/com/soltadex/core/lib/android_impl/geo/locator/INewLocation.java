/*
 * Callback contract for handing over one new android Location fix.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

import android.location.Location;

public interface INewLocation {

	public void onNewLocation(Location location);
}
