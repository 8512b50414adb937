/*
 * Callbacks that receive the new mock location, GPS and network data states.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env;

public interface ISystemSettingsListener{
	void onMockLocationChange(boolean newValue);
	
	void onGPSChange(boolean newValue);
	
	void onNetworkDataConnectionChange(boolean newValue);
}
