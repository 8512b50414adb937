/*
 * Runtime-retained parameter annotation naming the kind of value to generate, with min and max
 * bounds that both default to 0.
 */
package com.soltadex.core.lib.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface ParamGenerator {
	
	public enum GenType {
		INTEGER,
		DOUBLE,
		LONGITUDE,
		LATITUDE,
		USERNAME,
		PASSWORD,
		CUSTOMER_REGISTRATION,
		POI,
		ORDER_TEMPLATE,
		ORDER_REQUEST,
		PAYMENT_TYPE, IMAGE, GLOBAL_SERVICE	
	}

	public double min() default 0;
	
	public double max() default 0;
	
	// Has no default, so every use of the annotation must set it.
	public GenType genType();
}
