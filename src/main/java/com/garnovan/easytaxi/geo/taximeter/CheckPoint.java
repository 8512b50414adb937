/*
 * Records a named taximeter checkpoint: its name, the price at that moment and the measurable
 * context. All three are set once in the constructor and only read through getters. It is
 * Serializable, so TaxiMeter can write its checkpoint map to a stream.
 */
package com.garnovan.easytaxi.geo.taximeter;

import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;

import java.io.Serializable;

/**
 * Описва снимка на таксиметъра в даден момент от време
 */
public class CheckPoint implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private long price;
	private MeasurableContext mCtx;
	
	public CheckPoint(String name, long price, MeasurableContext mCtx) {
		this.name = name;
		this.price = price;
		this.mCtx = mCtx;
	}
	
	public MeasurableContext getmCtx() {
		return mCtx;
	}

	public String getName() {
		return name;
	}

	public long getPrice() {
		return price;
	}	
}
