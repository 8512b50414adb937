package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

/**
 * Callbacks for playback start, end and progress, with progress given as a current and a total
 * position.
 */
public interface IMessageManagerPlayerListener {
	void onPlayProgress(int currentPosMS, int totalPosMS);
	void onPlayStart();
	void onPlayEnd();
}
