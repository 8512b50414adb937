package com.soltadex.core.lib.android_impl;

/**
 * What the process environment tells the app about itself; the application object implements it.
 */
public interface IEnvironment {

	/**
	 * @return true when the device allows mock locations (developer setting)
	 */
	boolean isMockSettingsON();
}
