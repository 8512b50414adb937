/*
 * Groups the vocabularies a TariffMeasurableBean uses: its unit, the source of its amount, and
 * name-hint constants.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class TariffMeasurableRequisites {

    
    public enum Unit{
	COUNT,
	KILOMETERS,
	MINUTES
    }


    public enum AmountProviderSrc{
	ORDER, 
	UI,
	CALCULATOR
    }
    
    public static class NameHint{
	public static final String DISTANCE="DISTANCE";
	public static final String TIME_IN_TRIP="TIME_IN_TRIP";
	public static final String TIME_IN_STAY="TIME_IN_STAY";
	public static final String INITIAL_FARE="INITIAL_FARE";
	public static final String CALL_FARE="CALL_FARE";
	public static final String MIN_PRICE="MIN_PRICE";
	/**
	 * Lists the six name constants in declaration order, for iteration.
	 */
	public final static String[]hints={
	    DISTANCE,
	    TIME_IN_TRIP,
	    TIME_IN_STAY,
	    INITIAL_FARE,
	    CALL_FARE,
	    MIN_PRICE
	};
    }
}
