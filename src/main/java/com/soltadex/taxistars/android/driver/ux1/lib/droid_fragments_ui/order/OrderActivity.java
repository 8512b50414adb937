/*
 * Shows the order screens in a single container, choosing the fragment by the state-machine state
 * id after each transition. onCreate maps state ids to fragment classes, and several states share
 * one class. onTransitionEnd replaces the hosted fragment when the container is empty or the
 * mapped class differs, otherwise it only refreshes it, and then it passes the transition on to
 * the base class. Back presses and the menu-back event are routed to the hosted fragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ITSEventListener;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client.MainDrivingToClientFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming.MainIncomingOrderFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.MainTravelingFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client.MainWaitClientFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments.VoiceSCCMainFragment;

import java.util.HashMap;
import java.util.Map;

import org.apache.mina.statemachine.State;

public class OrderActivity extends BaseOrderActivity implements
        ITSEventListener {

    /**
     * Points to the live activity. It is set in onCreate and cleared in onDestroy only if it is
     * still this, so a newer instance's reference survives an older one's teardown.
     */
    protected static OrderActivity instance;
    /**
     * States missing from this map never get a fragment, and a replace for them does nothing.
     */
    private Map<String, Class<?>> mBottomFragment = new HashMap<String, Class<?>>();
    VoiceSCCMainFragment mVoiceFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaxiDriverApplication.initApplicationLanguage();
        setContentView(R.layout.single_host);
        GuiceIngector.injectMembers(this);
        instance = this;

        mBottomFragment.put("ORD_DISPATCHING", MainIncomingOrderFragment.class);

        mBottomFragment.put("ORD_DRIVING_TO_CLIENT", MainDrivingToClientFragment.class);
        // Because both states share a class, moving between them refreshes the fragment instead of
        // replacing it.
        mBottomFragment.put("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS", MainDrivingToClientFragment.class);

        mBottomFragment.put("ORD_ON_START", MainWaitClientFragment.class);
        mBottomFragment.put("STATE_VISUAL_WAIT_CLIENT_PING", MainWaitClientFragment.class);


        mBottomFragment.put("ORD_TRAVELING", MainTravelingFragment.class);
    }

    @Override
    public void onTransitionEnd(State old_state, State new_state) {
        // An empty container gets the fragment mapped to the new state.
        if (getSupportFragmentManager().findFragmentById(R.id.mainHost) == null) {
            replaceFragmentInHost(R.id.mainHost, new_state,true);
        } else if (old_state == null || old_state.getId().equals(new_state.getId())) {
            refreshFragmentInHost(R.id.mainHost);
        } else {
            Class<?> fr = mBottomFragment.get(new_state.getId());
            Fragment currentFrg = getSupportFragmentManager().findFragmentById(R.id.mainHost);
            // For an unmapped new state fr is null, so this branch calls replace, which adds
            // nothing and leaves the old fragment unrefreshed.
            if (currentFrg == null || !currentFrg.getClass().equals(fr)) {
                replaceFragmentInHost(R.id.mainHost, new_state,true);
            } else {
                refreshFragmentInHost(R.id.mainHost);
            }
        }
        super.onTransitionEnd(old_state, new_state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("UX1", "Order activity onResume()");
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Nothing happens on entering or leaving a state; all fragment work is done in
     * onTransitionEnd.
     */
    @Override
    public void onEnteringState(State new_state) {

    }

    @Override
    public void onLeavingState(State old_state) {

    }

    /**
     * Fragments come from Guice and must extend BaseTSFragment for the cast; every caller here
     * passes firstStart true. commitAllowingStateLoss lets the swap commit even after the
     * activity's state has been saved.
     */
    private void replaceFragmentInHost(int id, State state, boolean firstStart) {
        Class<?> fr = mBottomFragment.get(state.getId());
        if (fr != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BaseTSFragment frt = (BaseTSFragment) GuiceIngector.getInstance(fr);
            frt.setFirstStart(firstStart);
            transaction.replace(id, frt).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * A hosted fragment that is not a BaseTSFragment is left untouched.
     */
    private void refreshFragmentInHost(int id) {
        Fragment frt = getSupportFragmentManager().findFragmentById(id);
        if (frt != null && frt instanceof BaseTSFragment) {
            ((BaseTSFragment) frt).refresh();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("UX1", "Order onConfigurationChanged");
    }

    /**
     * Only the menu-back event is handled, and it goes through the same path as the system back
     * key.
     */
    @Override
    public void onEvent(String eventKey, Map<String, Object> data) {
        if ("EVENT_MENU_BACK".equals(eventKey)) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.mainHost);
        if (fr instanceof BaseTSWithINternalStatesFragment) {
            ((BaseTSWithINternalStatesFragment) fr).onBackPressed();
        }else if (fr instanceof BaseTSFragment) {
            ((BaseTSFragment) fr).onEvent("EVENT_MENU_BACK", null);
        }
    }

    /**
     * Transition errors are ignored.
     */
    @Override
    public void onTransitionError(State oldState, EasyTaxiRuntimeException ex) {
    }

}
