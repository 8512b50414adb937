package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The dispatcher books a future order (S2D_ORD_FUTURE); the driver, free, reserves it from the dashboard's list. */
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
			String state = ((DispatchServer) runner.server).command("state");
			assertTrue(state, state.startsWith("drv1 DRV_STATE_FREE (S2DM) future 1001;"));
			// the list downloaded again on the second push holds it as the driver's own (read while the stand-in still runs)
			List<FutureOrderWrapper> mine = GuiceIngector.getInstance(IFutureOrdersProcess.class).getDriverFutureOrders();
			assertEquals(1, mine.size());
			assertEquals(1001, (int) mine.get(0).getOrder().getOrderID());
		} finally {
			runner.stop();
		}
	}
}
