/*
 * Container that lets MQTTS2DM carry several S2DM entries, read back at runtime by the bridge.
 */
package com.garnovan.easytaxi.mqtt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.TYPE})
@Retention(value=RetentionPolicy.RUNTIME)
@interface S2DMs {
	S2DM[] value();
}
