package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.QRCodeDialog;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The driver's menu from the app's start (one start): logged in, the menu's screens a driver uses,
 * each filled from the dispatch-server stand-in's sample data, and back to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MenuJobTest {
	private final StartRunner runner = new StartRunner();

	@Test
	public void menuScreens() throws Exception {
		runner.launch();
		try {
			play("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv1", "type loginAutoCompleteTextViewDriverCarNumber CA1010AB",
					"click loginButtonSignin", "type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3");
			play("click menuLayout", "wait 1", "shot menu");
			assertEquals("DRV_STATE_MENU", runner.state());
			assertEquals("MenuActivity", runner.embedded().getClass().getSimpleName());

			// profile
			play("click profile", "wait 1", "see Ivan Petrov", "see CA1010AB", "see 4.8 (120)", "shot menu_profile", "back", "wait 1");
			// trips and a trip's details
			play("click trips", "wait 2", "see 5 Rakovski St, Sofia", "see 12.60 BGN", "shot menu_trips", "pick Rakovski", "wait 1",
					"see Sofia Airport, Terminal 2", "see Elena Koleva", "shot menu_trip", "back", "wait 1", "back", "wait 1");
			// zones, and the cars standing in one
			play("click areas", "wait 2", "see Mladost", "see Center", "shot menu_zones", "click llMenuZoneLoadListCars", "wait 2",
					"see 131", "see Free", "shot menu_zone_cars", "back", "wait 1");
			// help pages: the trips to ask about, the web pages the stand-in serves
			play("click help", "wait 1", "pick Help with an order", "wait 2", "see N:901", "back", "wait 1",
					"pick How to use", "wait 1", "see /EasyTaxiResources/driverwebinfo/driverForms/redirect_general.html", "back", "wait 1",
					"pick Instructions", "wait 1", "see /EasyTaxiResources/driverwebinfo/help/redirect_general.html", "back", "wait 1",
					"pick Contacts", "wait 1", "see /EasyTaxiResources/driverwebinfo/help/redirect_general.html", "back", "wait 1", "back", "wait 1");
			// balance and transactions: this month's, then last month's (the stand-in's sample) from the month picker
			Calendar last = Calendar.getInstance();
			last.add(Calendar.MONTH, -1);
			String lastMonth = String.format("%02d %d", last.get(Calendar.MONTH) + 1, last.get(Calendar.YEAR));
			play("click account", "wait 1", "see 42.60 BGN", "pick Transactions", "wait 1", "see Turnover this month", "shot menu_balance",
					"click monthlyBalanceHolder", "wait 1", "see Airport parking", "shot menu_daily", "back", "wait 1",
					"click leftButtonHolder", "wait 1", "see No data", "click btnMonthSelect", "wait 1", "pick " + lastMonth, "wait 1",
					"see Top-up by card", "see 50.00 BGN", "shot menu_topups", "back", "wait 1",
					"click centerButtonHolder", "wait 1", "see Cash-out", "shot menu_withdrawals", "back", "wait 1",
					// this month's profit (today's fee), and the taxes of the month picked above
					"pick Profit", "wait 1", "see -2.00 BGN", "shot menu_profit", "click taxesHolder", "wait 1", "see Weekly taximeter rent",
					"shot menu_taxes", "back", "wait 1");
			// a cash trip whose total the server gives as 0: its details show the trip's price for cash
			for (Object trip : (java.util.List<?>) field(runner.server, "history"))
				if (((OrderHistoryReportBean) trip).getOrderID() == 902) ((OrderHistoryReportBean) trip).setTotalPayment(0L);
			play("click cacheHolder", "wait 1", "pick Order 902", "wait 1", "see 830", "shot menu_trip_zero_total", "back", "wait 1",
					"back", "wait 1", "back", "wait 1");
			// a message pushed to the driver, then the list of messages
			play("push messageType=101 receiver=drv1 title=Road works body=Rakovski St is closed until Friday", "wait 1",
					"see Rakovski St is closed", "shot menu_push", "pick OK", "wait 1",
					"click info", "wait 1", "pick Messages", "wait 1", "see Road works", "shot menu_messages", "back", "wait 1");
			// the info page keeps the screen on only while it is open
			play("click info", "wait 1", "click close", "wait 1");
			assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
			play("back", "wait 1");
			// settings
			play("click settings", "wait 1", "see Screen brightness", "shot menu_settings", "back", "wait 1");
			// back to the dashboard, in the state the driver left it
			play("back", "wait 1", "see Free");
			assertEquals("DRV_STATE_BUSY", runner.state());
			assertEquals("DriverStatesActivity", runner.embedded().getClass().getSimpleName());
			// the QR code of the driver's referral code, from the menu
			play("click menuLayout", "wait 1", "click qrCode", "wait 1", "shot menu_qr");
			assertTrue(ShadowDialog.getLatestDialog() instanceof QRCodeDialog && ShadowDialog.getLatestDialog().isShowing());
		} finally {
			runner.stop();
		}
	}

	private static Object field(Object o, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}
}
