package com.mapbox.mapboxsdk.overlay;

import android.content.Context;

import java.util.ArrayList;

public class PolygonsItemizedIconOverlay extends ItemizedIconOverlay {
    /**
     * Starts with an empty item list.
     */
    public PolygonsItemizedIconOverlay(final Context ctx, final ItemizedIconOverlay.OnItemGestureListener<Marker> pOnItemGestureListener) {
        super(ctx, new ArrayList<>(), pOnItemGestureListener);
    }
}
