/*
 * Describes one publishable message type: its payload class, its MQTT QoS and its retained flag,
 * read reflectively by S2DMQTTMBridge.
 */
package com.garnovan.easytaxi.mqtt;

import com.garnovan.easytaxi.s2dm.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required; without it getAnnotation in the bridge would find nothing.
 */
@Target(value={ElementType.TYPE})
@Retention(value=RetentionPolicy.RUNTIME)
@interface S2DM {
	// Void.class marks a type with no payload object.
	Class<?>						clazz()		default Void.class;
	Message.MessageType 			msg();
	int 							qos()		default 0;
	boolean 						retained() 	default false;
}
