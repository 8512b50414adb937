/*
 * Shows the dashboard ban layout, bound to the driver data held by the shared model; no work is
 * done when onViewInflated is called.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.BanBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public class BanFrgament extends BaseTSFragment {

    private BanBinding binding = null;

    @Override
    protected void onViewInflated() {
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, so the fragment system adds the returned
        // root.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_ban_fragment, container, false);
        // mModel must already hold the driver data when the view is created.
        binding.setDrvBean(mModel.getDriverBean());
        return binding.getRoot();
    }
}
