/*
 * Declares a single no-argument callback, forceUISync, for implementers to provide.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui;

public interface IForceUISync
{
	void forceUISync();
}
