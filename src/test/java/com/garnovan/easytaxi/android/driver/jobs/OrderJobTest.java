package com.garnovan.easytaxi.android.driver.jobs;

import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.android.driver.ShadowGooglePlayServicesUtilLight;
import com.garnovan.easytaxi.android.driver.ShadowLocalActivityManager;
import com.garnovan.easytaxi.android.driver.StartRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * An order pushed by the dispatch server, from the app's start through the start runner: drv1 logs
 * in and goes free, the order comes over S2DM and the driver takes it to the end. The transcript the
 * runner prints (the app's state, the screen's texts and the server's answers after each step) is
 * read back in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobTest {
	/** drv1 logs in with car CA1010AB and goes free. */
	static final List<String> LOGIN_AND_FREE = Arrays.asList("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv1",
			"type loginAutoCompleteTextViewDriverCarNumber CA1010AB", "click loginButtonSignin", "wait 1",
			"type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 5", "click doStateFree", "wait 2");
	/** The first order of the server's templates comes in. */
	static final List<String> NEW_ORDER = Arrays.asList("server S2D_DRV_NEW_ORDER", "wait 3", "server state");
	/** Accepted with the offered ETA, then at its start address. */
	static final List<String> ACCEPT_AND_ARRIVE = Arrays.asList("click orderAcceptButton", "wait 2", "server state",
			"location 42.6966 23.3220", "wait 1", "click btnAcceptOrder", "wait 2", "server state");

	@Test
	public void takesAnOrderToTheEndAndIsPaidInCash() throws Exception {
		String t = play(LOGIN_AND_FREE, NEW_ORDER, Arrays.asList("shot order_incoming"), ACCEPT_AND_ARRIVE, Arrays.asList(
				"click btnPingClient", "wait 2", "server state", "click btnStartTrip", "wait 2", "location 42.6800 23.3400", "wait 2",
				"shot order_traveling", "server state", "click btnEndTrip", "wait 3", "server state", "click digit1Button", "click digit2Button",
				"click digit5Button", "click digit0Button", "click btnCashPayment", "shot order_cash", "click btnPaymentDialogHeaderMessageTwoButtonsButton2",
				"wait 3", "server state"));
		inOrder(t, "> server S2D_DRV_NEW_ORDER", "state: ORD_DISPATCHING", "activity: OrderActivity", "1 Vitosha Blvd, Sofia", "4 Business Park, Mladost, Sofia",
				"Maria Georgieva", "server: drv1 ORD_DISPATCHING order 1001",
				"> click orderAcceptButton", "state: ORD_DRIVING_TO_CLIENT", "server: drv1 ORD_DRIVING_TO_CLIENT order 1001",
				"> click btnAcceptOrder", "state: STATE_VISUAL_WAIT_CLIENT_PING", "server: drv1 ORD_ON_START order 1001",
				"> click btnPingClient", "state: ORD_ON_START", "No client (",
				"> click btnStartTrip", "state: ORD_TRAVELING", "server: drv1 ORD_TRAVELING order 1001",
				"> click btnEndTrip", "state: ORD_PAYMENT_WAITING", "activity: PaymentActivity", "server: drv1 ORD_PAYMENT_WAITING order 1001",
				"> click digit0Button", "\"12.50\"", "> click btnCashPayment", "dialog: [\"Confirm the cash payment.\", \"12.50 BGN\"",
				"> click btnPaymentDialogHeaderMessageTwoButtonsButton2", "state: DRV_STATE_FREE", "activity: DriverStatesActivity",
				"server: drv1 DRV_STATE_FREE");
	}

	private StartRunner runner;

	/** Plays the steps from the app's start and answers the runner's transcript (also printed). */
	@SafeVarargs
	final String play(List<String>... parts) throws Exception {
		List<String> steps = new ArrayList<>();
		for (List<String> p : parts) steps.addAll(p);
		final PrintStream console = System.out;
		final ByteArrayOutputStream transcript = new ByteArrayOutputStream();
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				transcript.write(b);
			}
		}, true));
		try {
			runner = new StartRunner();
			runner.play(steps);
		} finally {
			System.setOut(console);
		}
		return transcript.toString();
	}

	/** Each part is found in the transcript after the one before it. */
	static void inOrder(String transcript, String... parts) {
		int at = 0;
		for (String p : parts) {
			int i = transcript.indexOf(p, at);
			assertTrue("'" + p + "' after offset " + at + " of the transcript", i >= 0);
			at = i + p.length();
		}
	}
}
