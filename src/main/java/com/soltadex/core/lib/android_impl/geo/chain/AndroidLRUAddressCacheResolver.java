/*
 * Chain link that answers reverse lookups only from the injected address cacher and returns null
 * for every forward lookup.
 */
package com.soltadex.core.lib.android_impl.geo.chain;

import com.google.inject.Inject;
import com.soltadex.core.lib.api_impl.geo.IAddressCacher;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.IGeoFormater;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;

public class AndroidLRUAddressCacheResolver extends GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> {

	@Inject
	public AndroidLRUAddressCacheResolver(IGeoFormater<OMGInternalAddressFormat, OMGInternalAddressFormat[]> formater, IAddressCacher cacher) {
		super(formater, cacher);
		provider = "ADDRESS CACHER";
	}

	@Override
	protected OMGInternalAddressFormat[] getCoordinates(String address, String region) {

		return null;
	}

	@Override
	protected OMGInternalAddressFormat getAddress(double lat, double lon, String lang) {
		// Uses the same latitude, longitude and language triple that put used. With
		// LRUAddressCacher, a miss or an entry of another type comes back as null.
		return mAddressCacher.get(lat, lon, lang, OMGInternalAddressFormat.class);
	}

}
