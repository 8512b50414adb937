/*
 * Converts geocoder output into the chain's two result types: a single reverse-lookup result and a
 * forward-lookup result. Each direction accepts either a Google GeocodeResponse or MSolrBean
 * records. A null return tells the chain to try its next link.
 */
package com.soltadex.core.lib.api_impl.geo.chain;

import com.google.code.geocoder.model.GeocodeResponse;
import com.garnovan.easytaxi.services.mappmodel.MSolrBean;

public interface IGeoFormater<ReturnTypeFromCoordinates, ReturnTypeFromAddress> {

    ReturnTypeFromCoordinates formatFromCoordinates(GeocodeResponse geocodeResponse, double latitude, double longitude, String isoCode,
	    String provider);

    ReturnTypeFromAddress formatFromAddress(GeocodeResponse geocodeResponse, String provider);

    ReturnTypeFromCoordinates formatFromCoordinates(MSolrBean mSolrBean, double latitude, double longitude, String isoCode,
	    String provider);

    ReturnTypeFromAddress formatFromAddress(MSolrBean[] pmSolrBeanArr, String provider);
}
