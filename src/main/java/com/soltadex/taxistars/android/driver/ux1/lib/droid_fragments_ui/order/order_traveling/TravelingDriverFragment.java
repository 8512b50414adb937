/*
 * Shows driver details on the travelling screen. It inflates the taximeter driver layout and binds
 * the model's driver bean once in onCreateView. refresh adds nothing to the base refresh, and no
 * work is done after inflation, so the bean is never rebound here later.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingDriverBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

/**
 * Travelling fragment showing the driver bean
 */
public class TravelingDriverFragment extends BaseTSFragment {

    private OrderTravelingDriverBinding binding = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_traveling_taxi_meter_driver_fragment, container,
                false);
        // The binding keeps the driver bean object read from the model at this point.
        binding.setDrvBean(mModel.getDriverBean());
        getResources().getBoolean(R.bool.taximeter_driver_image_visibility);
        return binding.getRoot();
    }

    @Override
    public void refresh() {
        super.refresh();

    }

    @Override
    protected void onViewInflated() {

    }
}
