package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The dispatcher books a future order (S2D_ORD_FUTURE); the driver, free, reserves it from the dashboard's list;
 * then the push service reminds him of it and tells him the customer cancelled it. Then GPS off until the
 * watchdog's countdown ends logs him out (which closes the app, so it ends this start; LoginJobTest's one
 * start ends on the menu's logout).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FutureOrderJobTest {
	@Test
	public void futureOrderPushedToTheListIsReserved() throws Exception {
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			runner.steps(MarketOrderJobTest.freeThen("server future", "server S2D_ORD_FUTURE", "wait 2", "pick 1 Vitosha Blvd", "wait 1",
					"click btnFutureOrderReserve", "wait 2", "see The future order is accepted", "shot future-reserved", "click btnInfoOK",
					"server S2D_ORD_FUTURE", "wait 2", "click btnOrders", "wait 1", "shot future-mine"));
			String state = runner.server.command("state");
			assertTrue(state, state.startsWith("drv1 DRV_STATE_FREE (S2DM) future 1001;"));
			// the list downloaded again on the second push holds it as the driver's own (read while the stand-in still runs)
			List<FutureOrderWrapper> mine = GuiceIngector.getInstance(IFutureOrdersProcess.class).getDriverFutureOrders();
			assertEquals(1, mine.size());
			assertEquals(1001, (int) mine.get(0).getOrder().getOrderID());

			// pushes about the reserved order: the reminder (type 1) names it, its time in the driver's zone and its pick-up
			long startTime = mine.get(0).getOrder().getRequstedStartTime();
			String pickUp = mine.get(0).getOrder().getRequest().getStartAddressResolved();
			runner.steps(Arrays.asList("push messageType=1 driverPersonalID=drv1 orderID=1001 startTime=" + startTime + " startAddress=" + pickUp,
					"wait 1", "shot future-reminder"));
			SimpleDateFormat time = new SimpleDateFormat("dd.MM.yyyy / HH:mm");
			time.setTimeZone(TimeZone.getTimeZone("Europe/Sofia"));
			assertEquals("Reminder: future order 1001 at " + time.format(new Date(startTime)) + " from 1 Vitosha Blvd, Sofia.", message(runner));
			// the customer's cancellation (type 2)
			runner.steps(Arrays.asList("click dialogButton", "push messageType=2 driverPersonalID=drv1 orderID=1001 startAddress=" + pickUp, "wait 1"));
			assertEquals("The customer cancelled the future order 1001 from 1 Vitosha Blvd, Sofia.", message(runner));

			// the GPS watchdog: GPS off until its countdown's minute ends logs the driver out, and the app closes
			runner.steps(Arrays.asList("click dialogButton", "gps off", "wait 61"));
			assertEquals("DRV_STATE_NA", runner.state());
			assertEquals("ActivityLoginWithAccounts", runner.embedded().getClass().getSimpleName());
			assertEquals("DRV_STATE_NA", runner.server.state("drv1"));
			assertTrue(runner.launcher.isFinishing());
		} finally {
			runner.stop();
		}
	}

	/** The message of the dialog on top. */
	private static String message(StartRunner runner) {
		return ((TextView) runner.view(new String[] {"text", "txtDialogHeaderMessageButtonMessage"}, 2)).getText().toString();
	}
}
