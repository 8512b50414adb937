package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.server.DispatchServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The driver's language and password from the app's start (one start): Bulgarian chosen on the
 * login screen changes the texts there, on the dashboard and in the menu; the profile's password
 * change refuses a wrong current password and takes the right one to the server, then restarts the
 * app to log in with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MenuProfileJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void languageAndPassword() throws Exception {
		runner.launch();
		try {
			play("see Add profile", "click imgLanguageSelect", "wait 1", "pick Български", "wait 1", "see Добави профил", "see Език", "shot login_bg");
			play("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv1", "type loginAutoCompleteTextViewDriverCarNumber CA1010AB",
					"click loginButtonSignin", "type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3",
					"see Меню", "see Свободен", "shot dashboard_bg", "click menuLayout", "wait 1", "see Профил", "see Настройки", "shot menu_bg");

			// the password change: a wrong current password is refused, the right one changes it on the server
			play("click profile", "wait 1", "click changePasswordButton", "wait 1", "type edtMenuProfileChangePasswordPassword 9999",
					"type edtMenuProfileChangePasswordNewPassword 5555", "type edtMenuProfileChangePasswordConfirmNewPassword 5555",
					"click dualButtonButton2", "wait 1", "see Грешна парола.", "shot menu_password_refused", "pick OK", "wait 1");
			assertEquals("1111", password());
			play("type edtMenuProfileChangePasswordPassword 1111", "type edtMenuProfileChangePasswordNewPassword 5555",
					"type edtMenuProfileChangePasswordConfirmNewPassword 5555", "click dualButtonButton2", "wait 2", "see Паролата е сменена.",
					"shot menu_password_changed");
			assertEquals("5555", password());
			// closing that dialog ends the app, which leaves its relaunch to log in anew with the new password
			play("click dialogButton", "wait 10");
			assertEquals(Integer.valueOf(0), StartRunner.exit);
			assertTrue(runner.relaunch.getBooleanExtra("AUTO_LOGIN", false));
			assertEquals("drv1", runner.relaunch.getStringExtra("USERNAME"));
			assertEquals("5555", runner.relaunch.getStringExtra("PASSWORD"));
		} finally {
			runner.stop();
		}
	}

	/** drv1's password as the stand-in holds it. */
	private String password() throws Exception {
		Object drivers = field(runner.server, DispatchServer.class, "drivers");
		return (String) field(((java.util.Map<?, ?>) drivers).get("drv1"), null, "password");
	}

	private static Object field(Object o, Class<?> c, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field f = (c == null ? o.getClass() : c).getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}
}
