/*
 * Reverse-geocodes a coordinate into a single address line with the platform Geocoder, acting as
 * one link of a GeocoderChain that receives the injected formatter and cacher. getAddress first
 * compares the point with the last result it produced. If the two lie within MAX_DISTANCE of each
 * other as measured by Common.gps2m, that result is returned again with no lookup. Otherwise the
 * first address found is wrapped with the query coordinates, language and provider tag, and kept
 * for the next comparison. Forward lookup by address text always returns null.
 */
package com.soltadex.core.lib.android_impl.geo.chain;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.inject.Inject;
import com.soltadex.core.lib.api_impl.geo.Common;
import com.soltadex.core.lib.api_impl.geo.IAddressCacher;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.IGeoFormater;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AndroidGeocoderResolver extends GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> {

	/**
	 * Radius, in whatever unit Common.gps2m returns, inside which a new point reuses lastResolved
	 * instead of querying the Geocoder.
	 */
	private static final double MAX_DISTANCE = 25;

	private Context mContext = null;
	/**
	 * Single remembered result shared by getAddress and checkIsLastAddressEquals, replaced after
	 * each completed lookup.
	 */
	private OMGInternalAddressFormat lastResolved = null;

	@Inject
	public AndroidGeocoderResolver(Context context, IGeoFormater<OMGInternalAddressFormat, OMGInternalAddressFormat[]> formater, IAddressCacher cacher) {
		super(formater, cacher);
		mContext = context;
		// Tag stored in every address this resolver builds.
		provider = "ANDROID";
	}

	@Override
	protected OMGInternalAddressFormat[] getCoordinates(String address, String region) {
		// not implemented
		return null;
	}

	@Override
	protected OMGInternalAddressFormat getAddress(double lat, double lon, String language) {
		SimpleLocation currentLocation = new SimpleLocation(lat, lon);
		OMGInternalAddressFormat addr = checkIsLastAddressEquals(currentLocation);
		if (addr == null) {
			try {

				Geocoder geocoder = new Geocoder(mContext, new Locale(language));
				// Asks for at most one result, so only the first address, and only its first line,
				// is ever used.
				List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
				if (addresses != null && addresses.size() > 0) {
					lastResolved = new OMGInternalAddressFormat(addresses.get(0).getAddressLine(0), lat, lon, language, provider);
				} else {
					// Clearing on an empty answer means the next nearby point queries the Geocoder
					// again instead of reusing an older address.
					lastResolved = null;
				}
				return lastResolved;
			} catch (IOException e) {
			} catch (Throwable e) {
				GuiceIngector.getLogger().logExceptions(e);
			}
			// An IOException is dropped without logging and any other Throwable is logged. In both
			// cases lastResolved keeps its earlier value.
			return null;

		} else {
			return addr;
		}
	}

	private OMGInternalAddressFormat checkIsLastAddressEquals(SimpleLocation currentLocation) {
		if (lastResolved == null) {
			return null;
		}
		// Example: a gps2m result of 30 exceeds 25 and forces a new lookup, while 10 reuses the
		// old address, which still carries the coordinates of the earlier query rather than the
		// new ones.
		double distance = Common.gps2m(currentLocation.latitude, currentLocation.longitude, lastResolved.getCoord().getLatitude(),
				lastResolved.getCoord().getLongitude());
		if (distance > MAX_DISTANCE) {
			return null;
		}
		return lastResolved;
	}

}
