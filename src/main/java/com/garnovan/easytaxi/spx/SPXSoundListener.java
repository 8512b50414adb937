package com.garnovan.easytaxi.spx;

/**
 * Callbacks of a BaseSound (player or recorder): start, progress in milliseconds (position and
 * clip length, -1 while recording) and end.
 */
public interface SPXSoundListener {

	void onStart();

	void onProgress(int position, int max);

	void onEnd();
}
