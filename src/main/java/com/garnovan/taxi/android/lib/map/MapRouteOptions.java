/*
 * Carries the points, stroke width and color for one route; the constructor stores the point list
 * as given, without copying it.
 */
package com.garnovan.taxi.android.lib.map;

import java.util.ArrayList;

public class MapRouteOptions {
    public final ArrayList<MapLatLng> points;
    public final int width;
    public final int color;

    public MapRouteOptions(ArrayList<MapLatLng> points, int width, int color) {
        this.points = points;
        this.width = width;
        this.color = color;
    }
}
