/*
 * Callbacks for recording start, end and progress, with progress given as a current position and a
 * total.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

public interface IMessageManagerRecorderListener {
	void onRecordProgress(int currentPosMS, int secTotal);
	void onRecordStart();
	void onRecordEnd();
}
