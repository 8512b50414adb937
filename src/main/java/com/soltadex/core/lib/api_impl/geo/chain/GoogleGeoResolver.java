/*
 * Implements the chain link that asks the Google geocoding service. Each lookup builds a
 * GeocoderRequest carrying the language code, fetches raw JSON through a shared static Geocoder,
 * and parses it with Gson into a GeocodeResponse. The response is then passed to the formater
 * together with the "GOOGLE" provider label. A blank reply or a parse failure gives a null
 * response, and the formater decides what that becomes; a null from the formater sends the chain
 * on to the next link.
 */
package com.soltadex.core.lib.api_impl.geo.chain;

import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderRequest;
import com.google.code.geocoder.model.LatLng;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.inject.Inject;
import com.soltadex.core.lib.api_impl.geo.IAddressCacher;
import com.soltadex.core.lib.api_impl.geo.resolvers.google.Geocoder;
import com.soltadex.core.lib.api_impl.geo.resolvers.google.GeocoderRequestBuilder;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.GoogleToSolar;

public final class GoogleGeoResolver<ReturnTypeFromCoordinates, ReturnTypeFromAddress> extends
		GeocoderChain<ReturnTypeFromCoordinates, ReturnTypeFromAddress> {

	protected static final Geocoder geocoder = new Geocoder();

	/**
	 * The naming policy maps JSON keys such as formatted_address onto Java fields such as
	 * formattedAddress.
	 */
	private static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

	@Inject
	public GoogleGeoResolver(IGeoFormater<ReturnTypeFromCoordinates, ReturnTypeFromAddress> pFormater, IAddressCacher pAddressCacher) {
		super(pFormater, pAddressCacher);
		// The label is passed to every formater call, so each result records the service that
		// produced it.
		provider = "GOOGLE";
	}

	@Override
	protected ReturnTypeFromAddress getCoordinates(String address, String isoCode) {
		GoogleToSolar gts = new GoogleToSolar();
		gts.setIsoCode(isoCode);
		gts.setSearchedAddress(address);
		GeocoderRequest geocoderRequest = new GeocoderRequestBuilder().setAddress(address).setLanguage(isoCode).getGeocoderRequest();
		return mFormater.formatFromAddress(getResponce(geocoderRequest), provider);
	}

	@Override
	protected ReturnTypeFromCoordinates getAddress(double latitude, double longitude, String isoCode) {
		// Coordinates are sent as their plain double text, so 48.1 becomes "48.1".
		LatLng latLng = new LatLng("" + latitude, "" + longitude);
		GeocoderRequest geocoderRequest = new GeocoderRequestBuilder().setLanguage(isoCode).setLocation(latLng).getGeocoderRequest();

		// The formater receives null when nothing could be fetched or parsed, and must handle that
		// case.
		return mFormater.formatFromCoordinates(getResponce(geocoderRequest), latitude, longitude, isoCode, provider);
	}

	private GeocodeResponse getResponce(GeocoderRequest geocoderRequest) {
		GeocodeResponse response = null;
		String jsonResponce = geocoder.geocode(geocoderRequest);
		// An empty or whitespace-only reply returns null without being logged or parsed.
		if (jsonResponce == null || "".equals(jsonResponce.trim())) {
			return null;
		}
		try {
			// The raw JSON is logged before parsing, so malformed text is still recorded. A parse
			// exception is then logged and null is returned.
			GuiceIngector.getLogger().logExternalReverseGeoCoding(jsonResponce);
			response = gson.fromJson(jsonResponce, GeocodeResponse.class);
		} catch (Exception e) {
			GuiceIngector.getLogger().logExceptions(e);
		}
		return response;
	}

}
