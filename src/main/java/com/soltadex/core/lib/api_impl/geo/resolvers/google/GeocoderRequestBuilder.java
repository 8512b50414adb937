package com.soltadex.core.lib.api_impl.geo.resolvers.google;

/**
 * Builds the GeocoderRequest that Geocoder sends; the served geocoder-java builder does the work.
 */
public class GeocoderRequestBuilder extends com.google.code.geocoder.GeocoderRequestBuilder {
}
