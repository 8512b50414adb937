package com.garnovan.easytaxi.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.mqtt.api.DriverMQTTApi;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.CallBack;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.State;
import com.garnovan.easytaxi.mqtt.api.common.JavaMQTTInvocationHandler;
import com.garnovan.easytaxi.mqtt.endpoint.Connection;
import com.garnovan.easytaxi.mqtt.model.common.MQTTCredential;
import com.garnovan.easytaxi.mqtt.model.common.MQTTVoid;
import com.garnovan.easytaxi.mqtt.model.driver.MQTTCoordinate;
import com.garnovan.easytaxi.mqtt.server.MQTT;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.junit.Test;

/**
 * The MQTT example (README): {@code mvn -q test -Dtest=MqttExampleTest}. A broker on this machine
 * (Moquette, in this JVM, on localhost and a free port); the dispatch server's side,
 * S2DMQTTMBridge, publishing through the stand-ins MQTT and Connection; and drv1's DriverMQTTApi
 * client, the interface proxied over a JavaMQTTInvocationHandler with the credential the server
 * hands a driver. The bridge sends drv1 S2D_DRV_NEW_ORDER with an order and S2D_DRV_IN_SEVICE,
 * the client's callbacks print what arrived, the client reports its position (the broker prints
 * it), and the bridge refuses messages for drv2, who never connected, and for drv1 once its client
 * has shut down. The test asserts the lines it prints.
 */
public class MqttExampleTest {

	private static final long WAIT_SECONDS = 20;

	@Test
	public void bridgeReachesOnlineDriverOnlyAndPositionReachesBroker() throws Exception {
		final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
		final CountDownLatch arrived = new CountDownLatch(3);

		Server broker = new Server();
		broker.startServer(brokerConfig(), Collections.singletonList(new AbstractInterceptHandler() {
			@Override
			public String getID() {
				return "example";
			}

			@Override
			public void onPublish(InterceptPublishMessage msg) {
				if (msg.getTopicName().endsWith("/drv/pos")) {
					say(lines, "broker got " + msg.getTopicName() + " " + msg.getPayload().toString(StandardCharsets.UTF_8));
					arrived.countDown();
				}
			}

			@Override
			public void onSessionLoopError(Throwable error) {
			}
		}));
		String serverURI = serverURI(broker);
		say(lines, "broker listens on " + serverURI);
		DriverMQTTApi api = null;
		try {
			connectServer(serverURI);

			api = drv1Client(serverURI);
			api.on_S2D_DRV_NEW_ORDER(new CallBack<DriverOrderBean>() {
				@Override
				public void onResult(DriverOrderBean order) {
					say(lines, "drv1 got S2D_DRV_NEW_ORDER: order " + order.getOrderID() + " from " + order.getStartArea()
							+ " to " + order.getReqEndArea() + ", price " + order.getPrice() + ", eta " + order.getEta() + " min");
					arrived.countDown();
				}
			});
			api.on_S2D_DRV_IN_SEVICE(new CallBack<MQTTVoid>() {
				@Override
				public void onResult(MQTTVoid nothing) {
					say(lines, "drv1 got S2D_DRV_IN_SEVICE (no data)");
					arrived.countDown();
				}
			});
			api.connect();
			awaitPeer("drv1", true);
			say(lines, "server: drv1 is online " + Connection.isPeerConnected("drv1") + ", drv2 is online " + Connection.isPeerConnected("drv2"));

			DriverOrderBean order = new DriverOrderBean();
			order.setOrderID(1001);
			order.setStartArea("Main Square 1");
			order.setReqEndArea("Central Station");
			order.setPrice(1250L);
			order.setEta(4);
			say(lines, "bridge queues S2D_DRV_NEW_ORDER for drv1: " + S2DMQTTMBridge.sendMessage(new Message("drv1", Message.MessageType.S2D_DRV_NEW_ORDER, order)));
			S2DMQTTMBridge.sendCurrentThreadMessages();
			say(lines, "bridge sends S2D_DRV_IN_SEVICE to drv1: " + S2DMQTTMBridge.sendMessageImmediately(new Message("drv1", Message.MessageType.S2D_DRV_IN_SEVICE)));
			api.reportPossition(new MQTTCoordinate(48.1486, 17.1077));
			if (!arrived.await(WAIT_SECONDS, TimeUnit.SECONDS)) {
				say(lines, "not everything arrived");
			}

			say(lines, "bridge sends S2D_DRV_NEW_ORDER to drv2: " + S2DMQTTMBridge.sendMessageImmediately(new Message("drv2", Message.MessageType.S2D_DRV_NEW_ORDER, order)));
			api.shutdown();
			api = null;
			awaitPeer("drv1", false);
			say(lines, "drv1's client shut down; bridge sends S2D_DRV_IN_SEVICE to drv1: " + S2DMQTTMBridge.sendMessageImmediately(new Message("drv1", Message.MessageType.S2D_DRV_IN_SEVICE)));
		} finally {
			if (api != null) {
				api.shutdown();
			}
			if (MQTT.client != null) {
				MQTT.client.close();
				MQTT.client = null;
			}
			broker.stopServer();
		}
		assertTrue(lines.toString(), lines.contains("bridge queues S2D_DRV_NEW_ORDER for drv1: true"));
		assertTrue(lines.toString(), lines.contains("drv1 got S2D_DRV_NEW_ORDER: order 1001 from Main Square 1 to Central Station, price 1250, eta 4 min"));
		assertTrue(lines.toString(), lines.contains("drv1 got S2D_DRV_IN_SEVICE (no data)"));
		assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith("broker got c2s/drv1/drv/pos {\"latitude\":48.1486,\"longitude\":17.1077,")));
		assertTrue(lines.toString(), lines.contains("bridge sends S2D_DRV_NEW_ORDER to drv2: false"));
		assertTrue(lines.toString(), lines.contains("drv1's client shut down; bridge sends S2D_DRV_IN_SEVICE to drv1: false"));
	}

	/** The broker holds drv1's goodbye for 1.5 s, longer than shutdown waits for it; the client still disconnects. */
	@Test
	public void shutdownDisconnectsWhenGoodbyeIsSlow() throws Exception {
		Server broker = new Server();
		broker.startServer(brokerConfig(), Collections.emptyList(), null, null, new IAuthorizatorPolicy() {
			@Override
			public boolean canWrite(Topic topic, String user, String client) {
				if (topic.toString().endsWith("/goodbye")) {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				return true;
			}

			@Override
			public boolean canRead(Topic topic, String user, String client) {
				return true;
			}
		});
		String serverURI = serverURI(broker);
		DriverMQTTApi api = null;
		try {
			connectServer(serverURI);
			api = drv1Client(serverURI);
			api.connect();
			awaitPeer("drv1", true);
			assertEquals(2, broker.listConnectedClients().size());
			api.shutdown();
			api = null;
			long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
			while (broker.listConnectedClients().size() != 1 && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			assertEquals("clients still connected besides the server's", 1, broker.listConnectedClients().size());
		} finally {
			if (api != null) {
				api.shutdown();
			}
			if (MQTT.client != null) {
				MQTT.client.close();
				MQTT.client = null;
			}
			broker.stopServer();
		}
	}

	/**
	 * shutdown while a connect attempt is running, which the broker then refuses: the client stays
	 * DISCONNECTED and leaves no reconnect timer running.
	 */
	@Test
	public void shutdownDuringConnectAttemptStaysDisconnected() throws Exception {
		final CountDownLatch connecting = new CountDownLatch(1);
		final CountDownLatch shutDown = new CountDownLatch(1);
		Server broker = new Server();
		broker.startServer(brokerConfig(), Collections.emptyList(), null, new IAuthenticator() {
			@Override
			public boolean checkValid(String clientId, String username, byte[] password) {
				connecting.countDown();
				try {
					shutDown.await(WAIT_SECONDS, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return false;
			}
		}, null);
		try {
			DriverMQTTApi api = drv1Client(serverURI(broker));
			api.connect();
			assertTrue(connecting.await(WAIT_SECONDS, TimeUnit.SECONDS));
			api.shutdown();
			shutDown.countDown();
			// longer than the 2000 ms a retry would wait
			Thread.sleep(3000);
			assertEquals(State.DISCONNECTED, api.getState());
			assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("MQTT Reconnect Timer")));
		} finally {
			broker.stopServer();
		}
	}

	/** A broker on a free local port, without persistence. */
	private static MemoryConfig brokerConfig() {
		Properties settings = new Properties();
		settings.setProperty("host", "127.0.0.1");
		settings.setProperty("port", "0");
		settings.setProperty("persistence_enabled", "false");
		return new MemoryConfig(settings);
	}

	/** The broker's address once its port is known: Moquette reads the bound port on its event loop after startServer returns. */
	private static String serverURI(Server broker) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
		while (broker.getPort() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		return "tcp://127.0.0.1:" + broker.getPort();
	}

	/**
	 * The server's side on the broker. A broker just started in a new JVM has once dropped this first
	 * connection (Paho's "Connection lost"); it gets one more try then.
	 */
	private static void connectServer(String serverURI) throws MqttException {
		try {
			MQTT.connect(serverURI);
		} catch (MqttException e) {
			if (e.getReasonCode() != MqttException.REASON_CODE_CONNECTION_LOST) {
				throw e;
			}
			MQTT.connect(serverURI);
		}
	}

	/** drv1's client, with the credential the server hands a driver. */
	private static DriverMQTTApi drv1Client(String serverURI) {
		MQTTCredential credential = new MQTTCredential();
		credential.setUserName("drv1");
		credential.setPassword("1111");
		credential.setC2sPath("c2s/drv1");
		credential.setS2cPath("s2c/drv1");
		return (DriverMQTTApi) Proxy.newProxyInstance(DriverMQTTApi.class.getClassLoader(),
				new Class<?>[] { DriverMQTTApi.class }, new JavaMQTTInvocationHandler(credential, serverURI));
	}

	private static void say(List<String> lines, String line) {
		lines.add(line);
		System.out.println(line);
	}

	private static void awaitPeer(String id, boolean online) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
		while (Connection.isPeerConnected(id) != online && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
	}
}
