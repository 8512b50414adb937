/*
 * Parent of the driving-to-client screens. It switches its single host between presenter, map and
 * voice states and creates the matching child fragment on each change. Children reach it through
 * events: show events set a state, and hide or menu back events go back.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderSingleHostWithStatesFragment;

import java.util.Map;

public class MainDrivingToClientFragment extends BaseOrderSingleHostWithStatesFragment {

    public MainDrivingToClientFragment() {
        // The presenter state name is handed to the base class; onViewInflated then enters the map
        // state.
        super("STATE_PRESENTER");
    }

    @Override
    protected void onViewInflated() {
        setState("STATE_MAP");
    }

    @Override
    public void onEvent(String event, Map<String, Object> data) {
        if("EVENT_MAP_SHOW".equals(event)) {
            setState("STATE_MAP");
        }
        else if("EVENT_MAP_HIDE".equals(event)) {
            super.onBackPressed();
        }
        else if("EVENT_VOICE_SHOW".equals(event)) {
            setState("STATE_VOICE");
        }
        else if("EVENT_VOICE_HIDE".equals(event)) {
            // Voice hide backs with false, while map hide backs without an argument.
            super.onBackPressed(false);
        }
        else if("EVENT_MENU_BACK".equals(event)) {
            // Menu back from the voice state backs like voice hide; from any other state it backs
            // like map hide.
            String state = getCurrentState();
            if("STATE_VOICE".equals(state)) {
                super.onBackPressed(false);
            }
            else {
                super.onBackPressed();
            }
        }
        else {
            super.onEvent(event, data);
        }
    }

    @Override
    protected void onStateChanged(String state) {
        // Each state change creates a new child fragment for the state; unknown states create
        // nothing.
        if("STATE_PRESENTER".equals(state)) {
            createFragment(DrivingToClientHostsFragment.class);
        }
        else if("STATE_VOICE".equals(state)) {
            createFragment(DrivingToClientVoiceFragment.class);
        }
        else if("STATE_MAP".equals(state)) {
            createFragment(DriverToClientOrderMapFragment.class);
        }
    }
}
