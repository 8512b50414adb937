/*
 * Full-size map navigation panel for the travelling state. onCreateView inflates the layout and
 * binds the inherited map commands, the current order and model, a navigation flag that is always
 * enabled, and a navigation handler. The handler starts navigation from the locator's current
 * position to the end point from OrderHelper, and passes null for both points when there is no
 * order or no end point. onNewOrder rebinds the order once the view exists.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingMapNavTravellingBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

/**
 * Order travelling map nav default (not compact)
 */
public class OrderTravellingMapNavFragment extends BaseOrderMapNavFragment {
    private OrderTravelingMapNavTravellingBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_map_nav_traveling, container, false);
        binding.setMapCommands(this.mapImpl);
        binding.setNavEnabled(true);
        binding.setOrder(mOrder);
        binding.setModel(mModel);
        binding.setStartNavigation(new OnStartNavigation() {
            @Override
            public void startNavigation() {
                LocationBean lbBean = OrderHelper.getOrderEnd();
                // mOrder is only checked for null; the destination is read from
                // OrderHelper.getOrderEnd, not from mOrder.
                if (mOrder != null && lbBean != null) {
                    TaxiDriverApplication.startNavigation(mLocator.getSimpleLocation(),
                            new SimpleLocation(lbBean.getLatitude(), lbBean.getLongitude()));
                } else {
                    TaxiDriverApplication.startNavigation(null, null);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void onNewOrder() {
        // binding is null until onCreateView runs, so an order that arrives earlier is picked up
        // by the setOrder call there instead.
        if (binding != null) {
            binding.setOrder(mOrder);
        }
    }
}
