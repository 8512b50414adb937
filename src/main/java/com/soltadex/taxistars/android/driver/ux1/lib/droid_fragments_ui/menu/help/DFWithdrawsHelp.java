/*
 * A host fragment that chooses, once its view is inflated, which child to place in its
 * fragmentHolder container. Drivers whose wrapper exists and has an easypaybg EasyPayDriverCashout
 * instance get WithdrawsFragment, and all others get DFHelpWithdraws. Both children come from the
 * Guice injector, and state changes are ignored.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFWithdrawsHelp extends BaseTSWithINternalStatesFragment {

	public DFWithdrawsHelp() {
		super(null);
		init();
	}

	public DFWithdrawsHelp(IDriverPreferencies preferences, DriverModel model, DriverStatesCommands commands) {
		super(preferences, model, commands, null);
		init();
	}

	private void init() {
		mLayoutID = R.layout.ux1_web_view_holder;
	}

	@Override
	protected void onViewInflated() {

		// A null wrapper fails the check below and leads to the help page.
		DriverBeanWraper dbw = mModel.getDriverBean();
		// drivers with an EasyPay cashout instance get the withdraw form, others the help page
		if(dbw!=null && dbw.hasInstance("easypaybg", "EasyPayDriverCashout")) {
			WithdrawsFragment f = GuiceIngector.getInstance(WithdrawsFragment.class);
			// replace clears whatever the container held, so inflating again shows a single child
			// instead of stacking them.
			getFragmentManager().beginTransaction().replace(R.id.fragmentHolder, f).commitAllowingStateLoss();
		} else {
			DFHelpWithdraws f = GuiceIngector.getInstance(DFHelpWithdraws.class);
			getFragmentManager().beginTransaction().replace(R.id.fragmentHolder, f).commitAllowingStateLoss();
		}
	}
	
	@Override
	protected void onStateChanged(String state) {}

}
