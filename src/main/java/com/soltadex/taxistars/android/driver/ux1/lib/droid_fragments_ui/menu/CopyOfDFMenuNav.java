/*
 * Hosts the menu section as a fragment that maps visual state names to child fragment classes and
 * shows the matching child inside the hostMenuFragments frame. init fills stateMap and
 * visableStates and sets the layout. After inflation, onViewInflated picks the zone fragment class
 * from the driver's menu zone load version. It then either starts from the model's requested menu
 * state or re-attaches the child that is already present. Child events arrive in onEvent, which
 * calls setState, and onStateChanged turns a state name into a child fragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ITSEventListener;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help.DFHelpContacts;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help.DFHelpHolder;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help.DFHelpInstructions;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.push_messages.MenuPushMessagesHolderFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.settings.DFMenuSettingsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips.DFMenuTripsHolder;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones.DFMenuZoneFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones.DFMenuZoneLoadMain;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.DialogsUX1;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class CopyOfDFMenuNav extends BaseTSWithINternalStatesFragment implements
	View.OnClickListener, ITSEventListener {
    private DriverBeanWraper driverBean = null;
    /**
     * Holds the zone load version read in onViewInflated: 1 maps the zone state to
     * DFMenuZoneLoadMain, and any other value maps it to DFMenuZoneFragment.
     */
    private int menuVersion = 0;

    /**
     * Used only by the debug log. It starts at 1 and is post-incremented, so the first inflation
     * logs 1, the second logs 2, and so on.
     */
    private int createViewCounter = 1;

    /**
     * The frame whose id is used to find and place every child fragment. It is set in
     * onViewInflated before any state is shown.
     */
    private FrameLayout menuFragmentsHolder;

    public CopyOfDFMenuNav() {
	super("STATE_VISUAL_MENU");
	// Both constructors call init, so stateMap, visableStates and mLayoutID are filled before the
	// view is inflated.
	init();
    }

    public CopyOfDFMenuNav(final IDriverPreferencies pMPreferencies,
	    final DriverModel pMModel,
	    final DriverStatesCommands pMStateManagerCommand,
	    final DialogsUX1 dialogs) {
	super(pMPreferencies, pMModel, pMStateManagerCommand,
		"STATE_VISUAL_MENU");
	init();
    }

    private void init() {
	stateMap.put("STATE_VISUAL_MENU", DFMenuDashboard.class);
	stateMap.put("STATE_VISUAL_MENU_DASHBOARD",
		DFMenuDashboard.class);
	// Default zone mapping only; onViewInflated overwrites this entry on every inflation according
	// to menuVersion.
	stateMap.put("STATE_VISUAL_MENU_ZONE",
		DFMenuZoneLoadMain.class);
	/**************************** Profile *********************************/
	stateMap.put("STATE_VISUAL_MENU_PROFILE",
		DFMenuMainProfile.class);
	/**************************** Trips *******************************/
	stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY",
			DFMenuTripsHolder.class);
	/**************************** Account *******************************/
	stateMap.put("STATE_VISUAL_MENU_ACCOUNT", DFMenuAccount.class);
	/**************************** Settings *******************************/
	stateMap.put("STATE_VISUAL_MENU_SETTINGS",
		DFMenuSettingsFragment.class);
	/**************************** HELP *******************************/
	stateMap.put("STATE_VISUAL_MENU_HELP", DFHelpHolder.class);
	// onEvent has no branch for these two names, so events carrying them fall through to the
	// dashboard.
	stateMap.put("STATE_VISUAL_MENU_HELP_INSTRUCTIONS", DFHelpInstructions.class);
	stateMap.put("STATE_VISUAL_MENU_HELP_CONTACTS", DFHelpContacts.class);
	/****************************
	 * Info block / Push messages *******************************/
	stateMap.put("STATE_VISUAL_MENU_INFO_GROUP",
		MenuPushMessagesHolderFragment.class);

	/*****************************************************************************/
	visableStates.add("STATE_VISUAL_MENU");
	visableStates.add("STATE_VISUAL_MENU_ZONE");

	visableStates.add("STATE_VISUAL_MENU_PROFILE");

	visableStates.add("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");

	visableStates.add("STATE_VISUAL_MENU_ACCOUNT");

	// These names have no stateMap entry, so if one reaches onStateChanged it is treated as
	// unknown and initStates runs.
	visableStates.add("STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD");
	visableStates.add("STATE_VISUAL_MENU_ZONE_DETAILS");
	visableStates.add("STATE_VISUAL_MENU_BALANCE");
	visableStates.add("STATE_VISUAL_MENU_SETTINGS");
	visableStates.add("STATE_VISUAL_MENU_PUSH_MESSAGES_LIST");

	// The layout must contain the hostMenuFragments frame that onViewInflated looks up.
	mLayoutID = R.layout.ux1_df_menu_new;
    }

    @Override
    public void refresh() {
	super.refresh();
	refresh(R.id.hostMenuFragments);
    }

    @Override
    public void onPause() {
	super.onPause();

    }

    @Override
    public void onResume() {
	super.onResume();
    }

    @Override
    protected void onViewInflated() {

	Log.d("UX1", "CopyOfDFMenuNav createViewCounter: "
		+ createViewCounter++);

	menuFragmentsHolder = (FrameLayout) view
		.findViewById(R.id.hostMenuFragments);

	// Requires a driver bean with app settings, since the version is read without null checks.
	driverBean = mModel.getDriverBean();
	menuVersion = driverBean.getDriverAppSettings().getMenuZoneLoadVersion();

	if (menuVersion == 1)
	    stateMap.put("STATE_VISUAL_MENU_ZONE",
		    DFMenuZoneLoadMain.class);
	else
	    stateMap.put("STATE_VISUAL_MENU_ZONE",
		    DFMenuZoneFragment.class);

	// On a recreated view, an existing child is detached and re-attached so its view is rebuilt
	// inside the new holder. If there is no child, the start state is chosen again.
	if (isFirstStart()) {
	    initStates();
	} else {
	    Fragment f1 = getChildFragmentManager().findFragmentById(
		    menuFragmentsHolder.getId());
	    if (f1 != null) {
		// commitAllowingStateLoss lets the transaction commit even after the host's state has been
		// saved.
		getChildFragmentManager().beginTransaction().detach(f1)
			.attach(f1).commitAllowingStateLoss();
	    } else
		initStates();

	}

    }

    private void initStates() {
	// Uses the state the model asks for, falling back to the dashboard state. For example, a null
	// request gives STATE_VISUAL_MENU, which maps to DFMenuDashboard.
	String state = mModel.getRequestedMenuState();
	if (state == null)
	    state = "STATE_VISUAL_MENU";
	setState(state);
    }

    @Override
    public void onClick(View v) {
    }

    /*
     * Incoming Event of internal states
     */
    @Override
    public void onEvent(String event, Map<String, Object> objectsToPass) {
	Log.d("MENU_LOG", this.getClass().getSimpleName() + " onEvent: "
		+ event);
	// Eight event names map to the state of the same name. Any other name, such as
	// STATE_VISUAL_MENU_HELP_CONTACTS, first goes to the dashboard and then to the model's
	// requested state.
	if (event.equals("STATE_VISUAL_MENU_ACCOUNT"))
	    setState("STATE_VISUAL_MENU_ACCOUNT");
	else if (event.equals("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY"))
	    setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
	else if (event.equals("STATE_VISUAL_MENU_SETTINGS"))
	    setState("STATE_VISUAL_MENU_SETTINGS");
	else if (event.equals("STATE_VISUAL_MENU_PROFILE"))
	    setState("STATE_VISUAL_MENU_PROFILE");
	else if (event.equals("STATE_VISUAL_MENU"))
	    setState("STATE_VISUAL_MENU");
	else if (event.equals("STATE_VISUAL_MENU_ZONE"))
	    setState("STATE_VISUAL_MENU_ZONE");
	else if (event.equals("STATE_VISUAL_MENU_HELP"))
	    setState("STATE_VISUAL_MENU_HELP");
	else if (event.equals("STATE_VISUAL_MENU_INFO_GROUP"))
	    setState("STATE_VISUAL_MENU_INFO_GROUP");
	else {
	    setState("STATE_VISUAL_MENU");
	    initStates();
	}
    }

    /*
     * Show new state fragment
     */
    @Override
    protected void onStateChanged(String pState) {
	// A null state, or a state without a fragment class, falls back to initStates instead of
	// showing nothing.
	if (pState == null) {
	    initStates();
	    return;
	}
	final Class fragmentClass = stateMap.get(pState);
	if (fragmentClass == null) {
	    initStates();
	    return;
	}

	Fragment f1 = getChildFragmentManager().findFragmentById(
		menuFragmentsHolder.getId());
	// When the shown child already has the wanted class, it is re-attached rather than replaced,
	// so the same instance stays in place.
	if (f1 != null && fragmentClass.equals(f1.getClass())) {
	    getChildFragmentManager().beginTransaction().detach(f1).attach(f1)
		    .commitAllowingStateLoss();
	    return;
	}

	createFragment(fragmentClass, menuFragmentsHolder.getId());
    }
}
