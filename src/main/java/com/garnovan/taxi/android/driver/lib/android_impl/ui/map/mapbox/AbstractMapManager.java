/*
 * Base map manager that wraps a Mapbox-backed map component in a FrameLayout and tells registered
 * move listeners when the user puts a finger on the map. The constructor creates the component
 * with rotation turned off and stacks a transparent full-size view above the map's own view. That
 * view's touch listener reports every ACTION_DOWN to the listeners and returns false, so the
 * gesture still reaches the map underneath. placeInHolder moves the one container between holders,
 * and the listener set is guarded by locking on the set itself.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.mapbox;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.IMapManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.OnMapMoveListener;
import com.garnovan.taxi.android.lib.map.map_impl_mapbox.MapComponentMapboxImpl;

import java.util.HashSet;
import java.util.Set;

abstract class AbstractMapManager implements IMapManager {
    protected MapComponentMapboxImpl mapComponent;
    /**
     * A HashSet, so registering the same listener twice keeps a single entry and it is notified
     * once per touch.
     */
    private Set<OnMapMoveListener> mMapMoveListeners = new HashSet<OnMapMoveListener>();

    private ViewGroup view = null;

    public AbstractMapManager(Context context) {
        super();
        this.mapComponent = new MapComponentMapboxImpl(context);
        mapComponent.init(null);
        mapComponent.setMapRotation(false);
        this.view = new FrameLayout(context);
        view.setClickable(true);
        // a transparent view over the map to watch the touch events
        // without consuming them
        View clickStealer = new View(context);
        clickStealer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        clickStealer.setBackgroundColor(Color.TRANSPARENT);

        // Order matters: the map is added first and the transparent view second, so the
        // transparent view is drawn on top and sees each touch before the map.
        view.addView(this.mapComponent.getView());
        view.addView(clickStealer);
        clickStealer.setOnTouchListener(new View.OnTouchListener() {

            boolean firstMove = true;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // finger down
                        notifyMapMoveListeners();
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // second or more finger down
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // move, pan or drag
                        if (firstMove) {
                            firstMove = false;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // finger up
                        firstMove = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Returning false leaves the event unconsumed so the map below can still pan and
                // zoom.
                return false;
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void placeInHolder(ViewGroup mapHolder) {
        // Index 0 puts the map behind any children the holder already has.
        placeInHolder(mapHolder, 0);
    }

    @Override
    public synchronized void placeInHolder(ViewGroup mapHolder, int index) {
        // A view can have only one parent and addView throws if it already has one, so the
        // container is detached from its old holder first; if it already sits in this holder it
        // stays at its current index even when a different index is passed.
        ViewParent parent = view.getParent();
        if (parent == mapHolder) {
            // already added
            return;
        }
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        mapHolder.addView(this.view, index);
    }

    @Override
    public void addMapMoveListener(OnMapMoveListener listener) {
        if (listener == null) return;
        synchronized (mMapMoveListeners) {
            mMapMoveListeners.add(listener);
        }
    }

    @Override
    public void removeMapMoveListener(OnMapMoveListener listener) {
        if (listener == null) return;
        synchronized (mMapMoveListeners) {
            mMapMoveListeners.remove(listener);
        }
    }

    /**
     * The empty check avoids taking the lock when nobody listens; listeners are then called under
     * the lock in HashSet order, which is unspecified.
     */
    private void notifyMapMoveListeners() {
        if (mMapMoveListeners != null && !mMapMoveListeners.isEmpty()) {
            synchronized (mMapMoveListeners) {
                for (OnMapMoveListener listener : mMapMoveListeners) {
                    listener.onMove();
                }
            }
        }
    }

    @Override
    public void onBearing(float bearing) {
        // Forwards the smoothed heading straight to the map component.
        this.mapComponent.onBearing(bearing);

    }

}
