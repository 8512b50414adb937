/*
 * Binds the two-slot host fragment to this library's layout. Top-slot creation and placement use
 * the hostTop container, and bottom-slot calls use hostBottom, each by delegating to the parent's
 * helpers that take a container id. Subclasses choose a slot and never pass a container id
 * themselves.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseDualHostFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class BaseOrderDualHostFragment extends BaseDualHostFragment {

	/**
	 * Protected so subclasses can hold the order they display; nothing in this class assigns it,
	 * so it stays null until a subclass does.
	 */
	protected CurrentOrder mOrder = null;

	@Override
	protected <T extends BaseTSFragment> T createTopFragment(Class<T> fragmentClass) {
		return super.createFragment(fragmentClass, R.id.hostTop);
	}

	@Override
	protected void placeFragmentInTopHolder(Fragment fragment) {
		super.placeFragmentInHolder(fragment, R.id.hostTop);
	}

	@Override
	protected <T extends BaseTSFragment> T createBottomFragment(Class<T> fragmentClass) {
		return super.createFragment(fragmentClass, R.id.hostBottom);
	}

	@Override
	protected void placeFragmentInBottomHolder(Fragment fragment) {
		super.placeFragmentInHolder(fragment, R.id.hostBottom);
	}

}
