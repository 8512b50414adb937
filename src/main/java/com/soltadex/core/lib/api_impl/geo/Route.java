/*
 * Holds a route's points together with its distance and duration. Each is kept both as a display
 * string and as a number in meters or seconds. Values are set once in the constructor and only
 * read afterward.
 */
package com.soltadex.core.lib.api_impl.geo;

import java.util.ArrayList;

public class Route {
    private ArrayList<SimpleLocation> _routeItems = new ArrayList<SimpleLocation>();
    private String _distance = null;
    private int _distanceInMeters = 0;
    private String _duration = null;
    private int _durationInSeconds = 0;


    public Route(ArrayList<SimpleLocation> routeItems, String distance, int distanceInMeters, String duration, int durationInSec) {
        super();
        // Replaces the initial empty list with the caller's list, which is kept without a copy.
        // The caller's later changes to that list therefore show in getRouteItems, and passing
        // null makes getRouteItems return null.
        _routeItems = routeItems;
        this._distance = distance;
        this._distanceInMeters = distanceInMeters;
        this._duration = duration;
        this._durationInSeconds = durationInSec;
    }

    public ArrayList<SimpleLocation> getRouteItems() {
        return _routeItems;
    }
    public String getDistance() {
        return _distance;
    }
    public int getDistanceInMeters() {
        return _distanceInMeters;
    }
    public String getDuration() {
        return _duration;
    }
    public int getDurationInSeconds() {
        return _durationInSeconds;
    }
}
