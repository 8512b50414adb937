/*
 * Declares an empty class with no fields or methods.
 */
package com.garnovan.easytaxi.mqtt.model.driver;

public class MQTTVoiceMessage {
	
}
