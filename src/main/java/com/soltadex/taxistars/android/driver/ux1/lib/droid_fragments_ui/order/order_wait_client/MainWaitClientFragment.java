/*
 * Hosts one child fragment at a time for the waiting-client step and picks it by host state. The
 * presenter state shows either the taximeter view or the plain waiting view, and the map and voice
 * states show their own views. Show events switch to the map or voice state, and hide and
 * menu-back events step back through onBackPressed. refresh runs on the UI thread and recreates
 * the presenter child when the model's order state has changed since the previous refresh, which
 * makes the taximeter choice again.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderSingleHostWithStatesFragment;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.Map;

public class MainWaitClientFragment extends BaseOrderSingleHostWithStatesFragment {
    /**
     * Order state seen at the last refresh; it is null until the first refresh, so the first
     * refresh never recreates the child.
     */
    private String currentState;
    public MainWaitClientFragment() {
        super("STATE_PRESENTER");//this should be initial state
    }
    @Override
    protected void onViewInflated() {
        setState("STATE_PRESENTER");
    }
    @Override
    public void onEvent(String event, Map<String, Object> params) {
        if("EVENT_MAP_SHOW".equals(event)){
            setState("STATE_MAP");
        } else if("EVENT_MAP_HIDE".equals(event)){
            super.onBackPressed();
        } else if("EVENT_VOICE_SHOW".equals(event)){
            setState("STATE_VOICE");
        } else if("EVENT_VOICE_HIDE".equals(event)){
            super.onBackPressed(false);
        } else if("EVENT_MENU_BACK".equals(event)){
            // Voice is closed with onBackPressed(false), unlike the map's plain onBackPressed, so
            // menu back picks the same variant from the current state.
            if("STATE_VOICE".equals(getCurrentState())){
                super.onBackPressed(false);
            } else {
                super.onBackPressed();
            }
        } else {
            // Any other event goes to the base handler.
            super.onEvent(event, params);
        }
    }
    @Override 
    public void refresh() {
        super.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Example: the last refresh saw ORD_ON_START and the model now reports
                // STATE_VISUAL_WAIT_CLIENT_PING, so the states differ. isTaximeterEnabled now
                // returns false because the state is no longer ORD_ON_START, so WaitClientFragment
                // is created.
                if(currentState!=null) {
                    if (!currentState.equals(mModel.getCurrentState())) {
                        if(isTaximeterEnabled()){
                            createFragment(WaitClientTaxiMeterFragment.class);
                        } else {
                            createFragment(WaitClientFragment.class);
                        }
                    }
                }
                // Stored after the comparison so that the next refresh compares against this
                // state.
                currentState = mModel.getCurrentState();
                superRefresh();
            }
        });
    }
    /**
     * Lets the Runnable reach the base refresh, since super inside the anonymous class would refer
     * to the Runnable's own superclass.
     */
    private void superRefresh(){
        super.refresh();
    }
    @Override
    protected void onStateChanged(final String state) {
        if("STATE_PRESENTER".equals(state)){
            if(isTaximeterEnabled()){
                createFragment(WaitClientTaxiMeterFragment.class);
            } else {
                createFragment(WaitClientFragment.class);
            }
        } else if("STATE_VOICE".equals(state)){
            createFragment(WaitClientVoiceFragment.class);
        } else if("STATE_MAP".equals(state)){
            createFragment(WaitClientOrderMapFragment.class);
        }
    }
    /**
     * True only when the order is in ORD_ON_START, the driver setting starts the taximeter while
     * waiting, and the order has the taximeter enabled. A NullPointerException from a missing
     * value counts as false.
     */
    private boolean isTaximeterEnabled(){
        try {
            if ("ORD_ON_START".equals(mModel.getCurrentState())
                    && DriverDataHelper.isTaximeterStartInWaitClient()
                    && mModel.getOrderBean().isTaximeterEnabled()) {
                return true;
            }
        } catch(NullPointerException npe){

        }
        return false;
    }
}
