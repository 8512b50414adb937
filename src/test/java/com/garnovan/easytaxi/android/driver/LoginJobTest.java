package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The driver's jobs from the app's start (one start): a refused login, logging in to the
 * dashboard, going free, busy, on a break and back, out of and into the service area, the resync
 * with the server's state, the GPS and network warnings, the server's logout push, and logging out
 * from the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void logInChangeStateAndLogOut() throws Exception {
		runner.launch();
		try {
			// refused: a wrong password, then a car that is not the driver's; each shows its error
			play("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv1", "type loginAutoCompleteTextViewDriverCarNumber ca1010ab",
					"click loginButtonSignin", "type loginEditTextPasswordInput 9999", "click loginButtonSignin", "wait 2");
			assertOn("ActivityLoginWithAccounts", "DRV_STATE_NA", "DRV_STATE_NA");
			assertEquals("Wrong username or password.", errorShown());
			play("click dialogButton", "click btnBack", "type loginAutoCompleteTextViewDriverCarNumber xx0000xx", "click loginButtonSignin",
					"type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 2");
			assertOn("ActivityLoginWithAccounts", "DRV_STATE_NA", "DRV_STATE_NA");
			assertEquals("Invalid car number.", errorShown());

			// logged in, the dashboard in the state the server reports (busy)
			play("click dialogButton", "click btnBack", "type loginAutoCompleteTextViewDriverCarNumber ca1010ab", "click loginButtonSignin",
					"type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3", "shot dashboard_busy");
			assertOn("DriverStatesActivity", "DRV_STATE_BUSY", "DRV_STATE_BUSY");
			// the login's history of car numbers holds the car alone
			assertArrayEquals(new String[] {"CA1010AB"}, GuiceIngector.getInstance(IDriverPreferencies.class).getCarNumbers());
			// the watchdog: GPS off brings its warning with the logout's countdown, no network its own; each goes when switched back on
			play("gps off", "wait 1", "see 00:5");
			assertEquals("GPS is turned off. Turn it on to receive orders.", warningShown());
			play("gps on");
			assertNull(warningShown());
			play("network off");
			assertEquals("No network connection.", warningShown());
			play("network on");
			assertNull(warningShown());

			play("click doStateFree", "wait 2", "shot dashboard_free");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			play("click doStateBusy", "wait 2");
			assertOn("DriverStatesActivity", "DRV_STATE_BUSY", "DRV_STATE_BUSY");
			play("click menuLayout", "wait 1", "click inBreak", "wait 2", "shot dashboard_break");
			assertOn("DriverStatesActivity", "DRV_STATE_BREAK", "DRV_STATE_BREAK");
			// back from the break to the state before it
			play("click exitStateBreak", "wait 2", "click doStateFree", "wait 2");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			play("server S2D_DRV_OUT_OF_SEVICE", "wait 2");
			assertOn("DriverStatesActivity", "DRV_STATE_NOT_IN_SERVICE_AREA", "DRV_STATE_NOT_IN_SERVICE_AREA");
			play("server S2D_DRV_IN_SEVICE", "wait 2");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
			// busy on the app alone, then the resync the S2DM login runs (no state, no order): the server's state wins
			DriverStatesCommands commands = GuiceIngector.getInstance(DriverStatesCommands.class);
			commands.busy();
			play("wait 1");
			assertEquals("DRV_STATE_BUSY", runner.state());
			commands.syncWithServer(null, null, true);
			play("wait 1");
			assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");

			// the server logs the driver out: back on the login screen, the account kept
			play("server S2D_LOGOUT", "wait 2");
			assertOn("ActivityLoginWithAccounts", "DRV_STATE_NA", "DRV_STATE_NA");
			play("click btnAccount1", "type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3");
			assertOn("DriverStatesActivity", "DRV_STATE_BUSY", "DRV_STATE_BUSY");

			// the driver logs out from the menu: the app closes on the login screen
			play("click menuLayout", "wait 1", "click logout", "click btnPaymentDialogHeaderMessageTwoButtonsButton2", "wait 2");
			assertOn("ActivityLoginWithAccounts", "DRV_STATE_NA", "DRV_STATE_NA");
			assertTrue(runner.launcher.isFinishing());
		} finally {
			runner.stop();
		}
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}

	private void assertOn(String activity, String state, String serverState) {
		assertEquals(state, runner.state());
		assertEquals(activity, runner.embedded().getClass().getSimpleName());
		assertEquals(serverState, runner.server.state("drv1"));
	}

	private String errorShown() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return ((TextView) d.findViewById(R.id.dialogTextBox)).getText().toString();
	}

	/** The text of the system warning (GPS off, no network) showing on top, or null. */
	private String warningShown() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d.isShowing() ? ((TextView) d.findViewById(R.id.txtSystemEnvDialogMessage)).getText().toString() : null;
	}
}
