package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * The other ends of an order the dispatch server pushes, from the app's start (drv1 logged in and
 * free): rejected (the company's system message tells the driver), timed out by the server,
 * cancelled by the customer, no client at the address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderEndsJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void endsARejectedTimedOutCancelledOrClientlessOrder() throws Exception {
		runner.launch();
		try {
			runner.steps(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));
			play("server S2D_DRV_NEW_ORDER", "wait 3");
			DriverOrderBean order = server().order("drv1");
			play("click orderRejectButton", "wait 2", "see You rejected the order. Rejected orders lower your rating.", "click btnSystemDialogConfirm");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			assertEquals("ORD_TERMINATED", order.getOrderState());

			play("server S2D_DRV_NEW_ORDER", "wait 3");
			assertOn("OrderActivity", "ORD_DISPATCHING", "ORD_DISPATCHING");
			play("server S2D_DRV_ORDER_TIMEOUT", "wait 2");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");

			// the customer cancels while the driver drives to him: he is told, and free
			play("server S2D_DRV_NEW_ORDER", "wait 3", "click orderAcceptButton", "wait 2", "server S2D_DRV_ORDER_CANCEL_BY_CUSTOMER", "wait 2",
					"shot order_cancelled");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			assertEquals("The customer cancelled the order.", text(R.id.txtDialogHeaderMessageButtonMessage));
			play("click dialogButton");

			// no client: the ping once the wait-client time (3 minutes) is out, then the button waits out the time the client has after it
			play("server S2D_DRV_NEW_ORDER", "wait 3", "click orderAcceptButton", "wait 2");
			play(pickUp(), "wait 1", "click btnAcceptOrder", "wait 180", "click btnPingClient", "wait 2");
			order = server().order("drv1");
			assertOn("OrderActivity", "ORD_ON_START", "ORD_ON_START");
			assertFalse(runner.view(new String[] {"click", "btnNoClientAction"}, 2).isEnabled());
			// the client's time is on the wall clock (90 s, the least the server may set)
			play("wait 89");
			assertTrue(runner.view(new String[] {"click", "btnNoClientAction"}, 2).isEnabled());
			play("shot order_no_client", "click btnNoClientAction", "wait 2");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			assertEquals("ORD_TERMINATED", order.getOrderState());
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
