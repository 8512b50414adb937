/*
 * A trips menu holder that runs in order-help mode. Both constructors call setOrderHelp(true)
 * after the parent constructor, so every instance starts in that mode however it is built.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips.DFMenuTripsHolder;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFMenuOrderHelpTrips extends DFMenuTripsHolder {

	public DFMenuOrderHelpTrips() {
		super();
		setOrderHelp(true);
	}

	public DFMenuOrderHelpTrips(IDriverPreferencies preferences, DriverModel model, DriverStatesCommands commands) {
		super(preferences, model, commands);
		setOrderHelp(true);
	}
}
