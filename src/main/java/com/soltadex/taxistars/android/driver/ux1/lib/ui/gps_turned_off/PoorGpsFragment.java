/*
 * Fragment built on the ux1_gps_poor_fragment layout. Guice constructs it with the same
 * dependencies as the other AbstractFragment subclasses, and it adds only a visibility query.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.gps_turned_off;

import android.content.Context;
import android.view.View;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.AbstractFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class PoorGpsFragment extends AbstractFragment
{

	@Inject
	public PoorGpsFragment(Context ctx, IDriverPreferencies pref, DriverModel model,
			DriverStatesCommands commands)
	{
		super(ctx, R.layout.ux1_gps_poor_fragment, null, pref, model, commands);
	}

	/**
	 * Returns true only when the root view is VISIBLE; INVISIBLE and GONE both give false.
	 */
	public boolean isFragmentVisible()
	{
		if (view.getVisibility() == View.VISIBLE)
		{
			return true;
		}
		else
		{
			return false;
		}
	}	

}
