/*
 * Full-size map navigation panel that binds the injected map commands, the current order and the
 * model directly into its layout, with no popup. Its start-navigation action chooses endpoints by
 * model state in the same way as the compact panel. initNav sets the navigation switch from the
 * state and the order type.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapNavigationBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderMapNavFragment extends BaseOrderMapNavFragment
{
    private OrderMapNavigationBinding binding;

    public OrderMapNavFragment()
    {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_map_nav, container, false);
        binding.setMapCommands(mapImpl);

        // mOrder may still be null here if setOrder has not run yet; onNewOrder sets it on the
        // binding later.
        binding.setOrder(mOrder);
        binding.setModel(mModel);
        binding.setStartNavigation(new OnStartNavigation() {
            @Override
            public void startNavigation() {
                // While driving to the client, the route runs from the locator's current position
                // to OrderHelper's order start. In ORD_ON_START or the wait-client-ping state it
                // runs from the order start to the order end. Otherwise, or when a point is
                // missing, both ends are null.
                if(!"ORD_DRIVING_TO_CLIENT".equals(mModel.getCurrentState()) && !"STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS".equals(mModel.getCurrentState())) {

                    if ("ORD_ON_START".equals(mModel.getCurrentState()) || "STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())) {
                        SimpleLocation start = mOrder != null ? mOrder.getOrderStart() : null;
                        SimpleLocation end = mOrder != null ? mOrder.getOrderEnd() : null;
                        if (start != null && end != null) {
                            TaxiDriverApplication.startNavigation(
                                    new SimpleLocation(start.getLatitude(), start.getLongitude()),
                                    new SimpleLocation(end.getLatitude(), end.getLongitude()));
                        } else {
                            TaxiDriverApplication.startNavigation(null, null);
                        }

                    } else {
                        TaxiDriverApplication.startNavigation(null, null);
                    }

                }else {
                    if (mOrder != null && OrderHelper.getOrderStart() != null)
                    {
                        TaxiDriverApplication.startNavigation(mLocator.getSimpleLocation(),
                                new SimpleLocation(OrderHelper.getOrderStart().getLatitude(),
                                        OrderHelper.getOrderStart().getLongitude()));
                    }
                    else {
                        TaxiDriverApplication.startNavigation(null, null);
                    }
                }
            }
        });

        // Must run after the binding is inflated. navEnabled is set here, from the state and
        // order type at view creation, and again by onNewOrder when the order changes.
        initNav();
        return binding.getRoot();
    }

    @Override
    protected void onNewOrder() {
        // onNewOrder can run before onCreateView, while binding is still null; the order is then
        // picked up by binding.setOrder(mOrder) during view creation.
        if (binding != null) {
            binding.setOrder(mOrder);
            initNav();
        }
    }

    /**
     * Requires a non-null binding. ORD_DISPATCHING disables navigation first, then MarketOrder and
     * FutureOrderWrapper orders do; any other order, including null, enables it.
     */
    private void initNav()
    {
        if ("ORD_DISPATCHING".equals(mModel.getCurrentState()))
            binding.setNavEnabled(false);
        else if (mOrder instanceof MarketOrder || mOrder instanceof FutureOrderWrapper)
            binding.setNavEnabled(false);
        else binding.setNavEnabled(true);
    }
}
