/*
 * Pins the single-slot host fragment to the mainHost container. Creating a child fragment by class
 * and placing an existing one both go through the parent's id-taking helpers with that fixed id,
 * so subclasses never pass a container id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseSingleHostFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class BaseOrderSingleHostFragment extends BaseSingleHostFragment {

	private CurrentOrder mOrder = null;

	@Override
	protected <T extends BaseTSFragment> T createFragment(Class<T> fragmentClass) {
		return super.createFragment(fragmentClass, R.id.mainHost);
	}

	@Override
	protected void placeFragmentInHolder(Fragment fragment) {
		super.placeFragmentInHolder(fragment, R.id.mainHost);
	}
}
