/*
 * Implements the library-neutral map calls on top of a Mapbox MapView. init inflates the layout,
 * finds the MapView, registers this object as its listener and installs a tile source built from
 * DevConstants settings. The other map calls go straight to mapView, so they need init to have run
 * first, and isMapReady only reports whether mapView is set. Zoom levels are shifted by
 * ZOOM_FACTOR_OFFSET on the way in and out. Animations report start, end and cancel to up to two
 * navigation listeners, and long presses are passed to every listener in a synchronized set.
 */
package com.garnovan.taxi.android.lib.map.map_impl_mapbox;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mapbox.mapboxsdk.api.ILatLng;
import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.tileprovider.tilesource.ITileLayer;
import com.mapbox.mapboxsdk.tileprovider.tilesource.WebSourceTileLayer;
import com.mapbox.mapboxsdk.views.MapView;
import com.mapbox.mapboxsdk.views.MapViewListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.lib.map.IMapComponent;
import com.garnovan.taxi.android.lib.map.IMapLongPressListener;
import com.garnovan.taxi.android.lib.map.MapLatLng;
import com.garnovan.taxi.android.lib.map.MapNavigationListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MapComponentMapboxImplBase implements IMapComponent, MapViewListener {
    protected Context context;
    protected View externalView;
    protected View mainView;
    protected MapView mapView;
    protected MapNavigationListener mapNavigationListener;
    protected MapNavigationListener secondaryNavigationListener;

    /**
     * Added to caller zoom levels before they reach Mapbox and subtracted from the Mapbox levels
     * that are returned, so callers work one level below the library.
     */
    private int ZOOM_FACTOR_OFFSET = 1;
    /**
     * Screen scale times ten, set in initImpl; in this class it is read only to rescale tiles in
     * updateTileSource.
     */
    private int screenDensity10;


    public MapComponentMapboxImplBase(Context context) {
        this.context = context;
    }

    @Override
    public void init(Bundle state) {
        // On failure the original exception is printed to System.out and logged, and the
        // RuntimeException thrown afterwards carries only a message.
        try {
            initImpl(state);
        } catch (Throwable x) {
            x.printStackTrace(System.out);
            L.warn("x in MapComponentImpl.init", x);
            throw new RuntimeException("x in MapComponentImpl.init");
        }
    }

    protected void initImpl(Bundle state) {
        Display display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // density * 10, rounded down to a multiple of 5 and clamped to [10, 50]
        this.screenDensity10 = (int) (10f * displayMetrics.scaledDensity);
        // For example, scaledDensity 2.75 gives 27, then 25, so tiles are scaled by 2.5; 0.75
        // gives 7, then 5, which is clamped up to 10.
        this.screenDensity10 = (this.screenDensity10 / 5) * 5;
        if (this.screenDensity10 < 10) this.screenDensity10 = 10;
        if (this.screenDensity10 > 50) this.screenDensity10 = 50;

        //main view
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without a parent, so the explicit layout params below are what make
        // it fill its container.
        mainView = inflater.inflate(R.layout.common_mapbox_map_view, null);
        mainView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        mainView.setVisibility(View.VISIBLE);

        //find and setup mapview
        mapView = (MapView) mainView.findViewById(R.id.mapview);
        // Registers this object for the tap, long-press and marker callbacks; onLongPressMap only
        // fires because of this.
        mapView.setMapViewListener(this);
        mapView.setMapOrientation(0);
        mapView.setUserLocationEnabled(false);

        // Writes the tile URL from resources into the shared DevConstants before setupMapView
        // runs, because updateTileSource reads it from there.
        DevConstants.tileProviderURL = context.getString(R.string.tileProviderURL);
        setupMapView();
    }

    @Override
    public View getView() {
        return externalView;
    }

    @Override
    public MapLatLng fromScreenLocation(int screenX, int screenY) {
        // Uses the current projection, so the result depends on the map's zoom and position at the
        // moment of the call.
        ILatLng ll = mapView.getProjection().fromPixels(screenX, screenY);
        return new MapLatLng(ll.getLatitude(), ll.getLongitude());
    }

    @Override
    public boolean isMapReady() {
        return mapView != null;
    }

    @Override
    public void zoomIn() {
        mapView.zoomIn();
    }

    @Override
    public void zoomOut() {
        mapView.zoomOut();
    }

    @Override
    public void setZoomLevel(float zoom) {
        mapView.setZoom(zoom + ZOOM_FACTOR_OFFSET);
    }

    @Override
    public float getZoomLevel() {
        // Inverse of setZoomLevel, so setting a level and reading it back returns the caller's
        // value.
        return mapView.getZoomLevel() - ZOOM_FACTOR_OFFSET;
    }

    @Override
    public MapLatLng getMapCenter() {
        LatLng llCenter = mapView.getCenter();
        return new MapLatLng(llCenter.getLatitude(), llCenter.getLongitude());
    }

    @Override
    public void moveTo(MapLatLng center) {
        // Jumps immediately, without animation and without informing the navigation listeners.
        mapView.setCenter(new LatLng(center.latitude, center.longitude));
    }

    protected static final int MANUAL_TOUCH_MODE_NONE = 101;
    protected static final int MANUAL_TOUCH_MODE_MOVING = 102;
    protected static final int MANUAL_TOUCH_MODE_WAITING_FOR_NEW_CENTER = 103;
    protected int touchMode = MANUAL_TOUCH_MODE_NONE;
    /**
     * Supplied by a subclass: both zoomToSpan variants call the set method before computing their
     * box, and resetVisibleBorders delegates to the reset method.
     */
    protected abstract void wrapperView_setVisibleBorders(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom);
    protected abstract void wrapperView_resetVisibleBorders();

    /**
     * A zoom of -1 or below means keep the current zoom. When
     * DevConstants.useMapboxMoveInsteadOfAnimate is set, the map jumps at once and the navigation
     * listeners get no events.
     */
    private void doAnimateTo(LatLng latLng, float zoom, final MapLatLng actualMapCenter, final int eventSource) {
        if (DevConstants.useMapboxMoveInsteadOfAnimate) {
            if (zoom > -1f) {
                mapView.getController().setZoom(zoom, latLng, false);
            } else {
                mapView.getController().setCenter(latLng);
            }
            return;
        }

        // event types passed to the listeners: 20 on start, 22 on end, 23 on cancel
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                informNavigationListeners(actualMapCenter, eventSource, 22);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                informNavigationListeners(actualMapCenter, eventSource, 23);
            }
        };

        // The start event is sent before the animation call, ahead of the end or cancel event that
        // the adapter reports.
        informNavigationListeners(actualMapCenter, eventSource, 20);
        if (zoom > -1f) {
            mapView.getController().setZoomAnimated(zoom, latLng, true, false, animatorListener);
        } else {
            // With no requested zoom, the current Mapbox level is passed in, so only the center
            // animates.
            mapView.getController().setZoomAnimated(mapView.getZoomLevel(), latLng, true, false, animatorListener);
        }
    }

    @Override
    public void animateTo(MapLatLng center) {
        // -1 is the "keep current zoom" value that doAnimateTo checks for.
        animateTo(center, -1f);
    }

    @Override
    public void animateTo(MapLatLng center, float zoom) {
        // Uses event source 12 when the caller gives none.
        animateTo(center, zoom, 12);
    }

    @Override
    public void animateTo(MapLatLng center, float zoom, final int eventSource) {
        final MapLatLng actualMapCenter = center;
        LatLng llTarget = new LatLng(actualMapCenter.latitude, actualMapCenter.longitude);
        // Only a requested zoom is shifted into Mapbox levels, so doAnimateTo still sees the -1
        // value; for example, zoom 14 becomes 15.
        if (zoom > -1f) zoom += (float) ZOOM_FACTOR_OFFSET;

        doAnimateTo(llTarget, zoom, actualMapCenter, eventSource);
    }

    /**
     * The primary listener is told first, then the secondary; either one may be null.
     */
    protected void informNavigationListeners(MapLatLng center, int eventSource, int eventType) {
        if (this.mapNavigationListener != null) {
            mapNavigationListener.onMapCenterChanging(center, eventSource, eventType);
        }
        if (this.secondaryNavigationListener != null) {
            this.secondaryNavigationListener.onMapCenterChanging(center, eventSource, eventType);
        }
    }

    @Override
    public void zoomToSpan(MapLatLng southWest, MapLatLng northEast, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, int width, int height) {
        //set new actual borders
        wrapperView_setVisibleBorders(offsetLeft, offsetTop, offsetRight, offsetBottom);

        //compute new bounding box
        double lowLatitude = Math.min(southWest.latitude, northEast.latitude);
        // Min and max are taken, so the two corners may be passed in either order.
        double highLatitude = Math.max(southWest.latitude, northEast.latitude);

        double lowLongitude = Math.min(southWest.longitude, northEast.longitude);
        double highLongitude = Math.max(southWest.longitude, northEast.longitude);

        //define box
        BoundingBox boundingBox = new BoundingBox(
                highLatitude+(highLatitude-lowLatitude)/((double) (height-(offsetTop+offsetBottom)))*offsetTop,
                highLongitude + (highLongitude-lowLongitude)/((double) (width-(offsetLeft+offsetRight)))*offsetRight,
                lowLatitude + (lowLatitude-highLatitude)/((double)(height-(offsetTop+offsetBottom)))*offsetBottom,
                lowLongitude+ (lowLongitude-highLongitude)/((double)(width-(offsetLeft+offsetRight)))*offsetLeft

        );

        // The box is wider than the corners: each edge moves out by the span divided by the free
        // pixels, times that edge's offset. For example, latitudes 10 to 20 with height 1000 and
        // top and bottom offsets of 100 give 10/800 × 100 = 1.25 degrees, so the box runs from
        // 8.75 to 21.25. The offsets must leave a positive free width and height, otherwise the
        // division gives non-finite edges.
        mapView.zoomToBoundingBox(boundingBox, true, true);
    }

    @Override
    public void zoomToSpan(List<MapLatLng> list, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, int width, int height) {
        // A null or empty list does nothing. A single point has no span, so it is centred at
        // caller zoom 16 instead, and the visible borders are left unchanged.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                animateTo(list.get(0), 16f);
            } else {
                //set new actual borders
                wrapperView_setVisibleBorders(offsetLeft, offsetTop, offsetRight, offsetBottom);

                //compute new bounding box
                double lowLatitude = list.get(0).latitude;
                double highLatitude = list.get(0).latitude;
                double lowLongitude = list.get(0).longitude;
                double highLongitude = list.get(0).longitude;

                // Starts from the first point and widens the bounds with each further point.
                for (int i=1; i<list.size(); i++) {
                    lowLatitude = Math.min(lowLatitude, list.get(i).latitude);
                    highLatitude = Math.max(highLatitude, list.get(i).latitude);
                    lowLongitude = Math.min(lowLongitude, list.get(i).longitude);
                    highLongitude = Math.max(highLongitude, list.get(i).longitude);
                }

                //define box
                BoundingBox boundingBox = new BoundingBox(
                        highLatitude+(highLatitude-lowLatitude)/((double) (height-(offsetTop+offsetBottom)))*offsetTop,
                        highLongitude + (highLongitude-lowLongitude)/((double) (width-(offsetLeft+offsetRight)))*offsetRight,
                        lowLatitude + (lowLatitude-highLatitude)/((double)(height-(offsetTop+offsetBottom)))*offsetBottom,
                        lowLongitude+ (lowLongitude-highLongitude)/((double)(width-(offsetLeft+offsetRight)))*offsetLeft

                );

                // Uses the same offset widening as the two-corner version above.
                mapView.zoomToBoundingBox(boundingBox, true, true);
            }
        }
    }

    @Override
    public void resetVisibleBorders() {
        wrapperView_resetVisibleBorders();
    }

    @Override
    public void setMapNavigationListener(MapNavigationListener listener) {
        this.mapNavigationListener = listener;
    }

    @Override
    public void setSecondaryMapNavigationListener(MapNavigationListener listener) {
        this.secondaryNavigationListener = listener;
    }

    protected void setupMapView() {
        updateTileSource();
        // Must come after updateTileSource, because the center is read from the tile provider it
        // installs; the map then starts at zoom 0.
        mapView.setCenter(mapView.getTileProvider().getCenterCoordinate());
        mapView.setZoom(0);
    }

    @Override
    public void updateTileSource() {
        L.warn(" ** updateTileSource: [" + DevConstants.tileProviderMapVersion + " / " + DevConstants.tileProviderURL + " / " + DevConstants.tileProviderFileFormat + " / " + DevConstants.tileProviderMinZoomLevel + " / " + DevConstants.tileProviderMaxZoomLevel);

        int mapTileSize = DevConstants.tileProviderOriginalTileSize;
        // For example, an original tile size of 256 with screenDensity10 at 25 gives 256 × 25 / 10
        // = 640 pixels on screen.
        if (DevConstants.tileProviderRescaleTileBasedOnScreenDensity) {
            mapTileSize = (mapTileSize * screenDensity10 / 10);
        }

        // Mapbox 0.7.4 has no setter for the tile size on screen, so the layer answers it itself.
        final int tileViewSizePixels = mapTileSize;
        ITileLayer newTileSource = new WebSourceTileLayer(DevConstants.tileProviderMapVersion, DevConstants.tileProviderURL) {
            @Override
            public int getTileSizePixels() {
                return tileViewSizePixels;
            }
        }.setName(DevConstants.tileProviderMapVersion)
                .setMinimumZoomLevel(DevConstants.tileProviderMinZoomLevel)
                .setMaximumZoomLevel(DevConstants.tileProviderMaxZoomLevel);
        mapView.setTileSource(newTileSource);
        BoundingBox boundingBox = newTileSource.getBoundingBox();
        // Panning is limited to the new source's bounding box, and the zoom limits are then read
        // back from the tile provider.
        mapView.setScrollableAreaLimit(boundingBox);
        mapView.setMinZoomLevel(mapView.getTileProvider().getMinimumZoomLevel());
        mapView.setMaxZoomLevel(mapView.getTileProvider().getMaximumZoomLevel());
    }

    /**
     * Guarded by its own lock in add, remove and dispatch; as a set, it keeps a listener only once
     * even if it is added twice.
     */
    private Set<IMapLongPressListener> mLongPressListeners = new HashSet<>();

    @Override
    public void addMapLongPressListener(IMapLongPressListener listener) {
        if (listener != null) {
            synchronized (mLongPressListeners) {
                mLongPressListeners.add(listener);
            }
        }
    }

    @Override
    public void removeMapLongPressListener(IMapLongPressListener listener) {
        if (listener != null) {
            synchronized (mLongPressListeners) {
                mLongPressListeners.remove(listener);
            }
        }
    }

    @Override
    public void onTapMap(MapView mapView, ILatLng iLatLng) {

    }

    @Override
    public void onLongPressMap(MapView mapView, ILatLng iLatLng) {
        // Every registered listener gets the same point, in HashSet order, which is not defined.
        synchronized (mLongPressListeners) {
            for (IMapLongPressListener listener : mLongPressListeners) {
                listener.onMapLongPress(iLatLng);
            }
        }
    }

    @Override
    public void onTapMarker(MapView mapView, Marker marker) {

    }

    @Override
    public void onLongPressMarker(MapView mapView, Marker marker) {

    }

    @Override
    public void onShowMarker(MapView mapView, Marker marker) {

    }

    @Override
    public void onHideMarker(MapView mapView, Marker marker) {

    }

    public void setMapRotation(boolean lock) {
        // The flag is passed straight through, so true enables rotation.
        mapView.setMapRotationEnabled(lock);
    }

    public boolean isMapRotationEnabled() {
        return mapView.isMapRotationEnabled();
    }

    public void onBearing(float angle) {
        // Sets the map's rotation to the given angle; initImpl starts it at 0.
        mapView.setMapOrientation(angle);
    }

    public MapView getMapView() {
        return mapView;
    }
}
