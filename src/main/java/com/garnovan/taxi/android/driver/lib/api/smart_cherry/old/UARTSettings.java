/*
 * Older serial settings bean that uses raw numbers and a boolean instead of enums. It defaults to
 * 19200 baud, 8 data bits, parity off and stop-bit code 0. Setters store any value without range
 * checks, so callers must pass values the device accepts.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry.old;

public class UARTSettings {
	
	private int baundRate = 19200;
	private int bits  = 8;
	private boolean parity = false;
	private int stopBits  = 0;
	
	public UARTSettings() {
		super();
	}
	
	public UARTSettings(int baundRate, int bits, boolean parity,
			int stopBits) {
		super();
		this.baundRate = baundRate;
		this.bits = bits;
		this.parity = parity;
		this.stopBits = stopBits;
	}

	public int getBaundRate() {
		return baundRate;
	}

	public void setBaundRate(int baundRate) {
		this.baundRate = baundRate;
	}

	public int getBits() {
		return bits;
	}

	public void setBits(int bits) {
		this.bits = bits;
	}

	public boolean isParity() {
		return parity;
	}

	public void setParity(boolean parity) {
		this.parity = parity;
	}

	public int getStopBits() {
		return stopBits;
	}

	public void setStopBits(int stopBits) {
		this.stopBits = stopBits;
	}


}
