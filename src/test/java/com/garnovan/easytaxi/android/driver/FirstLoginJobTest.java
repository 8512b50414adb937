package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverService;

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
 * The process's first login, from the app's start (drv1 logged in and free): the keep-alive service
 * that the S2DM login starts logs the driver out of S2DM when it is stopped. (The company's system
 * message on a rejected order is checked where OrderEndsJobTest rejects one.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstLoginJobTest {
	@Test
	public void stoppingTheServiceTheFirstLoginStartedLogsOut() throws Exception {
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			runner.steps(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));

			// the keep-alive service the S2DM login started runs (the runner creates it, as Android does)
			// and takes the stop
			DispatchServer server = runner.server;
			assertTrue(server.command("state").contains("drv1 DRV_STATE_FREE (S2DM)"));
			TaxiDriverService.stop();
			runner.steps(Arrays.asList("wait 2"));
			assertFalse(server.command("state").contains("(S2DM)"));
		} finally {
			runner.stop();
		}
	}
}
