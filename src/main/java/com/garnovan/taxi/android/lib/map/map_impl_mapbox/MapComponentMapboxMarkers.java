/*
 * Keeps the Mapbox objects behind the MapMarker and MapRoute handles. Each create call builds a
 * Mapbox marker or path overlay, adds it to mapView and stores it in a map under a new handle.
 * Update and remove calls look the handle up and throw a RuntimeException when it is not there,
 * for example after it has already been removed. removeAllOverlays clears the map view but leaves
 * both handle maps as they are.
 */
package com.garnovan.taxi.android.lib.map.map_impl_mapbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Icon;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.overlay.Overlay;
import com.mapbox.mapboxsdk.overlay.PathOverlay;
import com.soltadex.core.lib.utils.L;
import com.garnovan.taxi.android.lib.map.MapLatLng;
import com.garnovan.taxi.android.lib.map.MapMarker;
import com.garnovan.taxi.android.lib.map.MapRoute;
import com.garnovan.taxi.android.lib.map.MapRouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapComponentMapboxMarkers extends MapComponentMapboxWrapper {
    /**
     * A handle's entry lasts from createMarker until removeMarker; hiding a marker does not remove
     * its entry.
     */
    private Map<MapMarker, Marker> markers;
    private Map<MapRoute, PathOverlay> polylines;

    public MapComponentMapboxMarkers(Context context) {
        super(context);
        this.markers = new HashMap<MapMarker, Marker>();
        this.polylines = new HashMap<MapRoute, PathOverlay>();
    }

    @Override
    public MapMarker createMarker(MapLatLng position, int iconDrawableId) {
        return createMarkerImpl(position, context.getResources().getDrawable(iconDrawableId));
    }

    @Override
    public MapMarker createMarker(MapLatLng position, Bitmap bitmap) {
        return createMarkerImpl(position, new BitmapDrawable(context.getResources(), bitmap));
    }

    private MapMarker createMarkerImpl(MapLatLng position, Drawable drawable) {
        //icon
        final Icon icon= new Icon(drawable);

        //center
        final LatLng pinPoint = new LatLng(position.latitude, position.longitude);

        //create marker
        Marker marker = new Marker(mapView, "", "", pinPoint);
        marker.setIcon(icon);
        marker.setAnchor(new PointF(0.5f, 2.0f));
        mapView.addMarker(marker);

        MapMarker m = new MapMarker();
        // The handle is the only key to this Mapbox marker, so callers must keep it to update or
        // remove the marker.
        markers.put(m, marker);
        return m;
    }

    @Override
    public void updateMarkerIcon(MapMarker marker, int iconDrawableId) {
        updateMarkerIconImpl(marker, context.getResources().getDrawable(iconDrawableId));
    }

    @Override
    public void updateMarkerIcon(MapMarker marker, Bitmap bitmap) {
        updateMarkerIconImpl(marker, new BitmapDrawable(context.getResources(), bitmap));
    }

    public void updateMarkerIconImpl(MapMarker marker, Drawable drawable) {
        Marker mapMarker = markers.get(marker);
        if (mapMarker == null) {
            L.warn("updateMarkerPosition - marker not found");
            throw new RuntimeException("updateMarkerPosition - marker not found");
        }
        // Puts a new icon on the same Mapbox marker object instead of creating a new marker.
        mapMarker.setIcon(new Icon(drawable));
    }

    @Override
    public void updateMarkerPosition(MapMarker marker, MapLatLng position) {
        Marker mapMarker = markers.get(marker);
        if (mapMarker == null) {
            L.warn("updateMarkerPosition - marker not found");
            throw new RuntimeException("updateMarkerPosition - marker not found");
        }
        // Moves the existing marker in place rather than adding it again.
        mapMarker.setPoint(new LatLng(position.latitude, position.longitude));
    }

    @Override
    public void updateMarkerVisibility(MapMarker marker, boolean isVisible) {
        // visibility is toggled by adding the marker to or removing it from the map
        Marker mapMarker = markers.get(marker);
        if (mapMarker == null) {
            L.warn("updateMarkerVisibility - marker not found");
            throw new RuntimeException("updateMarkerVisibility - marker not found");
        }

        // The handle's isVisible flag prevents adding or removing the marker twice, so repeated
        // calls with the same value do nothing.
        if (isVisible) {
            if (!marker.isVisible) {
                marker.isVisible = true;
                mapView.addMarker(mapMarker);
            }
        } else {
            if (marker.isVisible) {
                marker.isVisible = false;
                mapView.removeMarker(mapMarker);
            }
        }
    }

    @Override
    public void removeMarker(MapMarker marker) {
        Marker mapMarker = markers.get(marker);
        if (mapMarker == null) {
            L.warn("removeMarker - marker not found");
            throw new RuntimeException("removeMarker - marker not found");
        }

        // The marker is removed from the view, then from the map; removing the same handle again
        // throws because the lookup fails.
        mapView.removeMarker(mapMarker);
        markers.remove(marker);
    }

    @Override
    public MapRoute createRoute(final MapRouteOptions options) {
        MapRoute mapRoute = new MapRoute();
        PathOverlay po = new PathOverlay(options.color, options.width);
        // Each point is copied into a new LatLng, so later changes to options.points do not move
        // the drawn route.
        for (int i = 0; i < options.points.size(); i++) {
            MapLatLng ll = options.points.get(i);
            po.addPoint(new LatLng(ll.latitude, ll.longitude));
        }
        mapView.getOverlays().add(po);
        polylines.put(mapRoute, po);
        return mapRoute;
    }

    @Override
    public void removeRoute(MapRoute route) {
        // An unknown or already removed route handle throws.
        PathOverlay po = polylines.get(route);
        if (po == null) {
            L.warn("removeRoute - polyline not found");
            throw new RuntimeException("removeRoute - polyline not found");
        }
        mapView.getOverlays().remove(po);
        polylines.remove(route);
    }

    @Override
    public void removeAllOverlays() {
        mapView.clear();
        // Path overlays are removed while iterating over a copy of the overlay list, so the live
        // list is never changed during its own iteration.
        List<Overlay> ovs = new ArrayList<>(mapView.getOverlays());
        for (Overlay ob : ovs) {
            if (ob instanceof PathOverlay) {
                mapView.getOverlays().remove(ob);
            }
        }
    }
}
