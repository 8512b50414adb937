package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The login answers the app handles, from the app's start (one start): a relaunch's auto-login with a
 * wrong password, shown on the login screen; a blocked profile (406), a
 * version below the company's lowest (503), an operator that does not work with the app (412), each
 * from the dispatch-server stand-in's accounts (drv3, drv4, drv5), and a car another driver holds
 * (410); then the login once the car is free.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginAnswersJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void refusedLoginsShowTheirDialogs() throws Exception {
		System.setProperty("extras", "AUTO_LOGIN=true,USERNAME=drv1,PASSWORD=9999,CARNUMBER=CA1010AB");
		runner.launch();
		try {
			play("wait 2", "see Wrong username or password.", "click dialogButton", "click btnAccount1");
			logIn("drv3", "ca3030ef", "3333", "Your profile is blocked.");
			logIn("drv4", "ca4040gh", "4444", "A new version of the app is available.");
			logIn("drv5", "b5050km", "5555", "This app does not work with the current operator.");
			play("server hold drv2 CA1010AB");
			logIn("drv1", "ca1010ab", "1111", "This car is used by another driver.");
			assertEquals("DRV_STATE_NA", runner.server.state("drv1"));

			play("server hold drv2", "click loginButtonSignin", "type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3");
			assertEquals("DRV_STATE_BUSY", runner.state());
			assertEquals("DriverStatesActivity", runner.embedded().getClass().getSimpleName());
		} finally {
			System.clearProperty("extras");
			runner.stop();
		}
	}

	/** A login from the account's page, refused with the dialog showing that text; back on the account's page. */
	private void logIn(String driver, String car, String password, String refused) throws Exception {
		play("type loginAutoCompleteTextViewDriverIDInput " + driver, "type loginAutoCompleteTextViewDriverCarNumber " + car, "click loginButtonSignin",
				"type loginEditTextPasswordInput " + password, "click loginButtonSignin", "wait 2", "see " + refused, "click dialogButton", "click btnBack");
		assertEquals("DRV_STATE_NA", runner.state());
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}
}
