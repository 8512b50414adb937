/*
 * Hosts the driver's screens in the single container mainHost, swapping which fragment fills it in
 * response to state machine callbacks. It starts on DashboardScreenFragment; onEvent switches to a
 * market or future order preview, the map or the voice screen, and hide events return to the
 * dashboard. onTransitionEnd refreshes the current fragment, back presses go first to that
 * fragment, and a configuration change rebuilds the layout around the same fragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.taxistars.android.driver.ux1.lib.BaseActivity;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.DashboardMapFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.DashboardScreenFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.VoiceScreenFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.future.MainFutureOrdersFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market.MainMarketFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.Map;

import org.apache.mina.statemachine.State;

/**
 * Активити для отображения состояний водителя: дэшборд, карта, голосовой экран и просмотр заказов.
 *
 * Данное активити отображает фрагменты состояний в одном контейнере, реагируя на события
 * и переходы стейт-машины.
 */


public class DriverStatesActivity extends BaseActivity implements StateMachineListener,IForceUISync {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs before setContentView, so any language it applies is in place before the layout and
        // first fragment are built.
        TaxiDriverApplication.initApplicationLanguage();

        setContentView(R.layout.single_host);
        createFragment(DashboardScreenFragment.class,R.id.mainHost);

    }



    @Override
    public void onTransitionEnd( State from, State to ) {
        // Called after every state machine transition; only the fragment in mainHost is refreshed,
        // and no new screen is chosen here.
        refreshFragmentInHost( R.id.mainHost );
    }

    @Override
    public void onEvent(String eventName, Map<String, Object> eventData) {

        NullPointerException nullPointerException;

        // Show events act only when eventData is non-null and DATA_ORDER holds the matching type.
        // For example, EVENT_MANUAL_ORDER_PREVIEW_SHOW carrying a FutureOrderWrapper leaves the
        // screen unchanged.
        if (EVENT_MANUAL_ORDER_PREVIEW_SHOW.equals(eventName) && eventData != null){
            Object object = eventData.get(DATA_ORDER);
            if (object != null && object instanceof MarketOrder){
                MainMarketFragment df = createFragment(MainMarketFragment.class);

                // The order is set before placement, so a NullPointerException from setMarketOrder
                // skips placement; either failure is logged and the current screen stays.
                try {
                    df.setMarketOrder((MarketOrder) object);
                    placeFragmentInHolder(df, R.id.mainHost);
                } catch (NullPointerException e) {
                    nullPointerException = e;
                    Log.e("DriverStatesActivity", "Failed to show market order preview", e);
                }

            }

        }
        else if (EVENT_FUTURE_ORDER_PREVIEW_SHOW.equals(eventName) && eventData != null){
            Object object = eventData.get(DATA_ORDER);
            if (object != null && object instanceof FutureOrderWrapper){


                MainFutureOrdersFragment df = createFragment(MainFutureOrdersFragment.class);

                try {
                    df.setFutureOrder((FutureOrderWrapper) object);
                    placeFragmentInHolder(df, R.id.mainHost);
                } catch (NullPointerException e) {
                    nullPointerException = e;
                    Log.e("DriverStatesActivity", "Failed to show future order preview", e);
                }
            }

        }
        else if (EVENT_MANUAL_ORDER_PREVIEW_HIDE.equals(eventName)
                || EVENT_FUTURE_ORDER_PREVIEW_HIDE.equals(eventName)
                ){
            // Both hide events ignore eventData, so they work with null data.
            createFragment(DashboardScreenFragment.class,R.id.mainHost);

        }
        else if (EVENT_MAP_SHOW.equals(eventName)){
            createFragment(DashboardMapFragment.class,R.id.mainHost);

        }
        else if (EVENT_MAP_HIDE.equals(eventName)){
            createFragment(DashboardScreenFragment.class,R.id.mainHost);

        }
        else if (EVENT_VOICE_SHOW.equals(eventName)){
            createFragment(VoiceScreenFragment.class,R.id.mainHost);
        }
        else if (EVENT_VOICE_HIDE.equals(eventName)){
            createFragment(DashboardScreenFragment.class,R.id.mainHost);
        }
        else if (EVENT_MENU_BACK.equals(eventName)){
            // Menu back follows the same path as the hardware button; event names matching no
            // branch are ignored.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainHost);

        // super.onBackPressed is never called, so the activity is not finished here. A
        // non-BaseTSFragment or empty host ignores the press; false from the fragment means it did
        // not consume it.
        if (fragment instanceof BaseTSFragment)
            if (!((BaseTSFragment)fragment).onBackPressed()){
                createFragment(DashboardScreenFragment.class,R.id.mainHost);
            }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Looked up before setContentView replaces the view hierarchy, so the existing instance is
        // reused.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainHost);
        setContentView(R.layout.single_host);
        // Detach then attach makes the fragment rebuild its view inside the new layout;
        // commitAllowingStateLoss lets this commit run even after state has been saved.
        getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();

    }
}
