/*
 * Stand-in for the dispatch server's record of online peers (the server is not in this tree):
 * isPeerConnected(id) tells S2DMQTTMBridge whether that driver's client is online. It follows what
 * the clients announce on their client-to-server path c2s/<driver> (JavaMQTTInvocationHandler):
 * "/hello" once subscribed, "/goodbye" on shutdown, and "/lwt", the will the broker publishes when
 * a client drops.
 */
package com.garnovan.easytaxi.mqtt.endpoint;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;

public class Connection {

	private static final Set<String> online = ConcurrentHashMap.newKeySet();

	public static void follow(MqttClient paho) throws MqttException {
		for (String announcement : new String[] { "hello", "goodbye", "lwt" }) {
			paho.subscribe("c2s/+/" + announcement, 2, (topic, message) -> {
				String peer = topic.split("/")[1].toLowerCase().trim();
				if (topic.endsWith("/hello")) {
					online.add(peer);
				} else {
					online.remove(peer);
				}
			});
		}
	}

	public static boolean isPeerConnected(String id) {
		return id != null && online.contains(id);
	}
}
