/*
 * Splits the order voice screen into two hosted children, OrderVoiceTopFragment on top and
 * VoiceSCCMainFragment below, both created once the view is inflated. refresh runs the base
 * refresh and then refreshes both children.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.voice;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseDualHostFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments.VoiceSCCMainFragment;

public class OrderVoiceFragment extends BaseDualHostFragment {
    @Override
    protected void onViewInflated() {
        createTopFragment(OrderVoiceTopFragment.class);
        createBottomFragment(VoiceSCCMainFragment.class);
    }

    @Override
    public void refresh() {
        super.refresh();

        refreshTopFragment();
        refreshBottomFragment();
    }
}
