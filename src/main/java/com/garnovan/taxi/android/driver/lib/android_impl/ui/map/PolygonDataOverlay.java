/*
 * A Mapbox itemized overlay that draws two layers: closed polygon outlines built from
 * PolygonInfoBean geometry, and text-label markers placed at zone centres. setPolygonGeometryBeans
 * and setPolygonsCenters each replace their layer completely rather than adding to it. draw()
 * paints the outlines first and the markers on top. Each label marker is a bitmap snapshot of one
 * shared inflated layout.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.overlay.PolygonOverlay;
import com.mapbox.mapboxsdk.views.MapView;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.utils.ViewUtils;
import com.garnovan.taxi.android.driver.lib.api.PolygonDataBean;

import java.util.ArrayList;
import java.util.List;

public class PolygonDataOverlay extends ItemizedIconOverlay {

    /**
     * A single inflated view is reused for every label. Its text is overwritten for each zone, and
     * its current state is captured as a bitmap.
     */
    protected View mZonesDataMarker = null;
    private final Context context;
    private final List<PolygonOverlay> polygonsOverlays = new ArrayList<>();

    public PolygonDataOverlay(Context context, OnItemGestureListener<Marker> onItemGestureListener) {
        super(context, new ArrayList<Marker>(), onItemGestureListener);
        this.context = context;

        mZonesDataMarker = LayoutInflater.from(context).inflate(R.layout.zones_data_marker, null);
    }

    /**
     * The list is cleared first, so each call replaces the outlines. A null or empty array leaves
     * no outlines. Null beans and beans with no points are skipped.
     */
    public void setPolygonGeometryBeans(PolygonInfoBean[] polygonGeometryBeans) {
        polygonsOverlays.clear();
        if (polygonGeometryBeans != null && polygonGeometryBeans.length != 0) {
            for (int i = 0; i < polygonGeometryBeans.length; i++) {
                PolygonOverlay polygonOverlay = getPolygonOverlay(polygonGeometryBeans[i]);
                if (polygonOverlay != null) {
                    polygonsOverlays.add(polygonOverlay);
                }
            }
        }
    }

    public void removesAllPolygonsGeometry() {
        polygonsOverlays.clear();
    }

    /**
     * Example: points A, B, C become the path A, B, C, A. Returns null when the bean is null or
     * its point list is null or empty.
     */
    private PolygonOverlay getPolygonOverlay(PolygonInfoBean polygonInfoBean) {
        if (polygonInfoBean != null) {
            List<LocationBean> geometry = polygonInfoBean.getPolygons();
            if (geometry != null && geometry.size() > 0) {
                PolygonOverlay polygonOverlay = new PolygonOverlay();
                ArrayList<com.mapbox.mapboxsdk.geometry.LatLng> points = new ArrayList<>();
                for (int i = 0; i < geometry.size(); i++) {
                    com.mapbox.mapboxsdk.geometry.LatLng point = new com.mapbox.mapboxsdk.geometry.LatLng(geometry.get(i).getLatitude(),
                        geometry.get(i).getLongitude());
                    points.add(point);
                }
                // add the first point again to create closed object
                points.add(new com.mapbox.mapboxsdk.geometry.LatLng(geometry.get(0).getLatitude(), geometry.get(0).getLongitude()));
                polygonOverlay.addPoints(points);
                return polygonOverlay;
            }
        }
        return null;
    }

    @Override
    protected void draw(Canvas c, MapView osmv, boolean shadow) {
        // Outlines are drawn before super.draw so the label markers appear above them.
        for (PolygonOverlay polygonOverlay : polygonsOverlays) {
            polygonOverlay.draw(c, osmv, shadow);
        }

        super.draw(c, osmv, shadow);
    }

    public void setPolygonsCenters(PolygonDataBean[] zonesDataBeans) {
        // Clears the existing markers so the new array replaces them. A null or empty array leaves
        // none.
        removeAllItems();

        if (zonesDataBeans != null && zonesDataBeans.length > 0) {
            for (int i = 0; i < zonesDataBeans.length; i++) {
                // Title and description are empty, and only the zone's centre position is used.
                Marker zoneDataMarker = new Marker("", "", zonesDataBeans[i].getCenter());
                TextView zoneDataTextView = (TextView) mZonesDataMarker.findViewById(R.id.zone_data);
                zoneDataTextView.setText(zonesDataBeans[i].getText());
                // The bitmap is taken right after setText, so each marker keeps its own text even
                // though the view is shared.
                Bitmap zoneDataBitmap = ViewUtils.getViewAsBitmap(mZonesDataMarker);
                zoneDataMarker.setMarker(new BitmapDrawable(context.getResources(), zoneDataBitmap));
                addItem(zoneDataMarker);
            }
        }
    }

    public void removePolygonsCenters() {
        removeAllItems();
    }
}
