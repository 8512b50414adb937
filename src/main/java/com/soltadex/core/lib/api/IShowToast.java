/*
 * Declares notices for S2DM connection and disconnection.
 */
package com.soltadex.core.lib.api;

public interface IShowToast {

	public void showToastS2DMConnected();
	
	public void showToastS2DMDisconnected();
	
}
