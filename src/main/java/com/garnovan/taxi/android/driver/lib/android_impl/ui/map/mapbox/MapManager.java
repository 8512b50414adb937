/*
 * Singleton Mapbox map manager that keeps markers, routes and polygons in synchronized maps keyed
 * by caller-chosen string ids and mirrors each add and remove on the map component. Adding under
 * an id already in use builds the new object, stores it, and then takes the earlier one off the
 * map. Camera methods convert Google LatLng and SimpleLocation coordinates into MapLatLng before
 * handing them to the component. Polygon center and polygon data overlays go to the underlying map
 * view directly; only the latest center overlay is kept in a field. The map rotation methods only
 * set and read a boolean field.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.mapbox;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.mapbox.mapboxsdk.overlay.PolygonOverlay;
import com.mapbox.mapboxsdk.overlay.PolygonsItemizedIconOverlay;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.PolygonDataOverlay;
import com.garnovan.taxi.android.lib.map.IMapLongPressListener;
import com.garnovan.taxi.android.lib.map.MapLatLng;
import com.garnovan.taxi.android.lib.map.MapMarker;
import com.garnovan.taxi.android.lib.map.MapNavigationListener;
import com.garnovan.taxi.android.lib.map.MapRoute;
import com.garnovan.taxi.android.lib.map.MapRouteOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Singleton
public class MapManager extends AbstractMapManager {
    private static Context ctx;

    /**
     * Each map goes from id to the object currently shown for that id.
     */
    private Map<String, MapMarker> markers = Collections.synchronizedMap(new HashMap<String, MapMarker>());
    private Map<String, MapRoute> routes = Collections.synchronizedMap(new HashMap<String, MapRoute>());

    private Map<String,PolygonOverlay> polygons = Collections.synchronizedMap(new HashMap<String, PolygonOverlay>());

    private boolean isAccelerometerEnabled = false;


    private PolygonsItemizedIconOverlay overlay;

    /**
     * Default of 10, replaced in the constructor by the route_width dimension in pixels; addRoute
     * truncates it to int, so 10.7 draws as 10.
     */
    private float route_witdh = 10;

    /**
     * Filled by Guice field injection, which runs after the constructor, so the constructor always
     * sees the initializer value false; the getter below turns a null into false.
     */
    @Inject
    @Named("CONFIG_MAP_AUTO_ROTATED")
    private Boolean isMapAutoRotated = false;

    public Boolean isMapAutoRotated(){

        return isMapAutoRotated==null?false:isMapAutoRotated;
    }


    @Inject
    public MapManager(Context context) {
        super(context);
        ctx = context;
        // Sets only the rotation flag; the component's own rotation was turned off in the
        // superclass constructor and this call does not change it.
        enableMapRotation();
        route_witdh = ctx.getResources().getDimension(R.dimen.route_width);
    }

    @Override
    public void clearMapOverlays() {
        // Empties the marker and route maps after the component drops its overlays; the polygon
        // map and the stored center overlay are not reset here.
        mapComponent.removeAllOverlays();
        markers.clear();
        routes.clear();
    }

    @Override
    public void addMarker(String id, LatLng position) {
        if (position == null || id == null)
            return;
        MapMarker marker = mapComponent.createMarker(new MapLatLng(position.latitude, position.longitude), null);
        // If the id is already in use, the entry is replaced and the earlier marker is taken off
        // the map.
        MapMarker oldMarker = markers.put(id, marker);
        if (oldMarker != null) {
            this.mapComponent.removeMarker(oldMarker);
        }
    }

    @Override
    public void showMarkers(HashMap<String, LatLng> ALL_MARKERS, String... markersId) {
        // Everything currently shown is removed first, including routes, so only the listed
        // markers remain. Example: ALL_MARKERS holds A and B, ids are A and C: afterwards only A
        // is on the map and C is skipped because it has no position.
        removeAllMarkers();
        removeAllRoutes();
        String[] markersIds = markersId.clone();
        for (int i = 0; i < markersIds.length; i++) {
            if (ALL_MARKERS.containsKey(markersIds[i])) {
                addMarker(markersIds[i], ALL_MARKERS.get(markersIds[i]));
            }
        }
    }

    @Override
    public void removeAllMarkers() {
        // Each stored marker is taken off the component before the map is emptied in one step.
        if (markers.size() > 0) {
            Iterator<String> keySetIterator = markers.keySet().iterator();

            while (keySetIterator.hasNext()) {
                String key = keySetIterator.next();
                MapMarker marker = markers.get(key);
                if (marker != null) {
                    this.mapComponent.removeMarker(marker);
                }
            }
            markers.clear();
        }
    }

    @Override
    public void removeAllRoutes() {
        // Same pattern as removeAllMarkers: remove each route from the component, then clear the
        // map.
        if (routes.size() > 0) {
            Iterator<String> keySetIterator = routes.keySet().iterator();

            while (keySetIterator.hasNext()) {
                String key = keySetIterator.next();
                MapRoute route = routes.get(key);
                if (route != null) {
                    this.mapComponent.removeRoute(route);
                }
            }

            routes.clear();
        }
    }

    @Override
    public void removeMarkers(String... markersId) {
        String[] markersIds = markersId.clone();
        // keySet is a live view, so once an id is removed later checks see it gone; a repeated id
        // in the arguments is therefore removed only once, and unknown ids are ignored.
        Set<String> keys = this.markers.keySet();
        for (int i = 0; i < markersIds.length; i++) {
            if (keys.contains(markersIds[i])) {
                MapMarker marker = markers.get(markersIds[i]);
                this.markers.remove(markersIds[i]);
                this.mapComponent.removeMarker(marker);
            }
        }
    }

    @Override
    public void addRoute(ArrayList<SimpleLocation> points, String id, int color) {
        if (points == null)
            return;
        // Each SimpleLocation becomes a MapLatLng in the same order, which is the order the route
        // line follows.
        ArrayList<MapLatLng> googleLst = new ArrayList<MapLatLng>();
        for (int j = 0; j < points.size(); j++) {
            googleLst.add(new MapLatLng(points.get(j).latitude, points.get(j).longitude));
        }
        MapRouteOptions options = new MapRouteOptions(googleLst, (int) route_witdh, color);
        MapRoute route = this.mapComponent.createRoute(options);
        // As with markers, the displaced route for this id is removed only after the new one is
        // created.
        MapRoute oldRoute = routes.put(id, route);
        if (oldRoute != null) {
            this.mapComponent.removeRoute(oldRoute);
        }
    }

    @Override
    public void removeRoute(String... routesId) {
        String[] markersIds = routesId.clone();
        Set<String> keys = this.routes.keySet();
        for (int i = 0; i < markersIds.length; i++) {
            if (keys.contains(markersIds[i])) {
                MapRoute route = routes.get(markersIds[i]);
                this.routes.remove(markersIds[i]);
                this.mapComponent.removeRoute(route);
            }
        }
    }

    @Override
    public void updateMarkerPosition(String markerId, LatLng position) {
        if (markerId == null || position == null)
            return;
        // Unknown ids are ignored, so moving a marker needs an earlier addMarker with the same id.
        if (!this.markers.keySet().contains(markerId)) {
            return;
        }
        MapMarker marker = this.markers.get(markerId);
        this.mapComponent.updateMarkerPosition(marker, new MapLatLng(position.latitude, position.longitude));
    }

    @Override
    public void changeMarkerIcon(String markerId, Integer iconRes) {
        if (markerId == null || iconRes == null)
            return;
        if (!this.markers.keySet().contains(markerId)) {
            return;
        }
        MapMarker marker = this.markers.get(markerId);
        this.mapComponent.updateMarkerIcon(marker, iconRes.intValue());
    }

    @Override
    public void changeMarkerIcon(String markerId, Bitmap icon) {
        if (markerId == null || icon == null)
            return;
        if (!this.markers.keySet().contains(markerId)) {
            return;
        }
        MapMarker marker = this.markers.get(markerId);
        this.mapComponent.updateMarkerIcon(marker, icon);
    }

    @Override
    public void centerCameraPosition(LatLng position) {
        if (position == null)
            return;
        // Always animates to zoom level 16, regardless of the current zoom.
        this.mapComponent.animateTo(new MapLatLng(position.latitude, position.longitude), 16f);
    }

    @Override
    public void zoomIn() {
        this.mapComponent.zoomIn();
    }

    @Override
    public void zoomOut() {
        this.mapComponent.zoomOut();
    }

    @Override
    public void setCurrentZoom(float zoom) {
        this.mapComponent.setZoomLevel(zoom);
    }

    @Override
    public float getCurrentZoom() {
        return this.mapComponent.getZoomLevel();
    }

    @Override
    public boolean isMarkerExist(String markerId) {
        // True only when the id maps to a non-null marker; a null id simply yields false.
        return this.markers.get(markerId) != null;
    }

    @Override
    public boolean isRouteExist(String routeId) {
        return this.routes.get(routeId) != null;
    }

    @Override
    public void twoPointCameraCenter(SimpleLocation startPoint, SimpleLocation endPoint) {
        if (startPoint == null || endPoint == null)
            return;
        // Uses 50 in the four slots that center() fills with left, top, right and bottom, and 0
        // where center() passes the map view's width and height.
        this.mapComponent.zoomToSpan(new MapLatLng(startPoint.latitude, startPoint.longitude), new MapLatLng(endPoint.latitude, endPoint.longitude), 50, 50, 50, 50, 0, 0);
    }

    @Override
    public void centerRoute(List<LatLng> points) {
        center(points);
    }

    @Override
    public void center(List<LatLng> points) {
        center(points, 100, 100, 100, 100);

    }

    @Override
    public void center(List<LatLng> points, int left, int top, int right, int bottom) {
        // A null list or one with fewer than two points leaves the camera unchanged.
        if (points == null || points.size() <= 1)
            return;
        // The view's width and height are read at call time; before the view has been laid out,
        // Android reports both as 0.
        this.mapComponent.zoomToSpan(convertTo(points), left, top, right, bottom
                , this.mapComponent.getView().getWidth(), this.mapComponent.getView().getHeight());

    }

    private List<MapLatLng> convertTo(List<LatLng> googlePoints) {
        List<MapLatLng> mapPoints = new ArrayList<MapLatLng>();
        // A null list gives an empty list, and a null entry becomes a null MapLatLng in the same
        // position.
        if (googlePoints == null)
            return mapPoints;
        for (int i = 0; i < googlePoints.size(); i++) {
            mapPoints.add(convertTo(googlePoints.get(i)));

        }
        return mapPoints;
    }

    private MapLatLng convertTo(LatLng googlePoint) {
        return googlePoint != null ? new MapLatLng(googlePoint.latitude, googlePoint.longitude) : null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void enableMapRotation() {
        this.isAccelerometerEnabled = true;
    }

    @Override
    public void disableMapRotation() {
        this.isAccelerometerEnabled = false;
    }

    @Override
    public boolean isMapRotationEnabled() {
        return this.isAccelerometerEnabled;
    }

    @Override
    public void addMapLongPressListener(IMapLongPressListener mapLongPressListener) {
        this.mapComponent.addMapLongPressListener(mapLongPressListener);
    }

    @Override
    public void removeMapLongPressListener(IMapLongPressListener mapLongPressListener) {
        this.mapComponent.removeMapLongPressListener(mapLongPressListener);
    }

    @Override
    public void setMapNavigationListener(MapNavigationListener mapNavigationListener) {
        this.mapComponent.setMapNavigationListener(mapNavigationListener);
    }

    @Override
    public void addPolygon(String idPolygon, List<LocationBean> lstLocation) {
        // A polygon already stored under this id is dropped from the overlays before its
        // replacement is built.
        PolygonOverlay ovPolygon = polygons.get(idPolygon);
        if (ovPolygon != null) {
            this.mapComponent.getMapView().getOverlays().remove(ovPolygon);
        }

        ovPolygon = new PolygonOverlay();
        ArrayList<com.mapbox.mapboxsdk.geometry.LatLng> lstLatLng = new ArrayList<>();

        // lstLocation must hold at least one point, since the ring is closed with get(0) below.
        // Example: points A, B, C become the ring A, B, C, A.
        for (int i = 0; i < lstLocation.size(); i++) {
            lstLatLng.add(new com.mapbox.mapboxsdk.geometry.LatLng(lstLocation.get(i).getLatitude(), lstLocation.get(i).getLongitude()));
        }
        // close the ring with the first point
        lstLatLng.add(new com.mapbox.mapboxsdk.geometry.LatLng(lstLocation.get(0).getLatitude(), lstLocation.get(0).getLongitude()));

        ovPolygon.addPoints(lstLatLng);
        polygons.put(idPolygon, ovPolygon);
        this.mapComponent.getMapView().addOverlay(ovPolygon);

    }

    @Override
    public void removePolygon(String idPolygon) {
        // Unknown ids are ignored; a found polygon is removed from both the map view and the id
        // map.
        PolygonOverlay ovPolygon = polygons.get(idPolygon);
        if (ovPolygon != null) {
            this.mapComponent.getMapView().removeOverlay(ovPolygon);
            polygons.remove(idPolygon);
        }

    }

    @Override
    public void addPolygonsCenters(PolygonsItemizedIconOverlay poliItemized) {

        if (poliItemized != null) {
            // A null argument is ignored; otherwise the field keeps only this latest overlay,
            // which is the one removePolygonsCenters takes off.
            this.overlay = poliItemized;
            this.mapComponent.getMapView().addItemizedOverlay(this.overlay);
        }

    }

    @Override
    public void removePolygonsCenters() {
        if (overlay != null)
            this.mapComponent.getMapView().removeOverlay(overlay);
    }

    @Override
    public void addPolygonsData(PolygonDataOverlay polyDataOverlay) {
        // The overlay is not tracked here, so the caller must keep its reference to pass to
        // removePolygonsData.
        this.mapComponent.getMapView().addItemizedOverlay(polyDataOverlay);
    }

    @Override
    public void removePolygonsData(PolygonDataOverlay polyDataOverlay) {
        this.mapComponent.getMapView().removeOverlay(polyDataOverlay);
    }
}
