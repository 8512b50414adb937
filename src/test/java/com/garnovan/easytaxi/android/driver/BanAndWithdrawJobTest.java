package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * From the app's start (one start, drv1 logged in and free): the dispatcher bans the free driver
 * (the stand-in's "ban" command): the dashboard shows the ban in place of the orders; the ban
 * lifted, it is gone; then a withdrawal from the menu, taken off the balance in the amount the
 * driver typed, to the hundredth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BanAndWithdrawJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void banThenWithdrawal() throws Exception {
		runner.launch();
		try {
			runner.steps(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));
			play("server ban drv1 5", "wait 3", "see Your account is blocked", "shot ban", "server ban drv1 0", "wait 3");
			assertEquals("DRV_STATE_FREE", runner.state());
			assertFalse(shown("Your account is blocked"));

			// 2.10 of the 42.60 balance, to the hundredth
			play("click menuLayout", "wait 1", "click help", "wait 1", "click helpForWithdraw", "wait 2", "type input_withdraw_sum 2.10",
					"click submit_withdraw_request", "wait 2", "see Your withdrawal request is accepted.", "click dialogButton",
					"back", "wait 1", "back", "wait 1", "click account", "wait 1", "see 40.50 BGN");
		} finally {
			runner.stop();
		}
	}

	private boolean shown(String text) throws Exception {
		try {
			runner.steps(Arrays.asList("see " + text));
			return true;
		} catch (IllegalStateException e) {
			return false;
		}
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}
}
