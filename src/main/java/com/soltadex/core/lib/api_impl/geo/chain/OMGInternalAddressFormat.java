/*
 * Mutable value holding a formatted address, its coordinates, a language code and the provider
 * label. The default constructor leaves the address as "" and everything else null. getLanguage
 * and setLanguage read and write the isoCode field, and toString prints the coordinates or the
 * word "null".
 */
package com.soltadex.core.lib.api_impl.geo.chain;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

public class OMGInternalAddressFormat {

    private String address = "";
    private SimpleLocation coord = null;
    private String isoCode = null;
    private String provider = null;

    public OMGInternalAddressFormat() {
    }

    public OMGInternalAddressFormat(final String address, final SimpleLocation coordinates, final String isoCode, final String provider) {
	super();
	this.address = address;
	this.coord = coordinates;
	this.isoCode = isoCode;
	this.provider = provider;
    }

    /**
     * Wraps the raw coordinates in a new SimpleLocation and delegates to the main constructor.
     */
    public OMGInternalAddressFormat(final String address, final double latitude, final double longitude, final String isoCode,
		    final String provider) {
	this(address, new SimpleLocation(latitude, longitude), isoCode, provider);
    }

    public String getAddress() {
	return address;
    }

    public void setAddress(final String address) {
	this.address = address;
    }

    public SimpleLocation getCoord() {
	return coord;
    }

    public void setCoord(final SimpleLocation coord) {
	this.coord = coord;
    }

    public String getLanguage() {
	return isoCode;
    }

    public void setLanguage(String language) {
	this.isoCode = language;
    }

    public String getProvider() {
	return provider;
    }

    public void setProvider(final String provider) {
	this.provider = provider;
    }

    @Override
    public String toString() {
	// The coordinates are shown as "lat: … lng: …", or as "null" when unset.
	return "OMGInternalAddressFormat [address=" + address + ", coord=" + (coord == null ? "null" : " lat: " + coord.getLatitude() + " lng: " + coord.getLongitude()) + ", isocode = " + isoCode + ", provider = " + provider + "]";
    }

}
