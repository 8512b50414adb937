package com.soltadex.core.lib.android_impl.geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.geo.IGeoTool;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.POIBean;

import java.util.List;

/**
 * Reverse-geocodes through the platform Geocoder: the first address line of the best match, or
 * null when there is none or the lookup fails.
 */
public class AndroidGeoTool implements IGeoTool {

	private final Context mContext;

	@Inject
	public AndroidGeoTool(Context context) {
		mContext = context;
	}

	/**
	 * Gives the address string; this tool reports no positions, so the flag changes nothing.
	 */
	@Override
	public Object resolveAddress(SimpleLocation location, boolean alsoReportAsPositioning) {
		return resolveAddressAsString(location);
	}

	/**
	 * Fills the POI's address from its location.
	 */
	@Override
	public void resolveAddress(POIBean poi) {
		if (poi != null && poi.getLocation() != null) {
			poi.setAddress(resolveAddressAsString(new SimpleLocation(poi.getLocation().getLatitude(), poi.getLocation().getLongitude())));
		}
	}

	@Override
	public String resolveAddressAsString(SimpleLocation location) {
		if (location == null || !Geocoder.isPresent()) {
			return null;
		}
		try {
			List<Address> addresses = new Geocoder(mContext).getFromLocation(location.latitude, location.longitude, 1);
			return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
		} catch (Exception e) {
			GuiceIngector.getLogger().logExceptions(e);
			return null;
		}
	}

	@Override
	public String resolveAddressAsStringReportPosition(SimpleLocation location) {
		return resolveAddressAsString(location);
	}
}
