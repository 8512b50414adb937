/*
 * Drives the main menu dashboard, a grid of tiles shown while the visual state is
 * STATE_VISUAL_MENU. When the view is inflated it binds each tile, routes every click to this
 * fragment, and adjusts the break tile and the areas tile from the driver model. Clicks either
 * send a visual-state event to the parent fragment, start a break, busy or free task through
 * Guice, open a logout confirmation, or show the QR code. The break toggle depends on two states
 * the model records before this screen opens: the state the menu was entered from, and the state
 * the break was entered from.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.DialogsUX1;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BreakTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BusyTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.FreeTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.LogoutTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.WebViewDialog;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFMenuDashboard extends BaseTSWithINternalStatesFragment implements View.OnClickListener{
	
	private RelativeLayout areas, account, trips, profile, settings, info, help, logout, inBreak, qrCode;
	private ImageView inBreakImage = null;
	private WebViewDialog infoDialog = null;
	@Inject
	private DialogsUX1 mDialogs;

	public DFMenuDashboard() {
		super(null);
		init();
	}

	@Inject
	public DFMenuDashboard(IDriverPreferencies mPreferencies,DriverModel mModel, DriverStatesCommands mCommands, DialogsUX1 mDialogs) {
		super(mPreferencies, mModel, mCommands, null);
		init();
	}

	/**
	 * Runs from both constructors, so the visible state and layout are the same however the
	 * fragment is built.
	 */
	private void init(){
		visableStates.add("STATE_VISUAL_MENU");
		mLayoutID = R.layout.ux1_menu_new_dashboard;
	}

	@Override
	protected void onViewInflated() {

		// All casts assume the layout has these ids as RelativeLayouts, plus an ImageView for the
		// break icon; a missing id makes the listener calls below throw.
		areas = (RelativeLayout) view.findViewById(R.id.areas);
		account = (RelativeLayout)view.findViewById(R.id.account);
		trips= (RelativeLayout)view.findViewById(R.id.trips);
		profile = (RelativeLayout)view.findViewById(R.id.profile);
		settings = (RelativeLayout)view.findViewById(R.id.settings);
		info = (RelativeLayout)view.findViewById(R.id.info);
		help = (RelativeLayout)view.findViewById(R.id.help);
		logout = (RelativeLayout)view.findViewById(R.id.logout);
		inBreak = (RelativeLayout)view.findViewById(R.id.inBreak);
		qrCode = (RelativeLayout)view.findViewById(R.id.qrCode);
		inBreakImage = (ImageView)view.findViewById(R.id.inBreakImage);

		areas.setOnClickListener(this);
		account.setOnClickListener(this);
		trips.setOnClickListener(this);
		settings.setOnClickListener(this);
		profile.setOnClickListener(this);
		info.setOnClickListener(this);
		help.setOnClickListener(this);
		logout.setOnClickListener(this);
		inBreak.setOnClickListener(this);
		qrCode.setOnClickListener(this);

        // Focus is requested so that the view can receive key events, such as Back, while the
        // dashboard is shown.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        if (infoDialog != null && infoDialog.isShowing()) {
        	infoDialog.refresh();
        }

		// Default look: the break tile is visible and enabled with the _d icon. Only the two
		// incoming states checked below change it.
		inBreak.setVisibility(View.VISIBLE);
		inBreakImage.setEnabled(true);
		inBreak.setEnabled(true);
		inBreakImage.setImageResource(R.drawable.ux1_icon_inbreak_d);

		// Example: DRV_STATE_NOT_IN_SERVICE_AREA hides the break tile, and DRV_STATE_BREAK swaps
		// in the _c icon. Any other value, null included, keeps the defaults, because equals is
		// called on the literal.
		String incomingState = mModel.getMenuIncomingState();

		if ("DRV_STATE_NOT_IN_SERVICE_AREA".equals(incomingState))
			inBreak.setVisibility(View.INVISIBLE);
		else
			if ("DRV_STATE_BREAK".equals(incomingState)) {
				inBreakImage.setImageResource(R.drawable.ux1_icon_inbreak_c);
			}

		// This local shadows the settings tile field; onClick still uses the field.
		DriverAppServerSettings  settings = null;
		if (mModel.getDriverBean() != null)
			settings = mModel.getDriverBean().getDriverAppSettings();

		// The areas tile is hidden only when server settings exist and turn the queue position
		// off. With no driver bean, or no app settings, it stays visible.
		if (settings != null && !settings.isQueuePositionVisible()){
			areas.setVisibility(View.INVISIBLE);
		} else{
			areas.setVisibility(View.VISIBLE);
		}


	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStateChanged(String currentState) {

	}


	@Override
	public void onClick(View v) {
		// Tiles are told apart by view id, and each navigation tile maps to one
		// STATE_VISUAL_MENU_* event that is sent to the parent.
		if (v.getId() == areas.getId())
			sendEventToParent("STATE_VISUAL_MENU_ZONE");
		else if (v.getId() == account.getId())
			sendEventToParent("STATE_VISUAL_MENU_ACCOUNT");
		else if (v.getId() == trips.getId())
			sendEventToParent("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
		else if (v.getId() == profile.getId())
			sendEventToParent("STATE_VISUAL_MENU_PROFILE");
		else if (v.getId() == settings.getId())
			sendEventToParent("STATE_VISUAL_MENU_SETTINGS");
		else if (v.getId() == info.getId())
			sendEventToParent("STATE_VISUAL_MENU_INFO_GROUP");
		else if (v.getId() == help.getId()) {
			sendEventToParent("STATE_VISUAL_MENU_HELP");
		}
		else if (v.getId() == inBreak.getId()) {
			// Leaving a break: if the menu was opened from the break state, the driver goes back
			// to busy when the break itself began from busy. Any other prior state, null included,
			// goes back to free.
			if ("DRV_STATE_BREAK".equals(mModel.getMenuIncomingState())) { //if break state was incoming state for menu
				if ("DRV_STATE_BUSY".equals(mModel.getInBreakIncomingState())) { //if busy state was incoming state to break
					GuiceIngector.getInstance(BusyTask.class).execute();
				} else {
					GuiceIngector.getInstance(FreeTask.class).execute();
				}
			} else { //any other state as incoming for menu
				// Starting a break: from any other menu entry state, a fixed 15-minute break task
				// is run.
				BreakTask task = GuiceIngector.getInstance(BreakTask.class);
				task.setBreakInMinutes(15);
				task.execute();
			}
		}
		else if (v.getId() == logout.getId()) {
			// Logout needs confirmation. The back button only closes the dialog, and the confirm
			// button closes it and then runs LogoutTask.
			mDialogs.showDialogTwoButtons(""  //no title
					, mPreferencies.getString(R.string.dialogLogoutMessageLabel)
					, mPreferencies.getString(R.string.dialogLogoutMessageBackButton)
					, mPreferencies.getString(R.string.dialogLogoutMessageConfirmButton),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialogs.dismissTwoButtonDialog();
						}
					},
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialogs.dismissTwoButtonDialog();
							mDialogs.dismissTwoButtonDialog();
							GuiceIngector.getInstance(LogoutTask.class).execute();
						}

					}
			);

		} else if (v.getId()==qrCode.getId()){
			TaxiDriverApplication.showQRCode();
		}

	}
}
