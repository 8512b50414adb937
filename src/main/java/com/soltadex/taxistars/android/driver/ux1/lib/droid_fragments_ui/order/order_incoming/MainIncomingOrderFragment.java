/*
 * Root host for the incoming-order flow. Construction initializes the EtaManager, the first view
 * shown is the plain IncomingOrderFragment, and onEvent swaps the hosted fragment between the
 * plain and map views on the map show and hide events. A back event returns to the plain view only
 * while the map view is shown.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderSingleHostFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;

import java.util.Map;

/**
 * Fragment for incoming order host
 * 
 */
public class MainIncomingOrderFragment extends BaseOrderSingleHostFragment {

	public MainIncomingOrderFragment() {
		// EtaManager is initialized when the host is constructed, before it creates any
		// incoming-order fragment.
		GuiceIngector.getInstance(EtaManager.class).init();
	}

	// ---------------------------------------------------------------------------
	// root fragment code 
	@Override
	protected void onViewInflated() {
		createFragment(IncomingOrderFragment.class);
	}

	@Override
	public void onEvent(String command, Map<String, Object> params) {
		if ("EVENT_MAP_SHOW".equals(command)) {
			createFragment(IncomingOrderMapFragment.class);
		} else if ("EVENT_MAP_HIDE".equals(command)) {
			createFragment(IncomingOrderFragment.class);
		} else if ("EVENT_MENU_BACK".equals(command)) {
			// Back from the plain view does nothing here, and any other command is ignored.
			if (this.getFragment() instanceof IncomingOrderMapFragment) {
				createFragment(IncomingOrderFragment.class, R.id.mainHost);
			}
		}
	}
}
