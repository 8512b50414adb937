/*
 * Turns geocoder output into OMGInternalAddressFormat values. A reverse lookup gives one entry,
 * preferring a rooftop-precise Google result. A forward lookup gives an array built from MSolrBean
 * records. The Google forward overload always returns null, so in the chain a Google link never
 * answers an address lookup and the next link is tried.
 */
package com.soltadex.core.lib.api_impl.geo.chain;

import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderLocationType;
import com.google.code.geocoder.model.GeocoderResult;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.services.mappmodel.MSolrBean;

import java.util.ArrayList;
import java.util.List;

public class OMGGeoFormater implements IGeoFormater<OMGInternalAddressFormat, OMGInternalAddressFormat[]> {

    /**
     * ROOFTOP is the most precise location type Google reports.
     */
    private static final GeocoderLocationType COMPONENT_YO_UPLOAD_PRECISION = GeocoderLocationType.ROOFTOP;

    @Override
    public OMGInternalAddressFormat formatFromCoordinates(MSolrBean pMSolrBean, double latitude, double longitude, String isoCode,
	    String provider) {
	// A null bean gives null, which the chain reads as no answer.
	if (pMSolrBean != null) {

	    return new OMGInternalAddressFormat(pMSolrBean.getFormattedAddressShort(), latitude, longitude, isoCode, provider);
	}
	return null;
    }

    @Override
    public OMGInternalAddressFormat formatFromCoordinates(GeocodeResponse pGeocodeResponse, double latitude, double longitude, String isoCode,
	    String provider) {
	if (pGeocodeResponse != null) {
	    List<GeocoderResult> results = pGeocodeResponse.getResults();
	    // The first rooftop result in response order wins, and its text is paired with the queried
	    // coordinates rather than the result's own.
	    for (GeocoderResult result : results) {
		if (result.getGeometry().getLocationType() == COMPONENT_YO_UPLOAD_PRECISION) {
		    return new OMGInternalAddressFormat(result.getFormattedAddress(), latitude, longitude, isoCode, provider);
		}
	    }

	    // no rooftop-precise result: fall back to the first one
	    for (GeocoderResult result : results) {
		return new OMGInternalAddressFormat(result.getFormattedAddress(), latitude, longitude, isoCode, provider);
	    }
	}
	return null;
    }

    @Override
    public OMGInternalAddressFormat[] formatFromAddress(GeocodeResponse pGeocodeResponse, String provider) {
	// Always null, which makes the chain move to its next link.
	return null;
    }

    @Override
    public OMGInternalAddressFormat[] formatFromAddress(MSolrBean[] pmSolrBeanArr, String provider) {
	if (pmSolrBeanArr != null) {
	    List<OMGInternalAddressFormat> list = new ArrayList<OMGInternalAddressFormat>();
	    for (MSolrBean mSolrBean : pmSolrBeanArr) {
		// Each bean maps in order to one entry carrying its own coordinates and an empty language.
		// An empty array yields an empty result array.
		list.add(new OMGInternalAddressFormat(mSolrBean.getFormattedAddressShort(), new SimpleLocation(mSolrBean.getLatitude(),
			mSolrBean.getLongitide()), "", provider));
	    }
	    return list.toArray(new OMGInternalAddressFormat[] {});
	}
	return null;
    }
}
