/*
 * Marks a UI object that can be told to refresh itself.
 */
package com.soltadex.core.lib.android_impl.ui;

public interface RefreshableUI {

	public void refresh();
	
}
