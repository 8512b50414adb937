/*
 * Converts objects to MQTT payloads and back: Gson JSON, then UTF-8 bytes, then Compression. pack
 * also sets the QoS on the new message, and messagePayloadToString reverses the byte steps.
 */
package com.garnovan.easytaxi.mqtt.api.common;

import com.google.gson.Gson;
import com.garnovan.easytaxi.mqtt.model.common.MQTTBase;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class Codec 
{
	public static MqttMessage pack(MQTTBase request, int qos) throws UnsupportedEncodingException 
	{
		String jsonPayload = new Gson().toJson(request);
		
		MqttMessage mqttMessage = new MqttMessage();
		
		mqttMessage.setQos(qos);
		mqttMessage.setPayload(messagePayloadFromString(jsonPayload));
		
		return mqttMessage;
	}

	public static String messagePayloadToString(byte[] payload) throws UnsupportedEncodingException
	{
		return new String(Compression.decompress(payload), "UTF-8");
	}

	public static byte[] messagePayloadFromString(String payloadString) throws UnsupportedEncodingException
	{
		return Compression.compress(payloadString.getBytes("UTF-8"));
	}	

	/**
	 * Used for the connect will payload as well as generic objects.
	 */
	public static byte[] messagePayloadFromObject(Object payloadObject) throws UnsupportedEncodingException
	{
		return messagePayloadFromString(new Gson().toJson(payloadObject));
	}	
}
