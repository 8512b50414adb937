/*
 * Groups checked exception types for pricing errors as nested classes; none carries fields or
 * messages of its own.
 */
package com.garnovan.easytaxi.geo.taximeter.api;

public interface PricingExceptions {
	public class providerException extends Exception {
		
	}
	
	public class AmountProvidersMeasurableSetNotSufficient extends Exception {
		
	}
	
	public class AmountMinMaxConflict extends Exception {
		
	}
	public class AmountProviderConflict extends Exception {
		
	}
	
	public class InvalidMeasurableName extends Exception {
		
	}
}
