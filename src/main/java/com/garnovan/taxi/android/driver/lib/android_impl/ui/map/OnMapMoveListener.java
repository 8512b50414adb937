/*
 * Callback that signals map movement without any position data, so receivers query the map
 * themselves.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map;

public interface OnMapMoveListener {
    void onMove();
}
