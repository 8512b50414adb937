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
 * The process's first login, from the app's start (drv1 logged in and free): the company's system
 * messages are there (a rejected order tells the driver), and the keep-alive service that the S2DM
 * login starts logs the driver out of S2DM when it is stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstLoginJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void firstLoginLoadsSystemMessagesAndStoppingTheServiceLogsOut() throws Exception {
		runner.launch();
		try {
			runner.steps(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));
			play("server S2D_DRV_NEW_ORDER", "wait 3", "click orderRejectButton", "wait 2",
					"see You rejected the order. Rejected orders lower your rating.", "click btnSystemDialogConfirm");

			// the keep-alive service the S2DM login started runs (the runner creates it, as Android does)
			// and takes the stop
			assertTrue(server().command("state").contains("drv1 DRV_STATE_FREE (S2DM)"));
			TaxiDriverService.stop();
			play("wait 2");
			assertFalse(server().command("state").contains("(S2DM)"));
		} finally {
			runner.stop();
		}
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}

	private DispatchServer server() {
		return (DispatchServer) runner.server;
	}
}
