package com.soltadex.core.lib.android_impl.logger;

/**
 * OnLogFileRotate, notification used when log files are rotated
 *
 */
public interface OnLogFileRotate {
	/**
	 * Called by FileHandler after a rotation; OMGMFileLogger starts a log upload from it.
	 */
	public void onLogFileRotate();
}
