/*
 * Hosts the driver menu screen in one layout with a top and a bottom fragment container. On
 * creation it injects its dependencies and places a top menu fragment when the model's state lies
 * under the menu state. After each state-machine transition it either refreshes the hosted
 * fragments or swaps the bottom fragment for the class registered under the destination state id.
 * Events show or hide a cached voice fragment in the bottom host, route back presses, and forward
 * voice requests to the top fragment. It also shows the results returned by the SumUp login and
 * payment-settings screens.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments.VoiceSCCMainFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ITSEventListener;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpLogin;

import java.util.HashMap;
import java.util.Map;

import org.apache.mina.statemachine.State;

public class MenuActivity extends FragmentActivity implements StateMachineListener, ITSEventListener, IForceUISync {

    private static final int REQUEST_CODE_LOGIN = 1;
    private static final int REQUEST_CODE_PAYMENT_SETTINGS = 3;

    /**
     * Points at the most recently created activity; it is assigned in onCreate and cleared in
     * onDestroy.
     */
    protected static MenuActivity instance;

    @Inject
    private DriverStatesCommands mCommands;

    /**
     * Maps a state id to the fragment class that replaceFragmentInHost creates from Guice. Only
     * "DRV_STATE_MENU" is registered, so any other destination leaves the bottom host as it is.
     */
    private Map<String, Class<?>> mBottomFragment = new HashMap<String, Class<?>>();

    @Inject
    private DriverModel mModel = null;

    /**
     * Cached voice fragment, reused across EVENT_VOICE_SHOW events and reset to null once it is
     * removed from the bottom host.
     */
    VoiceSCCMainFragment mVoiceFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so the language setting is applied before any view
        // is built.
        TaxiDriverApplication.initApplicationLanguage();
        setContentView(R.layout.dashboard_map_order_hosts_fragment);
        // Injection must come before setTopFragment, which reads mModel and would otherwise get
        // null.
        GuiceIngector.injectMembers(this);
        instance = this;

        mBottomFragment.put("DRV_STATE_MENU", CopyOfDFMenuNav.class);

        setTopFragment();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void setTopFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        BaseTSFragment topMenuFragment = null;

        // A top fragment is placed only while the current state is DRV_STATE_MENU or nested under
        // it; in any other state the top host is left untouched.
        if (mModel.isCurentStateIncludeParentIn("DRV_STATE_MENU")) {
            topMenuFragment = GuiceIngector.getInstance(MenuTopFragment.class);
        }

        if (topMenuFragment != null) {
            ft.replace(R.id.dashboardTop, topMenuFragment).addToBackStack(null).commitAllowingStateLoss();
        }

    }

    @Override
    public void onEnteringState(State state) {
    }

    @Override
    public void onLeavingState(State state) {
    }

    @Override
    public void onTransitionEnd(State src, State dest) {
        // Three cases. An empty bottom host or a real state change both refresh the top fragment
        // and swap the bottom one. A transition to the same state, or one with a null src, only
        // refreshes both fragments.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.dashboardBottom);
        if (f == null) {
            refreshFragmentInHost(R.id.dashboardTop);
            replaceFragmentInHost(R.id.dashboardBottom, dest);
        } else if (src != null && !src.equals(dest)) {
            refreshFragmentInHost(R.id.dashboardTop);
            replaceFragmentInHost(R.id.dashboardBottom, dest);
        } else {
            refreshFragmentInHost(R.id.dashboardTop);
            refreshFragmentInHost(R.id.dashboardBottom);
        }
    }

    private void replaceFragmentInHost(int containerId, State state) {
        boolean doChange = true;
        Fragment f = getSupportFragmentManager().findFragmentById(containerId);
        if (f != null && f instanceof BaseTSFragment) {
            BaseTSFragment bf = (BaseTSFragment) f;
            // If the hosted fragment already reports itself visible for this state id, it is
            // refreshed in place. This avoids rebuilding it on every transition.
            if (bf.isVisible(state.getId())) {
                bf.refresh();
                doChange = false;
            }
        }
        if (doChange) {
            // Example: for state id "DRV_STATE_MENU", an invisible current fragment is replaced by
            // a new CopyOfDFMenuNav. An id with no map entry changes nothing.
            Class<?> cl = mBottomFragment.get(state.getId());
            if (cl != null) {
                getSupportFragmentManager().beginTransaction().replace(containerId, (BaseTSFragment) GuiceIngector.getInstance(cl)).addToBackStack(null).commitAllowingStateLoss();
            }
        }
    }

    private void refreshFragmentInHost(int containerId) {
        Fragment f = getSupportFragmentManager().findFragmentById(containerId);
        if (f != null && f instanceof BaseTSFragment) {
            BaseTSFragment bf = (BaseTSFragment) f;
            bf.refresh();
        }
    }

    @Override
    public void onTransitionError(State state, EasyTaxiRuntimeException cause) {
    }

    @Override
    public void onEvent(String eventId, Map<String, Object> data) {
        if ("EVENT_VOICE_SHOW".equals(eventId)) {
            @SuppressWarnings("deprecation")
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The same instance is reused while it is cached, so repeated show events do not
            // create new voice fragments.
            if (mVoiceFragment == null) {
                mVoiceFragment = GuiceIngector.getInstance(VoiceSCCMainFragment.class);
            }
            transaction.replace(R.id.dashboardBottom, mVoiceFragment).addToBackStack(null).commitAllowingStateLoss();

        } else if ("EVENT_VOICE_HIDE".equals(eventId)) {


            if (isInState("DRV_STATE_MENU")) {
                // The voice fragment is removed only if it is the one currently in the bottom
                // host; the cache is then cleared so the next show event builds a fresh one.
                if (getSupportFragmentManager().findFragmentById(R.id.dashboardBottom) instanceof VoiceSCCMainFragment) {
                    getSupportFragmentManager().beginTransaction().remove(mVoiceFragment).addToBackStack(null).commitAllowingStateLoss();
                    mVoiceFragment = null;
                }

                // In the menu state, the requested menu state is reset to the top-level visual
                // menu before the bottom fragment is rebuilt. Outside the menu state, only the
                // rebuild happens.
                mModel.setRequestedMenuState(MenuStates.STATE_VISUAL_MENU);
                replaceFragmentInHost(R.id.dashboardBottom, mModel.getState());
            } else {
                if (getSupportFragmentManager().findFragmentById(R.id.dashboardBottom) instanceof VoiceSCCMainFragment) {
                    getSupportFragmentManager().beginTransaction().remove(mVoiceFragment).addToBackStack(null).commitAllowingStateLoss();
                    mVoiceFragment = null;
                }

                replaceFragmentInHost(R.id.dashboardBottom, mModel.getState());
            }
        } else if ("EVENT_MENU_BACK".equals(eventId)) {

            onBackPressed();

        } else if ("EVENT_VOICE_SHOW_REQUEST".equals(eventId)) {

            Fragment f = getSupportFragmentManager().findFragmentById(R.id.dashboardTop);
            if (f instanceof BaseTSFragment) {
                ((BaseTSFragment) f).onEvent("EVENT_VOICE_SHOW_REQUEST", data);
            }
        }
    }

    /**
     * @param states
     * @return true if in state or in parent state contained in states
     */
    private boolean isInState(String... states) {
        boolean isIn = false;
        String state = mModel.getCurrentState();
        // Returns true as soon as one id equals the current state or the model's isStateHasParent
        // reports true for it; a null or empty list gives false.
        if (states != null) {
            for (String s : states) {
                if (s.equals(state) || mModel.isStateHasParent(s)) {
                    isIn = true;
                    break;
                }
            }
        }
        return isIn;
    }

    @Override
    public void onBackPressed() {
        // go to bottom fragment on back pressed
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.dashboardBottom);
        boolean isHandled = false;
        // Fragments with internal states handle back themselves; any other fragment is sent
        // EVENT_MENU_BACK. The activity is never finished here, because super.onBackPressed is
        // not called.
        if (f instanceof BaseTSWithINternalStatesFragment) {
            BaseTSWithINternalStatesFragment iif = (BaseTSWithINternalStatesFragment) f;
            isHandled = iif.onBackPressed();

            // When the internal-state fragment does not consume back, voice mode notifies the top
            // fragment and then hides voice; any other fragment triggers the long menu-back
            // command.
            if (!isHandled) {
                Fragment top = getSupportFragmentManager().findFragmentById(R.id.dashboardTop);

                if (f instanceof VoiceSCCMainFragment) {
                    if (top instanceof BaseTSFragment) {
                        ((BaseTSFragment) top).onEvent("EVENT_MENU_BACK", null);
                    }
                    onEvent("EVENT_VOICE_HIDE", null);
                } else {
                    mCommands.long_menu_back();
                }
            }
        } else {

            if (f instanceof BaseTSFragment) {
                ((BaseTSFragment) f).onEvent("EVENT_MENU_BACK", null);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d("UX1", "Order and Menu onConfigurationChanged");
        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.dashboardTop);
        Fragment bottonFragmnet = getSupportFragmentManager().findFragmentById(R.id.dashboardBottom);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Re-inflates the layout for the new configuration. The detach and attach pairs then
        // rebuild each fragment's views inside the fresh containers.
        setContentView(R.layout.dashboard_map_order_hosts_fragment);
        ft = getSupportFragmentManager().beginTransaction();

        ft.detach(bottonFragmnet).attach(bottonFragmnet);
        if (topFragment != null) {
            ft.detach(topFragment).attach(topFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both request codes display the returned "smp-result-code" and "smp-message" extras as a
        // long toast.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (data != null) {
                Bundle extras = data.getExtras();
                Toast.makeText(this,
                        "Result code: " + extras.getInt("smp-result-code") + " Message: " + extras.getString("smp-message"),
                        Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_CODE_PAYMENT_SETTINGS) {
            if (data != null) {
                Bundle extras = data.getExtras();
                Toast.makeText(this,
                        "Result code: " + extras.getInt("smp-result-code") + " Message: " + extras.getString("smp-message"),
                        Toast.LENGTH_LONG).show();
            }
            // result code 8: the user is not logged in, so open the login screen
            if (resultCode == 8) {
                final String affiliateKey = "YOUR_SUMUP_AFFILIATE_KEY";

                final SumUpLogin sumupLogin = SumUpLogin.builder(affiliateKey).build();
                // The login screen reports back under REQUEST_CODE_LOGIN, so its result lands in
                // the first branch above.
                SumUpAPI.openLoginActivity(this, sumupLogin, REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void forceUISync() {
    }
}
