/*
 * Callback with a single method that starts navigation.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.map;

public interface OnStartNavigation {
	void startNavigation();
}
