/*
 * Declares two calls, one to show a map and one to hide it.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.map;

public interface IMapPresentation {
	void showMap();
	void hideMap();
}
