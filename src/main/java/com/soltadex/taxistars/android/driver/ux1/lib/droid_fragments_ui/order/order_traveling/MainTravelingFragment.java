/*
 * Hosts one child fragment at a time for the travelling order and switches it by named state. The
 * presenter state shows the taximeter screen or the plain travelling screen, the voice state shows
 * a voice screen, and the map state shows a map screen. The first state follows the order's
 * taximeter flag. Show events move to the map or voice state, and hide and back events return
 * through the host's back handling.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderSingleHostWithStatesFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.TravelingWithTaxiMeterFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

import java.util.Map;

/**
 * Main fragment for "traveling order" state
 * Chooses fragment to show based on the order's taximeter flag and the current state (presenter, map, voice)
 */
public class MainTravelingFragment extends BaseOrderSingleHostWithStatesFragment {

    public MainTravelingFragment() {
        // The base constructor receives STATE_PRESENTER, but onViewInflated then sets the state
        // from the order anyway.
        super("STATE_PRESENTER");
    }

    @Override
    protected void onViewInflated() {
        // Only an order with the taximeter enabled starts on the presenter; no order, or an order
        // without the taximeter, starts on the map.
        CurrentOrder mOrder = mModel.getOrderBean();
        if (mOrder != null) {
            if (mOrder.isTaximeterEnabled()) {
                setState("STATE_PRESENTER");
            } else {
                setState("STATE_MAP");
            }
        } else {
            setState("STATE_MAP");
        }
    }

    @Override
    public void onEvent(String event, Map<String, Object> params) {
        if ("EVENT_MAP_SHOW".equals(event)) {
            setState("STATE_MAP");
        } else if ("EVENT_MAP_HIDE".equals(event)) {
            super.onBackPressed();
        } else if ("EVENT_VOICE_SHOW".equals(event)) {
            setState("STATE_VOICE");
        } else if ("EVENT_VOICE_HIDE".equals(event)) {
            super.onBackPressed(false);
        } else if ("EVENT_MENU_BACK".equals(event)) {
            // Back from the voice state takes the same onBackPressed(false) path as
            // EVENT_VOICE_HIDE; from any other state it acts like EVENT_MAP_HIDE.
            if ("STATE_VOICE".equals(getCurrentState())) {
                super.onBackPressed(false);
            } else {
                super.onBackPressed();
            }
        } else {
            // Events not handled here are passed on to the base class.
            super.onEvent(event, params);
        }
    }

    @Override
    protected void onStateChanged(String state) {
        // Any state name other than these three creates no child fragment.
        if ("STATE_PRESENTER".equals(state)) {
            CurrentOrder mOrder = mModel.getOrderBean();
            if (mOrder != null) {
                if (mOrder.isTaximeterEnabled()) {
                    createFragment(TravelingWithTaxiMeterFragment.class);
                } else {
                    createFragment(TravelingFragment.class);
                }
            } else {
                createFragment(TravelingFragment.class);
            }
        } else if ("STATE_VOICE".equals(state)) {
            createFragment(TravellingVoiceFragment.class);
        } else if ("STATE_MAP".equals(state)) {
            createFragment(TravelingMapFragment.class);
        }
    }
}
