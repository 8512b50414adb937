/*
 * Names the location source reporting an error or connection to Locator.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

enum EnumLocationProvider {
	GOOGLE_PLAY_SERVICES, GPS_NETWORK_PROVIDER

}
