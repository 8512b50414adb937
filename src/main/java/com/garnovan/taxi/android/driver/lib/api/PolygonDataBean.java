/*
 * Holds a polygon's load figures and an optional center point, converting the center into a map
 * coordinate and the load into a label of pending orders over free drivers.
 */
package com.garnovan.taxi.android.driver.lib.api;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonLoadBean;

public class PolygonDataBean {

    private PolygonLoadBean loadBean;
    private LatLng center;
    private Marker marker;

    public PolygonDataBean(PolygonLoadBean loadBean, LocationBean center) {
        this.loadBean = loadBean;
        if (center != null) {
            // The center is converted once here; a null center leaves getCenter returning null for
            // the object's lifetime.
            this.center = new LatLng(center.getLatitude(), center.getLongitude());
        }
    }

    public String getText() {
        if (loadBean != null) {
            // Example: 3 pending orders and no free-driver count give "3/0", because null or
            // non-positive counts print as "0"; without a load bean there is no label at all.
            return getPendingOrders() + "/" + getFreeDriverCount();
        }
        return null;
    }

    public LatLng getCenter() {
        return center;
    }

    private String getPendingOrders() {
        if (loadBean != null && loadBean.getPendingOrdersCount() != null
                && loadBean.getPendingOrdersCount() > 0) {
            return loadBean.getPendingOrdersCount().toString();
        }
        return "0";
    }

    private String getFreeDriverCount() {
        if (loadBean != null && loadBean.getFreeDriversCount() != null
                && loadBean.getFreeDriversCount() > 0) {
            return loadBean.getFreeDriversCount().toString();
        }
        return "0";
    }
}
