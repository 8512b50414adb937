package com.garnovan.taxi.android.lib.map;

/**
 * Told when the map center moves.
 */
public interface MapNavigationListener {
    /**
     * @param center      the new center, or null when the component does not know it yet
     * @param eventSource who moved the map: 10 for the user's gesture, else the caller's source
     * @param eventType   20 when the move starts, 22 when it ends, 23 when it is cancelled
     */
    public void onMapCenterChanging(MapLatLng center, int eventSource, int eventType);
}
