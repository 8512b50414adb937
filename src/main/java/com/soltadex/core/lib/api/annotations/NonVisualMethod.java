/*
 * Method marker retained at runtime so reflection can read it; its sync flag defaults to true.
 */
package com.soltadex.core.lib.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface NonVisualMethod {

	public boolean sync() default true;
}
