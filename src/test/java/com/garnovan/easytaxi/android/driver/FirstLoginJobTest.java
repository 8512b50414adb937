package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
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

			// Android creates the keep-alive service the S2DM login started, then hands it the stop
			Application app = RuntimeEnvironment.getApplication();
			ServiceController<TaxiDriverService> service = Robolectric.buildService(TaxiDriverService.class, lastStartedService(app)).create().startCommand(0, 1);
			assertTrue(server().command("state").contains("drv1 DRV_STATE_FREE (S2DM)"));
			TaxiDriverService.stop();
			service.withIntent(lastStartedService(app)).startCommand(0, 2);
			play("wait 2");
			assertFalse(server().command("state").contains("(S2DM)"));
			assertTrue(shadowOf(service.get()).isStoppedBySelf());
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

	private static Intent lastStartedService(Application app) {
		Intent last = null;
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			last = i;
		}
		return last;
	}
}
