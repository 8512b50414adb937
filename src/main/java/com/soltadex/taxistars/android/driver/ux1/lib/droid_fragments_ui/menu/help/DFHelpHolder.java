/*
 * Runs the help section as a small state machine. stateMap ties each help state name to a fragment
 * class, and onEvent turns the dashboard's event names into states of the same name.
 * onStateChanged places the class for a state into fragmentHolder. On each view inflation the
 * holder re-applies the current state, falling back to the dashboard state when none is set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.util.Log;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFHelpHolder extends BaseTSWithINternalStatesFragment {

    /**
     * Used only in debug logs. It starts at 1 and grows by two on each inflation, because both log
     * lines increment it.
     */
    private int createViewCounter = 1;

    public DFHelpHolder() {
        super("STATE_VISUAL_MENU_HELP");
        init();
    }

    @Inject
    public DFHelpHolder(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands ) {
        super(preferencies, model, commands, "STATE_VISUAL_MENU_HELP");
        init();
    }

    private void init() {
        // The root state shows the dashboard; the other five keys match the event names
        // DFHelpDashboard sends.
        stateMap.put("STATE_VISUAL_MENU_HELP", DFHelpDashboard.class);
        stateMap.put("STATE_VISUAL_MENU_HELP_APP", DFApplicationHelp.class);
        stateMap.put("STATE_VISUAL_MENU_HELP_ORDER", DFMenuOrderHelpTrips.class);
        stateMap.put("STATE_VISUAL_MENU_HELP_WITHDRAW", DFWithdrawsHelp.class);
        stateMap.put("STATE_VISUAL_MENU_HELP_INSTRUCTIONS", DFHelpInstructions.class);
        stateMap.put("STATE_VISUAL_MENU_HELP_CONTACTS", DFHelpContacts.class);
        mLayoutID = R.layout.ux1_web_view_holder;
    }


    @Override
    public void onEvent(String name, Map<String, Object> params) {
        // Unknown names, including the root state name, are ignored, so events can only move to
        // the five sub-screens.
        if (name.equals("STATE_VISUAL_MENU_HELP_APP")) {
            setState("STATE_VISUAL_MENU_HELP_APP");
        } else if (name.equals("STATE_VISUAL_MENU_HELP_ORDER")) {
            setState("STATE_VISUAL_MENU_HELP_ORDER");
        } else if (name.equals("STATE_VISUAL_MENU_HELP_WITHDRAW")) {
            setState("STATE_VISUAL_MENU_HELP_WITHDRAW");
        } else if (name.equals("STATE_VISUAL_MENU_HELP_INSTRUCTIONS")) {
            setState("STATE_VISUAL_MENU_HELP_INSTRUCTIONS");
        } else if (name.equals("STATE_VISUAL_MENU_HELP_CONTACTS")) {
            setState("STATE_VISUAL_MENU_HELP_CONTACTS");
        }

    }

    @Override
    protected void onStateChanged(String state) {
        String state_id = state;
        // A null state falls back to the dashboard. A name missing from stateMap yields a null
        // class here.
        if (state_id == null) state_id = "STATE_VISUAL_MENU_HELP";
        createFragment(stateMap.get(state_id), R.id.fragmentHolder);
    }

    @Override
    protected void onViewInflated() {
        Log.d("UX1", "DFHelpHolder createViewCounter: " + createViewCounter++);
        String state = getCurrentState();
        Log.d("UX1", "DFHelpHolder createViewCounter: " + createViewCounter++ + " state: " + state);
        // Re-applying getCurrentState after each inflation rebuilds the last sub-screen in the new
        // view, or the dashboard if no state is set.
        setState(state == null ? "STATE_VISUAL_MENU_HELP" : state);
    }

    @Override
    public void onResume() {
        super.onResume();

	}
}
