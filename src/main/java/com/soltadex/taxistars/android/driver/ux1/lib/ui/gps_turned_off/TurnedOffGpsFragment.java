/*
 * Fragment on the ux1_gps_turned_off_fragment layout whose text view, when tapped, opens the
 * system location settings screen. The constructor looks up that view after the base constructor
 * has set up the root view and parsed its tag. It then registers the fragment itself as the view's
 * click listener.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.gps_turned_off;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.AbstractFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class TurnedOffGpsFragment extends AbstractFragment implements View.OnClickListener
{
	private TextView txtTurnedOffGPS = null;

	@Inject
	public TurnedOffGpsFragment(Context ctx, IDriverPreferencies pref, DriverModel model,
			DriverStatesCommands commands)
	{
		super(ctx, R.layout.ux1_gps_turned_off_fragment, null, pref, model, commands);
		// The layout must contain txtTurnedOffGPS, or setOnClickListener throws on null.
		txtTurnedOffGPS = (TextView) view.findViewById(R.id.txtTurnedOffGPS);
		txtTurnedOffGPS.setOnClickListener(this);
	}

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

	@Override
	public void onClick(View v)
	{
		if (v.getId() == txtTurnedOffGPS.getId())
		{
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			// NEW_TASK is needed because ctx may not be an Activity, and starting an activity from
			// a non-Activity context requires this flag.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		}
	}
}
