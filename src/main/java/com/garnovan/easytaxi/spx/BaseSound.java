/*
 * Base for Speex players and recorders. It fixes the codec settings, derives the encoded frame
 * size from the quality setting, and runs a subclass's run() on one daemon worker thread. start
 * raises the working flag before launching the thread, run loops while the flag holds, and stop
 * clears the flag and then waits for the thread to finish.
 */
package com.garnovan.easytaxi.spx;

public abstract class BaseSound implements Runnable {

  
	public final static int SPEEX_MODE = 0; /*0-narrow band, 1-wide band*/
	public final static int SPEEX_NFRAMES = 1;
	public final static int SPEEX_BITRATE = -1; /*use quality*/
	public final static int SPEEX_QUALITY = 8;
	public final static int SPEEX_SAMPLE_RATE = 8000; 
	public final static int SPEEX_CHANNELS = 1;
	public final static boolean SPEEX_VBR = false;
	public final static boolean SPEEX_VAD = false;
	public final static boolean SPEEX_DTX = false;
	public final static int SPEEX_VBR_QUALITY = 1;
	public final static int SPEEX_COMPLEXITY = 3;
  
	/**
	 * Indexed by SPEEX_QUALITY: quality 8 selects 38 bytes. Changing the quality therefore changes
	 * every length check built on SPEEX_FRAME_SIZE.
	 */
	protected final static int[] encodedSizes = {6, 10, 15, 20, 20, 28, 28, 38, 38, 46, 62};
	public final static int SPEEX_FRAME_SIZE = encodedSizes[SPEEX_QUALITY]; /* speex body frame size in bytes, depends on quality setting */
	
	/**
	 * At 8000 Hz, a 20 ms frame is 160 samples of 2 bytes each.
	 */
	public final static int RAW_FRAME_SIZE = 320; /*2*160 - frame size in bytes to feed AudioPlayer/Recorder with, not the same as the speex body frame size */

	
	protected Thread workerThread = null;
	/**
	 * Volatile so that a stop() called on another thread is seen by the worker's loop.
	 */
	protected volatile boolean working = false;
	protected int curPos = 0;
	protected SPXSoundListener listener = null;
	
	public void start() {
		
		// A second start while running is ignored, so it neither resets curPos nor spawns another
		// thread.
		if(working) return;
		
		curPos = 0;
		workerThread = new Thread(this);
		workerThread.setPriority(Thread.MAX_PRIORITY);
		workerThread.setName("SPX worker");
		workerThread.setDaemon(true);
		// Set before the thread starts, so run() does not see false and exit at once.
		working = true;
		workerThread.start();
		
		// onStart runs on the caller's thread, possibly while the worker is already running.
		if(listener != null) {
			listener.onStart();
		}
		
	}

	/**
	 * join blocks until run() returns. If the join is interrupted, the workerThread reference is
	 * left in place.
	 */
	public void stop() {
		working = false;
		try {
			if(workerThread != null) {
				workerThread.join();
			}
			workerThread = null;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setListener(SPXSoundListener listener) {
		this.listener = listener;
	}

  
	abstract public void run();




}
