/*
 * Shows a taximeter while waiting for the client, with price, distance and time driven by the
 * shared taximeter rather than by ticks. onCreateView binds the order, sets a digital font on the
 * meter's values and labels, wires a map action and an empty measurables click, and picks a tariff
 * label from the order type. The fragment registers as a taximeter observer in onResume and
 * removes itself in onPause, so onPriceChange pushes values into the binding only while resumed.
 * refresh passes the hostFragments container to the inherited refresh, and onTick does nothing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderWaitClientWithTaxiMeterBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter.IOrderTravelingWithTaxiMeterOnClickListeners;
import com.garnovan.easytaxi.geo.taximeter.TaxiMeterObserver;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class WaitClientWithTaxiMeterFragment extends BaseWaitingClientOrderFragment implements TaxiMeterObserver {

    private OrderWaitClientWithTaxiMeterBinding binding = null;
    private CurrentOrder mCurrentOrder = null;

    public WaitClientWithTaxiMeterFragment() {
        super();
        mCurrentOrder = mModel.getOrderBean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (OrderWaitClientWithTaxiMeterBinding) DataBindingUtil.inflate(inflater, R.layout.order_wait_client_with_taxi_meter_fragment, container, false);
        // One font, loaded through the application instance, is reused for all six text views,
        // covering both the values and their labels.
        Typeface face = ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital);
        binding.taxiMeter.txtPrice.setTypeface(face);
        binding.taxiMeter.txtDistance.setTypeface(face);
        binding.taxiMeter.txtTime.setTypeface(face);
        binding.taxiMeter.txtPriceLabel.setTypeface(face);
        binding.taxiMeter.txtDistanceLabel.setTypeface(face);
        binding.taxiMeter.txtTimeLabel.setTypeface(face);
        binding.setOrder(mCurrentOrder);
        // Showing the map is handed to the parent as EVENT_MAP_SHOW. The hide callback is empty.
        binding.setMapPresentationInstance(new IMapPresentation() {
            @Override
            public void showMap() {
                sendEventToParent("EVENT_MAP_SHOW");
            }

            @Override
            public void hideMap() {

            }
        });
        // Taps on the measurables are accepted but trigger nothing.
        binding.setMeasurablesOnClick(new IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick() {
            @Override
            public void onClick() {
            }
        });

        // Premium is checked first, so an order that matches both premium and discount gets the
        // premium label. An order that matches neither gets the standard label.
        String tariffName = getString(R.string.taxiMeterTravellingLabelStandart);
        if (OrderHelper.isPremiumOrder(mCurrentOrder)) {
            tariffName = getString(R.string.taxiMeterTravellingOrderTypePremium);
        } else if (OrderHelper.isDiscountOrder(mCurrentOrder)) {
            tariffName = getString(R.string.taxiMeterTravellingLabelDiscount);
        }

        binding.setTariffName(tariffName);
        onTick();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeObserver in onPause, so price updates arrive only while the fragment
        // is resumed.
        TaxiMeterAndroid.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TaxiMeterAndroid.getInstance().removeObserver(this);
    }

    @Override
    public void refresh() {
        super.refresh();
        refresh(R.id.hostFragments);
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onPriceChange(TariffOrderBean tariffOrderBean, MeasurableContext measurableContext, long price) {
        // Updates that arrive before the view is inflated are dropped.
        if (binding != null) {
            binding.setPrice(new Long(price));
            // Without a measurable context only the price changes, and distance and time keep
            // their previous values. For example, price 350 with a context reporting DISTANCE 2.5
            // and TIME_IN_TRIP 6.0 sets the three fields to 350, 2.5 and 6.0.
            if (measurableContext != null) {
                double distance = measurableContext.getAmount("DISTANCE");
                binding.setDistance(new Double(distance));
                double time = measurableContext.getAmount("TIME_IN_TRIP");
                binding.setTime(new Double(time));
            }
        }
    }

}
