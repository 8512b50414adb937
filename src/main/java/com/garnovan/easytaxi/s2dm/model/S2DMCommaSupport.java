/*
 * Marks a class whose annotated public fields S2DMCommaCodec may write; an unmarked class needs a
 * registered custom codec.
 */
package com.garnovan.easytaxi.s2dm.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE})
public @interface S2DMCommaSupport {

}
