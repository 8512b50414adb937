/*
 * Runs each driver task synchronously against an HttpServer on a free local port, through a
 * DriverServiceProxy whose communicator is pointed at that port. It then checks the request line
 * and body the server recorded and what the task reported back. One handler answers every path
 * with whatever status and reply the test set beforehand. One shared listener stores the outcome
 * in result or error. The push message test talks to no server at all.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.core_impl.configprovider.DriverConfigProvider;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuTripsOrderHistoryTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuZoneGetDataDriversTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuZoneGetDataTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.ResetPasswordTask;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.api_impl.net.old.URLCommunicatorNoSSL;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each task's request and the parse of its reply, through the app's own proxy and communicator,
 * against a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DriverTasksTest.App.class)
public class DriverTasksTest {

	/**
	 * Robolectric uses this subclass as the application for every test here; the only change is
	 * that isMockSettingsON answers false.
	 */
	public static class App extends OmgApplication {
		@Override
		public boolean isMockSettingsON() {
			return false;
		}
	}

	private HttpServer server;
	private DriverServiceProxy proxy;
	/**
	 * Method and URI of the last request, as in GET followed by the path and query; request and
	 * body are overwritten on every exchange.
	 */
	private String request;
	private String body;
	/**
	 * Status and body the handler sends on the next request; a test changes them before running
	 * its task.
	 */
	private int status = 200;
	private String reply = "";
	/**
	 * Written by the shared listener and never reset between runs, so within one test a later run
	 * that reports nothing leaves the earlier value in place.
	 */
	private Object result;
	private Throwable error;

	private final ITaskOnComplete<Object> callback = new ITaskOnComplete<Object>() {
		@Override
		public void onComplete(Object object, UUID uuid) {
			result = object;
		}

		@Override
		public void onError(Throwable th, UUID uuid) {
			error = th;
		}
	};

	@SuppressWarnings("unchecked")
	private <T> ITaskOnComplete<T> callback() {
		return (ITaskOnComplete<T>) (ITaskOnComplete<?>) callback;
	}

	@Before
	public void startServer() throws Exception {
		// No logger is bound, so a failed request is logged to the fake logger.
		GuiceIngector.getInstance().createInjector(binder -> { });
		// Port 0 lets the system choose a free port, which is read back through getAddress when
		// the resolver is built.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			request = exchange.getRequestMethod() + " " + exchange.getRequestURI();
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Reads the whole request body before answering, so body holds the JSON a PUT sent.
			for (int b; (b = in.read()) != -1; ) bytes.write(b);
			body = bytes.toString("UTF-8");
			byte[] out = reply.getBytes("UTF-8");
			// A length of -1 tells HttpServer to send no body, while 0 would start a chunked one.
			exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
		// The server setting names this machine, as the app's server name does.
		IPAddressResolver resolver = new IPAddressResolver("localhost:" + server.getAddress().getPort());
		proxy = new DriverServiceProxy(new URLCommunicatorNoSSL(new DriverConfigProvider(resolver)), null);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void run(AbstractTask<?> task) {
		// Runs the task on the test thread; the assertions that follow read the fields as soon as
		// it returns, so they depend on the task reporting before run ends.
		task.run();
	}

	@Test
	public void tripsHistory() {
		reply = "[{\"orderID\":7,\"price\":\"12.50\"},{\"orderID\":8}]";
		// The task adds count=20 to the query by itself; the second trip has no price, and only
		// the first one's price is checked.
		run(new MenuTripsOrderHistoryTask(proxy, this.<OrderHistoryReportBean[]>callback(), null));
		assertEquals("GET /EasyTaxi/api/driver/history?count=20", request);
		OrderHistoryReportBean[] trips = (OrderHistoryReportBean[]) result;
		assertEquals(2, trips.length);
		assertEquals("12.50", trips[0].getPrice());
	}

	@Test
	public void zoneLoad() {
		reply = "[{\"polygonName\":\"Center\",\"serviceAreaID\":3,\"freeDriversCount\":4,\"orderCount\":1}]";
		run(new MenuZoneGetDataTask(new SimpleLocation(43.2, 27.9), proxy, this.<ZoneLoadBean[]>callback(), null));
		// SimpleLocation takes latitude first: 43.2 goes out as latitude and 27.9 as longitude,
		// and the query puts longitude first.
		assertEquals("GET /EasyTaxi/api/driver/load?longitude=27.9&latitude=43.2", request);
		ZoneLoadBean zone = ((ZoneLoadBean[]) result)[0];
		assertEquals("Center", zone.getPolygonName());
		assertEquals(Integer.valueOf(4), zone.getFreeDriversCount());
	}

	@Test
	public void zoneDrivers() {
		reply = "[{\"carAlias\":\"A1\",\"driverPosition\":2}]";
		ZoneLoadBean zone = new ZoneLoadBean();
		zone.setServiceAreaID(3);
		zone.setPolygonName("Sea Garden");
		run(new MenuZoneGetDataDriversTask(zone, proxy, this.<ZoneLoadDriversBean[]>callback(), null));
		// The space in the polygon name is form-encoded as a plus sign.
		assertEquals("GET /EasyTaxi/api/driver/load/drivers?serviceAreaID=3&polygonName=Sea+Garden", request);
		ZoneLoadDriversBean driver = ((ZoneLoadDriversBean[]) result)[0];
		assertEquals("A1", driver.getCarAlias());
		assertEquals(Integer.valueOf(2), driver.getDriverPosition());
	}

	@Test
	public void passwordChange() {
		run(new ResetPasswordTask(proxy, "s3cret", this.<String>callback(), null));
		assertEquals("PUT /EasyTaxi/api/driver/info/profile/credentials", request);
		// The new password travels as the value of a SingleValueBean in the JSON body, and the
		// task reports the same string as its result.
		assertEquals("s3cret", new com.google.gson.Gson().fromJson(body, SingleValueBean.class).getValue());
		assertEquals("s3cret", result);
	}

	@Test
	public void passwordChangeRefusedReportsTheError() {
		// With status 403 the task reports EasyTaxiServiceRequestFailed carrying that code instead
		// of completing, so result stays null.
		status = 403;
		run(new ResetPasswordTask(proxy, "s3cret", this.<String>callback(), null));
		assertNull(result);
		assertEquals(403, ((EasyTaxiServiceRequestFailed) error).getResponseCode());
	}

	@Test
	public void traceDumpUpload() {
		run(new UploadTraceDumpTask(new SingleValueBean("at Foo.bar(Foo.java:1)"), proxy, callback(), null));
		assertEquals("PUT /EasyTaxi/api/mappcommon/error", request);
		assertEquals("at Foo.bar(Foo.java:1)", new com.google.gson.Gson().fromJson(body, SingleValueBean.class).getValue());
		assertNull(error);
	}

	@Test
	public void fcmTokenUpload() {
		run(new UploadFCMTokenTask("tok123", proxy, callback(), null));
		assertEquals("GET /EasyTaxi/api/driver/info/device?deviceToken=tok123&applicationID="
				+ OmgApplication.getInstance().getPackageName(), request);
		assertNull(error);
	}

	@Test
	public void pushMessagesAreSavedForTheirReceiver() {
		for (String title : new String[] {"first", "second"}) {
			PushMessageBean message = new PushMessageBean();
			message.setEmail("driver@example.com");
			message.setTitle(title);
			message.setIncomingTime(42);
			// Saving goes through no proxy and no server; reading later returns only the messages
			// saved for the given email.
			run(new SavePushMessageTask(message, callback(), null));
		}
		run(new ReadPushMessageTask("driver@example.com", this.<PushMessageBean[]>callback(), null));
		PushMessageBean[] saved = (PushMessageBean[]) result;
		// Both messages come back in the order they were saved, with their fields intact.
		assertEquals(2, saved.length);
		assertEquals("first", saved[0].getTitle());
		assertEquals("second", saved[1].getTitle());
		assertEquals(42, saved[1].getIncomingTime());

		run(new ReadPushMessageTask("other@example.com", this.<PushMessageBean[]>callback(), null));
		// Because result still holds the earlier array, this passes only if the read for an email
		// with no saved messages completes with null itself.
		assertNull(result);
	}
}
