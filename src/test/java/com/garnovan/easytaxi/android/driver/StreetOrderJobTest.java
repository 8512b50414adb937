/*
 * Drives drv1 through one full shift: login, the top-up screen, going free, the zones map, a
 * self-dispatched order, ending the trip and a cash payment. Each phase is replayed as StartRunner
 * step commands. The app's state and activity are then checked, and for the order phases the
 * runner's DispatchServer is checked too. All helpers share one runner field. It must be launched
 * before any steps, and it is stopped in a finally block.
 */
package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * drv1's dashboard with the stand-in's street-order service, zones and top-up amounts: the top-up
 * screen offers the amounts of the payment method (in hundredths), the dashboard's map offers the
 * zones, and a street order the driver places himself from the dashboard runs from where he stands
 * through travelling to a cash payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StreetOrderJobTest {
	// JUnit builds a fresh instance per test method, so each test gets its own runner and server.
	private final StartRunner runner = new StartRunner();

	@Test
	public void streetOrderPlacedFromTheDashboardIsDrivenAndPaid() throws Exception {
		// launch starts the app without a script, so steps can be fed phase by phase with
		// assertions in between.
		runner.launch();
		try {
			// Login is two-stage: driver ID and car number, then sign-in, then the password and
			// sign-in again.
			play("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv1", "type loginAutoCompleteTextViewDriverCarNumber CA1010AB",
					"click loginButtonSignin", "type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3");
			// the lowest top-up amount offered: 1000 hundredths
			play("click menuLayout", "wait 1", "click account", "wait 1", "pick Top-up", "wait 2", "see 10.00", "shot street_topup", "back", "wait 1", "back", "wait 1");
			assertEquals("DriverStatesActivity", runner.embedded().getClass().getSimpleName());

			// The start address checked below is resolved from this location fix.
			play("click doStateFree", "wait 2", "location 42.6965 23.3219", "wait 1", "click mapLayout", "wait 2", "shot street_zones");
			assertTrue(shown("btnPolygonOnOff"));
			play("click btnDashboardMapBack", "wait 1", "click doSelfDispatch", "wait 3", "shot street_traveling");
			assertOn("OrderActivity", "ORD_TRAVELING", "ORD_TRAVELING");
			// The server's current order for drv1 is the one just self-dispatched.
			DriverOrderBean order = server().order("drv1");
			assertEquals(DriverOrderBean.OrderChannel.DRIVER_INITIATED, order.getChannel());
			assertEquals("1 Vitosha Blvd, Sofia", order.getRequest().getStartAddressResolved());

			// Moving to a second fix before ending the trip gives the trip a track from start to
			// end.
			play("location 42.6800 23.3400", "wait 2", "click btnEndTrip", "wait 3");
			assertOn("PaymentActivity", "ORD_PAYMENT_WAITING", "ORD_PAYMENT_WAITING");
			// The digits 8, 0, 0 make up the 800 checked after payment, and the dialog's second
			// button confirms the cash payment.
			play("click digit8Button", "click digit0Button", "click digit0Button", "click btnCashPayment", "click btnPaymentDialogHeaderMessageTwoButtonsButton2", "wait 3");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			assertEquals(Long.valueOf(800), order.getPrice());
		} finally {
			// Stopping in finally releases the app and server even when an assertion fails.
			runner.stop();
		}
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}

	private DispatchServer server() {
		return runner.server;
	}

	private boolean shown(String id) {
		// Looks the view up with the same argument form a "view" step command uses.
		return runner.view(new String[] {"view", id}, 2).isShown();
	}

	// Checks the app's driver state, the embedded activity's simple class name and the server's
	// state for drv1; every call here passes the same string for both states.
	private void assertOn(String activity, String state, String serverState) {
		assertEquals(state, runner.state());
		assertEquals(activity, runner.embedded().getClass().getSimpleName());
		assertEquals(serverState, server().state("drv1"));
	}
}
