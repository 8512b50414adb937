package com.soltadex.taxistars.android.driver.ux1.lib;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.guice.GuiceBindsMapMultiUx;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;

/**
 * The app's Application: builds the process injector whose state machine starts in
 * DRV_STATE_INIT, on its own thread (the DecopuledThreadStateMachine the dispatcher injects).
 */
public class TaxiDriverApplicationMultiUX extends TaxiDriverApplication {

	@Override
	protected void createInjector() {
		GuiceIngector.getInstance().createInjector(new GuiceBindsMapMultiUx(getClassLoader(), true, "DRV_STATE_INIT"));
	}
}
