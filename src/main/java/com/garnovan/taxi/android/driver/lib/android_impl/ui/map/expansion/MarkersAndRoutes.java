/*
 * String constants whose values equal their own names, available as ids for the markers and routes
 * that MapManager stores under caller-chosen string keys.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion;

public class MarkersAndRoutes {

    public static final String ROUTE_ORDER = "ROUTE_ORDER";
    public static final String ROUTE_ORDER_ARRIVAL = "ROUTE_ORDER_ARRIVAL";

    public static final String MARKER_DRIVER_POSITION = "MARKER_DRIVER_POSITION";
    public static final String MARKER_ORDER_START = "MARKER_ORDER_START";
    public static final String MARKER_ORDER_END = "MARKER_ORDER_END";

    public static final String MARKER_TAXI_ORDER_ACCEPT = "MARKER_TAXI_ORDER_ACCEPT";

    public static final String MARKER_RESOLVE_ADDRESS = "MARKER_RESOLVE_ADDRESS";

}
