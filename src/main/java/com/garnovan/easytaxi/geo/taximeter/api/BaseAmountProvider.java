/*
 * Base for providers that turn typed sensor input into named amounts in their own
 * MeasurableContext; addSensorData casts untyped input to T and hands it to the subclass override.
 */
package com.garnovan.easytaxi.geo.taximeter.api;

public abstract class BaseAmountProvider<T> {
	protected MeasurableContext mCtx = new MeasurableContext();
	protected String[] supportedMeasurables;
	
	protected BaseAmountProvider(String[] supportedMeasurables) {
		this.supportedMeasurables = supportedMeasurables;
	}

	public void addSensorData(Object input) {
		doAddSensorData((T) input);
		
	}
	
	protected abstract void doAddSensorData(T input);
	
	public MeasurableContext getMeasurableContext() {
		return mCtx;
	}
	
	public String[] getSupportedMeasurables() {
		return this.supportedMeasurables;
	}
}
