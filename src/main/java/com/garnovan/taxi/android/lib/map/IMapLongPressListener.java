/*
 * Receives the geographic point of each long press on the map.
 */
package com.garnovan.taxi.android.lib.map;

import com.mapbox.mapboxsdk.api.ILatLng;

public interface IMapLongPressListener {
    public void onMapLongPress(ILatLng latLng);
}
