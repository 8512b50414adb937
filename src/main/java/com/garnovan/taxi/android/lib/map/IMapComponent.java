/*
 * Declares the map operations the app uses without binding callers to a map library: setup and
 * view access, camera control, conversion from screen pixels, navigation and long-press listeners,
 * and creation of markers and routes. Markers and routes come back as MapMarker and MapRoute
 * handles. Callers keep these handles and pass them back to update or remove what they stand for.
 * The Mapbox implementation throws when it is given a handle it does not hold.
 */
package com.garnovan.taxi.android.lib.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import java.util.List;

public interface IMapComponent {
    /**
     * Values for setMapMode; how each mode is applied is left to the implementing class.
     */
    public static final int MAP_MODE_USABLE = 0;
    public static final int MAP_MODE_HIDDEN = 1;
    public static final int MAP_MODE_DISABLED_KEYBOARD = 2;
    public static final int MAP_MODE_TEMP_DISABLED_STARTUP = 3;
    public static final int MAP_MODE_TEMP_MENU = 4;

    public void init(Bundle state);
    public View getView();//provide view for native containers
    public void updateTileSource();
    public void setMapMode(int mode);
    public boolean isMapReady();

    /**
     * Converts a pixel position on the map view into the geographic position shown there.
     */
    public MapLatLng fromScreenLocation(int screenX, int screenY);

    public void zoomIn();
    public void zoomOut();
    /**
     * In the Mapbox implementation this level is one below the library's own zoom:
     * setZoomLevel(15) sets Mapbox zoom 16, and getZoomLevel reports that as 15 again.
     */
    public void setZoomLevel(float zoom);
    public float getZoomLevel();

    public void moveTo(MapLatLng ll);
    public void animateTo(MapLatLng ll);
    public void animateTo(MapLatLng ll, float zoom);
    public void animateTo(MapLatLng ll, float zoom, int eventSource);
    public MapLatLng getMapCenter();
    /**
     * Fits the two corners into the control's width and height after keeping the four pixel
     * offsets free of content.
     */
    public void zoomToSpan(MapLatLng southWest, MapLatLng northEast, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, int controlWidth, int controlHeight);
    public void zoomToSpan(List<MapLatLng> list, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, int controlWidth, int controlHeight);
    public void resetVisibleBorders();
    public void setMapNavigationListener(MapNavigationListener listener);
    public void setSecondaryMapNavigationListener(MapNavigationListener listener);

    public void addMapLongPressListener(IMapLongPressListener listener);
    public void removeMapLongPressListener(IMapLongPressListener listener);

    public MapMarker createMarker(MapLatLng position, int iconDrawableId);
    public MapMarker createMarker(MapLatLng position, Bitmap bitmap);

    public void updateMarkerIcon(MapMarker marker, int iconDrawableId);
    public void updateMarkerIcon(MapMarker marker, Bitmap bitmap);
    public void updateMarkerPosition(MapMarker marker, MapLatLng position);
    public void updateMarkerVisibility(MapMarker marker, boolean isVisible);
    public void removeMarker(MapMarker marker);

    public MapRoute createRoute(MapRouteOptions mapRouteOptions);
    public void removeRoute(MapRoute route);
    public void removeAllOverlays();
}
