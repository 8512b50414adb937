/*
 * Runtime-retained annotation for method parameters that names the kind of value to generate and
 * an optional numeric range.
 */
package com.garnovan.taxi.android.driver.lib.sm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamGenerator {

	public enum GenType {
		INTEGER, 
		DOUBLE, 
		LONGITUDE, 
		LATITUDE, 
		USERNAME, 
		PASSWORD, 
		STRING, 
		AUTH_CODE };
		
	/**
	 * Null is not supported !!!
	 */
	GenType genType();
	
	/**
	 * The range bounds are doubles even for INTEGER, as in the 1-to-10 ranges in
	 * DriverStatesCommands, and both default to 0.
	 */
	double min() default 0;
	double max() default 0;
	
}
