package com.garnovan.easytaxi.mqtt;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * The MQTT job through the example's own path (MqttExample): the bridge's messages reach drv1's
 * DriverMQTTApi callbacks decoded, the client's position reaches the broker, and the bridge refuses
 * a driver who is not online.
 */
public class MqttBridgeTest {

	@Test
	public void bridgeReachesOnlineDriverOnlyAndPositionReachesBroker() throws Exception {
		List<String> lines = MqttExample.run();

		assertTrue(lines.toString(), lines.contains("bridge queues S2D_DRV_NEW_ORDER for drv1: true"));
		assertTrue(lines.toString(), lines.contains("drv1 got S2D_DRV_NEW_ORDER: order 1001 from Main Square 1 to Central Station, price 1250, eta 4 min"));
		assertTrue(lines.toString(), lines.contains("drv1 got S2D_DRV_IN_SEVICE (no data)"));
		assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith("broker got c2s/drv1/drv/pos {\"latitude\":48.1486,\"longitude\":17.1077,")));
		assertTrue(lines.toString(), lines.contains("bridge sends S2D_DRV_NEW_ORDER to drv2: false"));
		assertTrue(lines.toString(), lines.contains("drv1's client shut down; bridge sends S2D_DRV_IN_SEVICE to drv1: false"));
	}
}
