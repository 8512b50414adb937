package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.WebView;

import com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog.GenericWebViewDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * drv2's company enables the welcome page (the stand-in's mapps/messages/2/drv_app_settings_by_tc.json):
 * after the first login the page the stand-in serves is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelcomePageJobTest {
	@Test
	public void welcomePageShownAfterLogin() throws Exception {
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			runner.steps(Arrays.asList("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv2", "type loginAutoCompleteTextViewDriverCarNumber CA2020CD",
					"click loginButtonSignin", "type loginEditTextPasswordInput 2222", "click loginButtonSignin", "wait 4", "shot welcome"));
			Dialog welcome = ShadowDialog.getLatestDialog();
			assertTrue(welcome instanceof GenericWebViewDialog && welcome.isShowing());
			assertEquals("http://localhost/EasyTaxiResources/welcome.html", ((WebView) welcome.findViewById(R.id.webView1)).getUrl());
		} finally {
			runner.stop();
		}
	}
}
