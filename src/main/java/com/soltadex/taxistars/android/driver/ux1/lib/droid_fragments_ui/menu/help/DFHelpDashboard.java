/*
 * Shows the help menu's dashboard of five tappable rows. A click on a row sends a named event to
 * the parent; each name matches a branch in DFHelpHolder.onEvent. When the view is inflated, the
 * instructions and withdraw rows are shown or hidden according to the driver's app settings.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.view.View;
import android.widget.RelativeLayout;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFHelpDashboard extends BaseTSWithINternalStatesFragment implements View.OnClickListener {

    private RelativeLayout helpOrder;
	private RelativeLayout helpApp;
	private RelativeLayout helpForWithdraw;
	private RelativeLayout btnHelp;
	private RelativeLayout btnContacts;


	public DFHelpDashboard() {
		// The no-argument form passes a null state, while the three-argument form passes
		// "STATE_VISUAL_MENU".
		super(null);
		init();
	}

	public DFHelpDashboard( IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands ) {
		super(preferencies, model, commands, "STATE_VISUAL_MENU");
		init();
	}

	private void init() {
		mLayoutID = R.layout.ux1_menu_help_dashboard;
	}

	@Override
	protected void onStateChanged(String mState) {
	}

	@Override
	protected void onViewInflated() {
		helpOrder = (RelativeLayout) view.findViewById(R.id.helpForOrder);
		helpApp = (RelativeLayout) view.findViewById(R.id.helpForApp);
		helpForWithdraw = (RelativeLayout) view.findViewById(R.id.helpForWithdraw);
		btnHelp = (RelativeLayout) view.findViewById(R.id.btnHelp);
		btnContacts = (RelativeLayout) view.findViewById(R.id.btnContacts);


		helpApp.setOnClickListener(this);
		helpOrder.setOnClickListener(this);
		helpForWithdraw.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
		btnContacts.setOnClickListener(this);

		try {

			// If the driver bean or its settings are missing, the NullPointerException is
			// swallowed and the row keeps the visibility set in the layout.
			if (mModel.getDriverBean().getDriverAppSettings().isMenuItemHelpVisible()) {
				btnHelp.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the row's space in the layout instead of collapsing it as GONE
				// would.
				btnHelp.setVisibility(View.INVISIBLE);
			}

		} catch (NullPointerException e) {
		}


		try {
			if (mModel.getDriverBean().getDriverAppSettings().isMenuItemHelpWithdrawVisible()) {
				helpForWithdraw.setVisibility(View.VISIBLE);
			} else {
				helpForWithdraw.setVisibility(View.INVISIBLE);
			}
		} catch (NullPointerException e) {
		}

	}

	@Override
	public void onClick(View view) {
		// Compares the clicked view's id with each row's id; a click on any other view sends
		// nothing.
		if (view.getId() == helpApp.getId()) {
			// Each event name here equals a stateMap key in DFHelpHolder, so each row leads to the
			// matching help screen.
			sendEventToParent("STATE_VISUAL_MENU_HELP_APP");
		} else if (view.getId() == helpOrder.getId()) {
			sendEventToParent("STATE_VISUAL_MENU_HELP_ORDER");
		} else if (view.getId() == helpForWithdraw.getId()) {
			sendEventToParent("STATE_VISUAL_MENU_HELP_WITHDRAW");
		} else if (view.getId() == btnHelp.getId()) {
			sendEventToParent("STATE_VISUAL_MENU_HELP_INSTRUCTIONS");
		} else if (view.getId() == btnContacts.getId()) {
			sendEventToParent("STATE_VISUAL_MENU_HELP_CONTACTS");
		}
	}

}
