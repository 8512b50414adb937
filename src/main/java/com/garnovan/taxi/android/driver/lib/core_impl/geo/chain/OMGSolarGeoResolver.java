/*
 * Geocoder chain step that does forward and reverse lookups through the driver service proxy and
 * passes the raw beans to the injected formatter tagged with the provider "SOLR". The injected
 * isFillAll flag is forwarded unchanged to both proxy calls.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.geo.chain;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api_impl.geo.IAddressCacher;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.IGeoFormater;
import com.garnovan.easytaxi.services.mappmodel.MSolrBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

public class OMGSolarGeoResolver<TReturnTypeFromCoordinates, TReturnTypeFromAddress> extends GeocoderChain<TReturnTypeFromCoordinates, TReturnTypeFromAddress> {

	protected DriverServiceProxy mProxy = null;

	/**
	 * is fill all
	 */
	private boolean isFillAll = false;

	@Inject
	public OMGSolarGeoResolver(final IGeoFormater<TReturnTypeFromCoordinates, TReturnTypeFromAddress> mFormater, final DriverServiceProxy proxy,
			final IAddressCacher addressCacher, @Named("GEO_CHAIN_SOLR_IS_FILL_ALL") final boolean isFillAll) {

		super(mFormater, addressCacher);

		// Fails at construction rather than on the first lookup.
		if (proxy == null) {
			throw new NullPointerException("proxy is null");
		}

		this.provider = "SOLR";

		mProxy = proxy;

		this.isFillAll = isFillAll;
	}

	@Override
	protected TReturnTypeFromAddress getCoordinates(final String address, String locale) {

		final MSolrBean[] beans = mProxy.proxyGeocoding(address, 10, locale, isFillAll);
		// A null or empty result returns null instead of calling the formatter.
		if (beans != null && beans.length > 0) {
			return mFormater.formatFromAddress(beans, provider);
		}

		return null;
	}

	@Override
	protected TReturnTypeFromCoordinates getAddress(final double latitude, final double longitude, final String locale) {

		final MSolrBean bean = mProxy.proxyReverseGeocoding(latitude, longitude, locale, isFillAll);

		// The bean goes to the formatter even when null, together with the requested coordinates
		// and locale.
		return mFormater.formatFromCoordinates(bean, latitude, longitude, locale, provider);
	}

}
