/*
 * Publishes server-to-device messages over MQTT, either at once or queued per thread and flushed
 * later. Both paths first check, through canSendMessage, that the type is listed on MQTTS2DM and
 * that the peer is connected. performSend serializes the payload to JSON with Gson, compresses it,
 * and sends it on a topic built from the peer ID and the type name.
 */
package com.garnovan.easytaxi.mqtt;

import com.google.gson.Gson;
import com.garnovan.easytaxi.mqtt.api.common.Compression;
import com.garnovan.easytaxi.mqtt.endpoint.Connection;
import com.garnovan.easytaxi.mqtt.model.common.MQTTVoid;
import com.garnovan.easytaxi.mqtt.server.MQTT;
import com.garnovan.easytaxi.s2dm.Message;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class S2DMQTTMBridge {
	
	private static final Logger LOG = Logger.getLogger(S2DMQTTMBridge.class);
	
    /**
     * Keyed by thread name, so threads that share a name share one queue.
     */
    private static final Hashtable<String, LinkedList<Message>> 		 messagesToSend 	  = new Hashtable<String, LinkedList<Message>>();
    /**
     * Built from the MQTTS2DM annotations; a repeated type keeps the last entry put.
     */
    private static ConcurrentHashMap<Message.MessageType, S2DM>     supportedMessages = new ConcurrentHashMap<Message.MessageType, S2DM>();

	static {
		for (S2DM s2dm : MQTTS2DM.class.getAnnotation(S2DMs.class).value()) {
			supportedMessages.put(s2dm.msg(), s2dm);
		}
	}
	
	/**
	 * A caller must have passed canSendMessage first, since an unlisted type gives a null s2dm
	 * here. Example topic for ID "42" and S2D_LOGOUT: "s2c/42/s2dm/S2D_LOGOUT".
	 */
	private static void performSend(Message msg) {
		S2DM s2dm = supportedMessages.get(msg.getMsgType());
		if (msg.getDataAsObject() == null && !s2dm.clazz().equals(Void.class)) return;
				
		Gson gson = new Gson();
		byte[] payload = null;		
		if (!s2dm.clazz().equals(Void.class)) {
			payload = gson.toJson(msg.getDataAsObject()).getBytes();
		} else {
			payload = gson.toJson(new MQTTVoid()).getBytes();											
		}
		
		MqttMessage message = new MqttMessage();								
		message.setPayload(Compression.compress(payload));
		message.setQos(s2dm.qos());
		message.setRetained(s2dm.retained());
		
		MQTT.client.send("s2c/" + msg.getID() + "/s2dm/" + msg.getMsgType().name(), message);	
	}
	
	public static final boolean sendMessageImmediately(Message message) {
		if (!canSendMessage(message))
			return false;
		
		performSend(message);		
		return true;
	}
	
	/**
	 * The connection is checked now, at queue time, not again at flush.
	 */
	public static final boolean sendMessage(Message msg) {
		if (!canSendMessage(msg)) {		
			return false;
		}
		
		final String threadName = Thread.currentThread().getName();
		LinkedList<Message> messages = messagesToSend.get(threadName);
		if (messages == null) {
			messages = new LinkedList<Message>();
			messagesToSend.put(threadName, messages);
		}
		messages.addLast(msg);
		return true;
	}

	private static boolean canSendMessage(Message msg) {
		if (!supportedMessages.containsKey(msg.getMsgType()))
			return false;
		
		return Connection.isPeerConnected(msg.getID());
	}

	/**
	 * Sends in the order queued, then drops the queue. Messages queued by a thread stay held until
	 * that thread name calls this.
	 */
	public static final void sendCurrentThreadMessages() {
		final String threadName = Thread.currentThread().getName();
		final LinkedList<Message> messages = messagesToSend.get(threadName);
		if (messages == null) 
			return;
		
		for (Message msg: messages) {			
			performSend(msg);			
		}
		
		messagesToSend.remove(threadName); 
	}
}
