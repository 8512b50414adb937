package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * An order the dispatch server pushes over S2DM, from the app's start (drv1 logged in and free):
 * taken to the end and paid in cash. Its other ends are in OrderEndsJobTest (the app's state is
 * static: one start a test class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void takesAnOrderToTheEndAndIsPaidInCash() throws Exception {
		runner.launch();
		try {
			runner.steps(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));
			play("server S2D_DRV_NEW_ORDER", "wait 3", "shot order_incoming");
			assertOn("OrderActivity", "ORD_DISPATCHING", "ORD_DISPATCHING");
			assertEquals("1 Vitosha Blvd, Sofia", text(R.id.startPointTextView));
			assertEquals("4 Business Park, Mladost, Sofia", text(R.id.endPointTextView));

			// accepted with the ETA the screen offers (5 minutes, sent in seconds)
			play("click orderAcceptButton", "wait 2", "shot order_driving");
			assertOn("OrderActivity", "ORD_DRIVING_TO_CLIENT", "ORD_DRIVING_TO_CLIENT");
			DriverOrderBean order = server().order("drv1");
			assertEquals(Integer.valueOf(300), order.getEta());
			// the details bar names the order's service (1) as the downloaded service config (srv_cfg2) does
			assertEquals("Taxi", ((TextView) ((ViewGroup) runner.view(new String[] {"text", "serviceImageAndName"}, 2)).getChildAt(1)).getText().toString());

			// at the pick-up: the client is waited for, then notified
			play(pickUp(), "wait 1", "click btnAcceptOrder", "wait 2");
			assertOn("OrderActivity", "STATE_VISUAL_WAIT_CLIENT_PING", "ORD_ON_START");
			assertEquals("1 Vitosha Blvd, Sofia", text(R.id.startPointTextView));
			// the client can be notified once the wait-client time (3 minutes, on the wall clock) is out
			play("wait 180", "click btnPingClient", "wait 2", "shot order_on_start");
			assertOn("OrderActivity", "ORD_ON_START", "ORD_ON_START");

			play("click btnStartTrip", "wait 2", "location 42.6800 23.3400", "wait 2", "shot order_traveling");
			assertOn("OrderActivity", "ORD_TRAVELING", "ORD_TRAVELING");
			play("click btnEndTrip", "wait 3");
			assertOn("PaymentActivity", "ORD_PAYMENT_WAITING", "ORD_PAYMENT_WAITING");

			// 12.50 typed, paid in cash once confirmed: the server has the price, the driver is free
			play("click digit1Button", "click digit2Button", "click digit5Button", "click digit0Button", "click btnCashPayment", "shot order_cash");
			assertEquals("12.50 BGN", text(R.id.txtPaymentDialogHeaderMessageTwoButtonsMessage));
			play("click btnPaymentDialogHeaderMessageTwoButtonsButton2", "wait 3");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			assertEquals(Long.valueOf(1250), order.getPrice());
			assertEquals("ORD_FIINISH_ORDER", order.getOrderState());
		} finally {
			runner.stop();
		}
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}

	private DispatchServer server() {
		return runner.server;
	}

	/** A GPS fix at the pick-up of the driver's order, as the server has it. */
	private String pickUp() {
		LocationBean start = server().order("drv1").getRequest().getStart();
		return "location " + start.getLatitude() + " " + start.getLongitude();
	}

	private void assertOn(String activity, String state, String serverState) {
		assertEquals(state, runner.state());
		assertEquals(activity, runner.embedded().getClass().getSimpleName());
		assertEquals(serverState, server().state("drv1"));
	}

	/** The text of the shown view of that id, on the screen or in a dialog. */
	private String text(int id) {
		return ((TextView) runner.view(new String[] {"text", runner.launcher.getResources().getResourceEntryName(id)}, 2)).getText().toString();
	}
}
