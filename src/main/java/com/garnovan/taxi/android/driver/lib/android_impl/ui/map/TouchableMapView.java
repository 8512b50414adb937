/*
 * A Google Maps MapView that shows every touch event to its touch listener before normal dispatch.
 * The listener therefore sees events that the map's own child views would consume. The listener's
 * return value is ignored, so it cannot stop the map from handling the touch.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class TouchableMapView extends MapView {
    private OnTouchListener mOnTouchListener = null;

    public TouchableMapView(Context context) {
        super(context);
    }

    public TouchableMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchableMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mOnTouchListener != null) {
            // The boolean result is discarded, and super.dispatchTouchEvent runs whether the
            // listener handled the event or not.
            mOnTouchListener.onTouch(TouchableMapView.this, event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(listener);
        // A copy is kept because View does not expose its stored listener to subclasses.
        mOnTouchListener = listener;
    }
}
