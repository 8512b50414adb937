package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.WebView;

import com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog.GenericWebViewDialog;
import com.soltadex.core.lib.android_impl.OmgApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * drv2 logs in free: the app's move from logged out to free checks the installed apps, which drv2's
 * log level (order actions and driver activity) writes to the driver's log, the file the log upload
 * sends; and drv2's company enables the welcome page (the stand-in's
 * mapps/messages/2/drv_app_settings_by_tc.json): after the first login the page the stand-in serves
 * is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FreeLoginJobTest {
	@Test
	public void driverLoggedInFreeHasTheInstalledAppsInHisLogAndSeesTheWelcomePage() throws Exception {
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			runner.steps(Arrays.asList("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv2", "type loginAutoCompleteTextViewDriverCarNumber CA2020CD",
					"click loginButtonSignin", "type loginEditTextPasswordInput 2222", "click loginButtonSignin", "wait 4", "shot welcome"));
			assertEquals("DRV_STATE_FREE", runner.state());
			assertEquals("DRV_STATE_FREE", runner.server.state("drv2"));
			File log = new File(OmgApplication.getInstance().getLoggingDirPath(), "drv_log.txt.0");
			assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("installed apps: ["));
			Dialog welcome = ShadowDialog.getLatestDialog();
			assertTrue(welcome instanceof GenericWebViewDialog && welcome.isShowing());
			assertEquals("http://localhost/EasyTaxiResources/welcome.html", ((WebView) welcome.findViewById(R.id.webView1)).getUrl());
		} finally {
			runner.stop();
		}
	}
}
