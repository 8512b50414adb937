/*
 * Starts a DispatchServer on free ports and drives it with the app's own HTTP service proxy and
 * S2DM line client. In the first test drv1 logs in over HTTP and goes free, then opens the line
 * connection. The test asks the server to push a new order, decodes the pushed data and accepts
 * that order over HTTP. It then checks that the server holds the order for drv1 in the
 * driving-to-client state. In the second test a wrong password is used and connect must return
 * within ten seconds. Both tests disconnect the line client and stop the server in finally blocks.
 */
package com.garnovan.easytaxi.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.s2dm_dispatcher.MessageDispatcher;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.google.gson.Gson;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api.s2dm.S2DMLoginType;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.api_impl.net.old.URLCommunicatorNoSSL;
import com.soltadex.core.lib.api_impl.s2dm.S2DMServiceImpl;
import com.soltadex.core.lib.api_impl.ticker.SingleThreadTicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/**
 * The order job against the dispatch-server stand-in, through the app's own service proxy (with its
 * form login and session cookie) and S2DM client: log in, go free, receive a pushed new order,
 * accept it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderDispatchTest {

	@Test
	public void freeDriverAcceptsPushedOrder() throws Exception {
		final DispatchServer server = new DispatchServer();
		server.start(0, 0); // free ports, so that runs side by side do not collide
		IConfigProvider config = config(server);
		// Lines can arrive on a thread other than the test's. The blocking queue hands them over
		// and lets the test wait for a line with a timeout.
		final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		S2DMServiceImpl s2dm = new S2DMServiceImpl(new SingleThreadTicker(), S2DMLoginType.DRIVER, config, false);
		s2dm.addListener(new S2DMListener() {
			public void onLineRecieved(String line) { lines.add(line); }
			public void onDisconnect() { }
			public void onConnect() { }
			public void onLoginError() { }
			public void onLoginOK() { }
			public void onNetworkError() { }
		});
		try {
			DriverServiceProxy proxy = new DriverServiceProxy(new URLCommunicatorNoSSL(config), config);
			// Login comes first: the later proxyToFree and proxyAcceptOrder calls ride on the
			// session it opens.
			DriverBean driver = proxy.proxyLogin("drv1", "1111", "CA1010AB", "1.0", "1", null, "com.garnovan.easytaxi.android.driver", null, null);
			assertEquals("drv1", driver.getDriverPersonalID());
			assertEquals("DRV_STATE_FREE", proxy.proxyToFree());
			// The line login uses the personal ID that the HTTP login returned, with the same
			// password.
			s2dm.connect(driver.getDriverPersonalID(), "1111");

			// The push is requested only after connect has returned. poll waits up to 10 s and
			// returns null if no line came, and that null is what parseMessage would then get.
			server.command("S2D_DRV_NEW_ORDER");
			Message line = Message.parseMessage(lines.poll(10, TimeUnit.SECONDS));
			assertEquals(Message.MessageType.S2D_DRV_NEW_ORDER, line.getMsgType());
			// The data has the form body,crc, which orderFromMessage unpacks.
			DriverOrderBean offered = orderFromMessage(line.getData());
			assertEquals("1 Vitosha Blvd, Sofia", offered.getRequest().getStartAddressResolved());
			assertEquals(42.6965, offered.getRequest().getStart().getLatitude(), 0);

			// Accepting over HTTP must return the ID of the order that was just pushed. After
			// that, the server must report drv1 as ORD_DRIVING_TO_CLIENT and hold the same order.
			assertEquals(offered.getOrderID(), proxy.proxyAcceptOrder(4).getOrderID());
			assertEquals("ORD_DRIVING_TO_CLIENT", server.state("drv1"));
			assertEquals(offered.getOrderID(), server.order("drv1").getOrderID());
		} finally {
			// Runs even when an assertion fails, so the line connection and the server's ports are
			// released for the other tests.
			s2dm.disconnect();
			server.stop();
		}
	}

	/** A refused S2DM login (wrong password) ends connect instead of leaving it waiting. */
	@Test
	public void refusedS2dmLoginReturnsFromConnect() throws Exception {
		DispatchServer server = new DispatchServer();
		server.start(0, 0);
		final S2DMServiceImpl s2dm = new S2DMServiceImpl(new SingleThreadTicker(), S2DMLoginType.DRIVER, config(server), false);
		// connect runs on its own thread so that a connect that never returns cannot hang the
		// test. The daemon flag keeps such a thread from holding the JVM open.
		Thread connecting = new Thread(() -> s2dm.connect("drv1", "2222"));
		connecting.setDaemon(true);
		connecting.start();
		// join returns after at most 10 s whether or not the thread has ended, and isAlive then
		// tells which happened.
		connecting.join(10000);
		try {
			assertFalse(connecting.isAlive());
		} finally {
			s2dm.disconnect();
			server.stop();
		}
	}

	/** DriverConfigProvider's URLs with the ports the server got. */
	public static IConfigProvider config(final DispatchServer server) {
		// Each URL is rebuilt on every call from the ports the server reports, so it reflects the
		// ports chosen by start(0, 0).
		return new IConfigProvider() {
			public String getApiBase() { return "http://localhost:" + server.httpPort() + "/EasyTaxi/api/"; }
			// The resolver is ignored, because every address here is the literal localhost.
			public void setIpResolver(IPAddressResolver ipResolver) { }
			public String getReportBase() { return "http://localhost:" + server.httpPort() + "/EasyTaxi/driver/"; }
			public String getS2DMServiceHost() { return "localhost"; }
			public int getS2DMServicePort() { return server.s2dmPort(); }
			public String getImageHostBaseAddres() { return "http://localhost:" + server.httpPort() + "/EasyTaxi"; }
		};
	}

	/** MessageDispatcher.getOrderFromMessage: body,crc -> CRC check -> Base64 -> gunzip -> Gson. */
	private static DriverOrderBean orderFromMessage(String data) throws Exception {
		// Base64 text contains no commas, so the comma splits the data into the body and the
		// checksum.
		String[] mas = data.split(",");
		CRC32 crc = new CRC32();
		crc.update(mas[0].getBytes("UTF-8"));
		// The checksum is verified before anything is decoded. It is the CRC32 of the Base64
		// text's UTF-8 bytes, in lowercase hex.
		assertEquals(Long.toHexString(crc.getValue()), mas[1]);
		// Uses the dispatcher's own decompression helper, so the app's code is tested rather than
		// a copy of it.
		String json = MessageDispatcher.gzipDecompress(Base64.decode(mas[0], Base64.DEFAULT));
		return new Gson().fromJson(json, DriverOrderBean.class);
	}
}
