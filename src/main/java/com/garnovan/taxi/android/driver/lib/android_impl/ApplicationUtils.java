package com.garnovan.taxi.android.driver.lib.android_impl;

/**
 * implementacja oprogramowania po stronie androida.
 *
 */
public interface ApplicationUtils {

	/**
	 *
	 * @param exitCode process exit code
	 */
	void finishAndExit(int exitCode);

	/**
	 * Declared without arguments, so the caller cannot pick which screen is shown.
	 */
	void goToScreeen();
	
	/**
	 * sets UX profile
	 * @param ux
	 */
	void setUX(final int ux);
	
	/**
	 * returns profile
	 * @return
	 */
	int getUX();
	
	/**
	 * Paired with getAppBrightness. The value's scale is left to the implementation.
	 */
	void setAppBrightness(int brightness);
	
	int getAppBrightness();
}
