/*
 * Thread-safe map from measurable names to measured amounts, filled by providers and read by price
 * formulas; names never set read as zero.
 */
package com.garnovan.easytaxi.geo.taximeter.api;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MeasurableContext implements Serializable {
	private static final long serialVersionUID = 1L;
	protected Map<String, Double> ctx = new ConcurrentHashMap<String, Double>();
			
	
	/**
	 * A missing name yields 0.0, so a formula can price measurables its provider never supplies.
	 */
	public double getAmount(String name) {
		Double amount = ctx.get(name);
		if (amount == null) {
			amount = Double.valueOf(0);
		}
		return amount.doubleValue();
	}

	public Map<String, Double> getCtx() {
		return ctx;
	}

	@Override
	public String toString() {
		return this.ctx.toString();
	}

	public void updateAmount(String name, double value) {
		ctx.put(name, value);
	}
}
