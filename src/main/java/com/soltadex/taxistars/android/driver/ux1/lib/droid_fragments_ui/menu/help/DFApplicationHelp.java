/*
 * Hosts the application help screen. It uses the shared web-view-holder layout. Once its view is
 * inflated, it puts a DFHelpApp instance, obtained from the Guice injector, into its
 * fragmentHolder container. It has no states of its own, so state changes are ignored.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFApplicationHelp extends BaseTSWithINternalStatesFragment {

    public DFApplicationHelp() {
        super(null);
        init();
    }


    public DFApplicationHelp(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
        super(preferencies, model, commands, null);
        init();
    }

    private void init() {
        mLayoutID = R.layout.ux1_web_view_holder;
    }

    @Override
    protected void onViewInflated() {
        DFHelpApp dfHelpApp = GuiceIngector.getInstance(DFHelpApp.class);
        // commitAllowingStateLoss lets the replace go through even after the host has saved its
        // state, instead of throwing; in that case the swap can be lost when the state is
        // restored.
        getFragmentManager().beginTransaction().replace(R.id.fragmentHolder, dfHelpApp ).commitAllowingStateLoss();

    }


    @Override
    protected void onStateChanged(String mState) {

    }
}
