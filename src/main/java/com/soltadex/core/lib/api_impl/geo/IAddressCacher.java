package com.soltadex.core.lib.api_impl.geo;

/*
* Defines an interface for a CacheContainer to manage addresses
*/
public interface IAddressCacher {
    /**
     * Entries are keyed by coordinates and a location name, so either resolve direction can be
     * looked up.
     */
    void put(double latitude, double longitude, String locationName, Object object);
    Object get(double latitude, double longitude, String address);
    <T> T get(double latitude, double longitude, String address, Class<T> t);
}
