/*
 * Receives the InMessageHolder whose voice download finished, through onSuccess or onError.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

public interface IOnInMessageDownloadComplete {
	void onSuccess(InMessageHolder message);
	void onError(InMessageHolder message);
}
