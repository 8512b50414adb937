/*
 * Single-host base for fragments with internal states. The constructor passes the starting state
 * name to BaseTSWithINternalStatesFragment and selects the single_host layout. The create, place
 * and refresh helpers all target mainHost. The three STATE_ constants give subclasses shared names
 * for voice, map and presenter states, which they can pass as defaultState.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;

public abstract class BaseSingleHostWithStatesFragment extends BaseTSWithINternalStatesFragment {

    protected static final String STATE_VOICE = "STATE_VOICE";
    protected static final String STATE_MAP = "STATE_MAP";
    protected static final String STATE_PRESENTER = "STATE_PRESENTER";

    public BaseSingleHostWithStatesFragment(String defaultState) {
        super(defaultState);
        mLayoutID = R.layout.single_host;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after the base refresh, so the child in mainHost is refreshed last.
        refreshFragment();
    }

    protected void refreshFragment() {
        refresh(R.id.mainHost);
    }

    protected <T extends BaseTSFragment> T createFragment(Class<T> fragmentClass) {
        return super.createFragment(fragmentClass, R.id.mainHost);
    }

    protected void placeFragmentInHolder(Fragment fragment) {
        super.placeFragmentInHolder(fragment, R.id.mainHost);
    }
}
