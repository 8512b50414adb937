package com.garnovan.taxi.android.lib.map;

/**
 * Handle of a route polyline the map component created.
 */
public class MapRoute {
}
