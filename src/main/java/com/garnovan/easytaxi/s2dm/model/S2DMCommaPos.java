/*
 * Gives a public field its zero-based column in the comma line, read at runtime by S2DMCommaCodec.
 */
package com.garnovan.easytaxi.s2dm.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface S2DMCommaPos {
  int value();
}
