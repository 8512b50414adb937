/*
 * A map abstraction covering camera control, routes, markers, polygons, zone overlays, listeners,
 * host lifecycle and placement into a parent view. Routes are addressed by a string id, markers by
 * their title and polygons by a label. Callers use those same keys to update, test and remove what
 * they added. The methods take both Google LatLng values and the project's location types.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.mapboxsdk.overlay.PolygonsItemizedIconOverlay;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.taxi.android.lib.map.IMapLongPressListener;
import com.garnovan.taxi.android.lib.map.MapNavigationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IMapManager {

    void addMapLongPressListener(IMapLongPressListener listener);

    void removeMapLongPressListener(IMapLongPressListener listener);

    /**
     * Takes two locations, the previous and the new one, for the camera to frame.
     */
    void twoPointCameraCenter(SimpleLocation oldLocation, SimpleLocation newLocation);

    void centerRoute(List<LatLng> points);

    void center(List<LatLng> points);

    /**
     * The padding parameters run in the same order as the view padding: left, top, right, bottom.
     */
    void center(List<LatLng> points, int padLef, int padTop, int padRight, int padBottom);

    boolean isMapRotationEnabled();

    void enableMapRotation();

    void disableMapRotation();

    void centerCameraPosition(LatLng latLng);

    /**
     * The id given here is the key used later by removeRoute and isRouteExist.
     */
    void addRoute(ArrayList<SimpleLocation> geopoints, String id, int padding);

    void addPolygonsCenters(PolygonsItemizedIconOverlay polygonOverlay);

    void removePolygonsCenters();

    void addPolygonsData(PolygonDataOverlay polygonOverlay);

    void removePolygonsData(PolygonDataOverlay polygonOverlay);

    void removeAllRoutes();

    void removeRoute(String... id);

    /**
     * The title is the marker's key for updateMarkerPosition, changeMarkerIcon, removeMarkers and
     * isMarkerExist.
     */
    void addMarker(String title, LatLng location);

    void updateMarkerPosition(String title, LatLng location);

    void changeMarkerIcon(String title, Integer iconResId);

    void changeMarkerIcon(String title, Bitmap bitmap);

    void removeMarkers(String... mTitles);

    /**
     * Receives a map of ids to positions together with a list of ids.
     */
    void showMarkers(HashMap<String, LatLng> markers, String... ids);

    void removeAllMarkers();

    void clearMapOverlays();

    float getCurrentZoom();

    void setCurrentZoom(float zoom);

    void zoomOut();

    void zoomIn();

    /**
     * onPause, onDestroy and onResume take no arguments and are meant to be called from the host's
     * matching lifecycle callbacks.
     */
    void onPause();

    void onDestroy();

    void onResume();

    boolean isRouteExist(String id);

    boolean isMarkerExist(String idMarker);

    void setMapNavigationListener(MapNavigationListener mapNavigationListener);

    void addMapMoveListener(OnMapMoveListener onMapMoveListener);

    void removeMapMoveListener(OnMapMoveListener onMapMoveListener);

    void onBearing(float bearing);

    void addPolygon(String label, List<LocationBean> polygon);

    void removePolygon(String label);

    void placeInHolder(ViewGroup holder);

    /**
     * The index selects where in the holder's child list the map view goes.
     */
    void placeInHolder(ViewGroup holder, int index);
}
