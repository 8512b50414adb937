/*
 * Carries one PIO reading from SCSPParser to SCSPEventHandler. Every field starts at -1, read as
 * not set. The parser builds it with the packet id and header time, then sets pin, state and
 * counter, and sets time only for STAT packets.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

public class PioEvent {
	
	private int mPio = -1;
	private int mState = -1;
	private int mCounter = -1;
	private int mTime = -1;
	private int pTime = -1;
	private int pId = -1;

	
	PioEvent() {
		
	}
	
	PioEvent(int mPio, int mState, int mCounter, int mTime) {
		this.mPio = mPio;
		this.mState = mState;
		this.mCounter = mCounter;
		this.mTime = mTime;
	}
	
	PioEvent(int pId, int pTime) {
		this.pId = pId;
		this.pTime = pTime;
	}
	
	
	public int getPio() {
		return mPio;
	}
	public void setPio(int mPio) {
		this.mPio = mPio;
	}
	public int getState() {
		return mState;
	}
	public void setState(int mState) {
		this.mState = mState;
	}
	public int getCounter() {
		return mCounter;
	}
	public void setCounter(int mCounter) {
		this.mCounter = mCounter;
	}
	/**
	 * Stays -1 for STAC and STAN packets, so the handler then logs and forwards a time of -1.
	 */
	public int getTime() {
		return mTime;
	}
	public void setTime(int mTime) {
		this.mTime = mTime;
	}

	public int getpTime() {
		return pTime;
	}

	public void setpTime(int pTime) {
		this.pTime = pTime;
	}

	public int getpId() {
		return pId;
	}

	public void setpId(int pId) {
		this.pId = pId;
	}
	
}
