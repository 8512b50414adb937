/*
 * compress and decompress return the given array unchanged, so payloads are plain JSON. pack
 * mirrors Codec.pack but encodes with the platform default charset.
 */
package com.garnovan.easytaxi.mqtt.api.common;

import com.google.gson.Gson;
import com.garnovan.easytaxi.mqtt.model.common.MQTTBase;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class Compression 
{
	public static MqttMessage pack(MQTTBase request, int qos) 
	{
		String jsonPayload = new Gson().toJson(request);
		
		MqttMessage mqttMessage = new MqttMessage();
		
		mqttMessage.setQos(qos);
		mqttMessage.setPayload(compress(jsonPayload.getBytes()));
		
		return mqttMessage;
	}

	public static byte[] decompress(byte[] payload) 
	{
		return payload;
	}

	public static final byte[] compress(byte[] payload) 
	{
		return payload;
	}
}
