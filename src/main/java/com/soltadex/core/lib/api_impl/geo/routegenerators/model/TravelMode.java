package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

/**
 * Travel mode of a route request.
 *
 */
public enum TravelMode {
    BICYCLING, DRIVING, TRANSIT, WALKING
}
