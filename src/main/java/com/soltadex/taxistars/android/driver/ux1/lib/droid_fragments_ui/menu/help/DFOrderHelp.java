/*
 * A host fragment that inflates the shared web-view holder layout and ignores state changes. Once
 * the view exists, it places a DFHelpOrder from the Guice injector into its fragmentHolder
 * container.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFOrderHelp extends BaseTSWithINternalStatesFragment {

	public DFOrderHelp() {
		super(null);
		init();
	}

	public DFOrderHelp(IDriverPreferencies preferences, DriverModel model, DriverStatesCommands commands) {
		super(preferences, model, commands, null);
		init();
	}

	private void init() {
		mLayoutID = R.layout.ux1_web_view_holder;
	}

	@Override
	protected void onStateChanged(String state) {}

	@Override
	protected void onViewInflated() {
		DFHelpOrder f = GuiceIngector.getInstance(DFHelpOrder.class);
		// add puts the child on top of whatever the container already holds, while replace would
		// clear it first; commitAllowingStateLoss lets the commit go through even after the
		// activity has saved its state.
		getFragmentManager().beginTransaction().add(R.id.fragmentHolder, f).commitAllowingStateLoss();
	}
}
