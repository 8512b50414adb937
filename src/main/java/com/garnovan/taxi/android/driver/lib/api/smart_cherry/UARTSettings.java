/*
 * Mutable bean of serial line parameters that defaults to 9600 baud, eight data bits, no parity
 * and one stop bit, with enums naming each choice.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

public class UARTSettings {

	 /**
	  * The numbers in these trailing notes are the constants' ordinals in declaration order, so
	  * reordering the constants changes them.
	  */
	 public enum DataBitsType { DATA_7, DATA_8 } //(0, 1)
	 public enum ParityType   { EVEN, ODD, NONE } //(0, 1, 2)
	 public enum StopBitType  { ONE, TWO} //(0, 1)
	
	private int baudRate = 9600;
	private DataBitsType bits  = DataBitsType.DATA_8;
	private ParityType   parity = ParityType.NONE;
	private StopBitType  stopBits  = StopBitType.ONE;
	
	public UARTSettings() {
		super();
	}
	
	public UARTSettings(int baudRate, DataBitsType bits, ParityType parity,
			StopBitType  stopBits) {
		super();
		this.baudRate = baudRate;
		this.bits = bits;
		this.parity = parity;
		this.stopBits = stopBits;
	}

	public int getBaudRate() {
		return baudRate;
	}

	public void setBaudRate(int baudRate) {
		this.baudRate = baudRate;
	}

	public DataBitsType getBits() {
		return bits;
	}

	public void setBits(DataBitsType bits) {
		this.bits = bits;
	}

	/**
	 * Despite the is prefix, this returns the ParityType and not a boolean.
	 */
	public ParityType isParity() {
		return parity;
	}

	public void setParity(ParityType parity) {
		this.parity = parity;
	}

	public StopBitType getStopBits() {
		return stopBits;
	}

	public void setStopBits(StopBitType stopBits) {
		this.stopBits = stopBits;
	}


}
