package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A crash from the app's start: drv1 logged in, an uncaught exception on a worker thread goes to the
 * app's ExceptionHandler, which writes stack.dump, logs out of S2DM and ends the app with its
 * relaunch; the relaunch (a new app, with the data the runner kept for its extras) sends the dump to
 * the dispatch server. The crash's run comes first (by name), as its relaunch plays its extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrashJobTest {
	/** The extras the crash's relaunch printed. */
	private static String relaunch;

	@Test
	public void crashEndsTheAppWithItsRelaunch() throws Exception {
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			runner.steps(MarketOrderJobTest.freeThen());
			Thread worker = new Thread(() -> {
				throw new IllegalStateException("a worker's crash");
			}, "worker");
			worker.start();
			worker.join();
			runner.steps(Arrays.asList("wait 3"));
			assertEquals(Integer.valueOf(0), StartRunner.exit);
			assertEquals("DRV_STATE_NA", runner.server.state("drv1"));
			assertEquals("drv1", runner.relaunch.getStringExtra("USERNAME"));
			relaunch = StartRunner.extras(runner.relaunch.getExtras());
		} finally {
			runner.stop();
		}
	}

	@Test
	public void relaunchSendsTheDump() throws Exception {
		assertNotNull("the crash's run comes first", relaunch);
		System.setProperty("extras", relaunch);
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			runner.steps(Arrays.asList("wait 3"));
			String state = runner.server.command("state");
			assertTrue(state, state.matches(".*drv1: [^;]*upload error \\(\\d+ bytes\\).*"));
		} finally {
			System.clearProperty("extras");
			runner.stop();
		}
	}
}
