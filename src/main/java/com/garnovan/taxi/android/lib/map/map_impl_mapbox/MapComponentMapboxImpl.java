/*
 * Concrete Mapbox map component; all of its behaviour comes from the MapComponentMapboxMarkers
 * chain it extends.
 */
package com.garnovan.taxi.android.lib.map.map_impl_mapbox;

import android.content.Context;

public class MapComponentMapboxImpl extends MapComponentMapboxMarkers {
    public MapComponentMapboxImpl(Context context) {
        super(context);
    }
}
