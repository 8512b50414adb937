/*
 * Enumerates the status values a directions response can carry in its status field.
 */
package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

/**
 * Status of a directions response.
 *
 */
public enum DirectionsStatus {
    INVALID_REQUEST,
    MAX_WAYPOINTS_EXCEEDED,
    NOT_FOUND, 
    OK,
    OVER_QUERY_LIMIT,
    REQUEST_DENIED,
    UNKNOWN_ERROR,
    ZERO_RESULTS;
}
