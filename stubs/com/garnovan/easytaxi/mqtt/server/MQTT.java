/*
 * Stand-in for the dispatch server's MQTT client (the server is not in this tree): S2DMQTTMBridge
 * publishes its S2DM messages through MQTT.client.send(topic, message). connect(serverURI) opens
 * a Paho client on that broker, makes it the client, and lets Connection follow on it what the
 * drivers' clients announce.
 */
package com.garnovan.easytaxi.mqtt.server;

import com.garnovan.easytaxi.mqtt.endpoint.Connection;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MQTT {

	public static MQTT client;

	private final MqttClient paho;

	private MQTT(MqttClient paho) {
		this.paho = paho;
	}

	public static MQTT connect(String serverURI) throws MqttException {
		MqttClient paho = new MqttClient(serverURI, MqttClient.generateClientId(), new MemoryPersistence());
		paho.connect();
		Connection.follow(paho);
		client = new MQTT(paho);
		return client;
	}

	public void send(String topic, MqttMessage message) {
		try {
			paho.publish(topic, message);
		} catch (MqttException e) {
			throw new RuntimeException("publish on " + topic, e);
		}
	}

	public void close() throws MqttException {
		paho.disconnect();
		paho.close();
	}
}
