package com.garnovan.taxi.android.lib.map;

/**
 * Handle of a marker the map component created. The component keeps the map's own marker and
 * tells by isVisible whether it is on the map now.
 */
public class MapMarker {
    /**
     * A new marker is on the map.
     */
    public boolean isVisible = true;
}
