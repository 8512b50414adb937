/*
 * State-driven, single-slot host fragment for order screens. It routes child creation and
 * placement to the mainHost container, as the stateless single-host variant does.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseSingleHostWithStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public abstract class BaseOrderSingleHostWithStatesFragment extends BaseSingleHostWithStatesFragment {

	public BaseOrderSingleHostWithStatesFragment(String mainStateName) {
		super(mainStateName);
		// Assigned after super(...), so this layout replaces any layout id set by the parent
		// constructor; the layout must contain mainHost for the overrides below to find their
		// container.
		mLayoutID = R.layout.single_host;
	}

	@Override
	protected <T extends BaseTSFragment> T createFragment(Class<T> fragmentClass) {
		return super.createFragment(fragmentClass, R.id.mainHost);
	}

	@Override
	protected void placeFragmentInHolder(Fragment fragment) {
		super.placeFragmentInHolder(fragment, R.id.mainHost);
	}
}
