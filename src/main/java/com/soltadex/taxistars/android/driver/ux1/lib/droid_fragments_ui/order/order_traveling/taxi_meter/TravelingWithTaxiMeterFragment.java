/*
 * Runs the trip screen for an order metered by the taxi meter: it shows price, distance and time
 * in a digital font, a tariff label, and a child area that switches between QR code, driver and
 * measurables fragments. Click callbacks from IOrderTravelingWithTaxiMeterOnClickListeners are
 * bound to the layout and each one replaces the child in R.id.hostFragments. While resumed the
 * fragment observes TaxiMeterAndroid, and each price change writes price, distance and time into
 * the binding. onTick from the base class re-evaluates whether the end-trip button is enabled from
 * the trip timer.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingWithTaxiMeterBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.BaseTravellingOrderFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.TravelingDriverFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.TravelingQrCodeFragment;
import com.garnovan.easytaxi.geo.taximeter.TaxiMeterObserver;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class TravelingWithTaxiMeterFragment extends BaseTravellingOrderFragment implements TaxiMeterObserver {

    private OrderTravelingWithTaxiMeterBinding binding = null;
    /**
     * Order captured once in the constructor; it is bound to the layout and decides the tariff
     * label.
     */
    private CurrentOrder mCurrentOrder = null;

    /**
     * Child fragment last chosen by the measurables toggle or by onViewCreated; the driver, QR
     * code and taxi-meter clicks do not update it.
     */
    private Fragment current = null;


    //region--------------------------constructors block ---------------------------------------
    public TravelingWithTaxiMeterFragment() {
        mCurrentOrder = mModel.getOrderBean();
    }
    //endregion

    //region--------------------------INIT BLOCK ----------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_traveling_with_taxi_meter_fragment, container, false);
        // The same digital font is applied to the three values and their three labels.
        binding.taxiMeter.txtPrice.setTypeface(ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital));
        binding.taxiMeter.txtDistance.setTypeface(ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital));
        binding.taxiMeter.txtTime.setTypeface(ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital));
        binding.taxiMeter.txtPriceLabel.setTypeface(ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital));
        binding.taxiMeter.txtDistanceLabel.setTypeface(ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital));
        binding.taxiMeter.txtTimeLabel.setTypeface(ResourcesCompat.getFont(OmgApplication.getInstance(), R.font.digital));
        binding.setOrder(mCurrentOrder);
        binding.setMapPresentationInstance(new IMapPresentation() {
            @Override
            public void showMap() {
                // Showing the map is delegated to the parent through an event; hideMap does
                // nothing here.
                sendEventToParent("EVENT_MAP_SHOW");
            }

            @Override
            public void hideMap() {

            }
        });
        binding.setCommands(this);
        binding.setMeasurablesOnClick(new IOrderTravelingWithTaxiMeterOnClickListeners.IMeasurablesOnClick() {
            @Override
            public void onClick() {
                // Toggle: with no tracked child or the measurables list shown, it switches to the
                // QR code on the dashboard background; otherwise it shows the list on the monitors
                // background.
                if (current == null || current instanceof TaximeterMeasurablesListFragment){
                    current = createFragment(TravelingQrCodeFragment.class, R.id.hostFragments);
                    binding.taxiMeter.getRoot().setBackgroundColor(getResources().getColor(R.color.dashboard_background_ux1));
                } else {
                    current = createFragment(TaximeterMeasurablesListFragment.class, R.id.hostFragments);
                    binding.taxiMeter.getRoot().setBackgroundColor(getResources().getColor(R.color.dashboard_notifications_monitors_background_ux1));
                }
            }
        });

        binding.setDriverOnClick(new IOrderTravelingWithTaxiMeterOnClickListeners.IDriverOnClick() {
            @Override
            public void onClick() {
                // Each tab disables its own button and enables the other two, so the button for
                // the child on screen cannot be pressed again.
                createFragment(TravelingDriverFragment.class, R.id.hostFragments);
                binding.btnDriver.setEnabled(false);
                binding.btnTaximeter.setEnabled(true);
                binding.btnQRCode.setEnabled(true);
            }
        });
        binding.setQrCodeOnClick(new IOrderTravelingWithTaxiMeterOnClickListeners.IQRCodeOnClick() {
            @Override
            public void onClick() {
                createFragment(TravelingQrCodeFragment.class, R.id.hostFragments);
                binding.btnDriver.setEnabled(true);
                binding.btnTaximeter.setEnabled(true);
                binding.btnQRCode.setEnabled(false);
            }
        });
        binding.setTaxiMeterOnClick(new IOrderTravelingWithTaxiMeterOnClickListeners.ITaxiMeterOnClick() {
            @Override
            public void onClick() {
                createFragment(TaximeterMeasurablesListFragment.class, R.id.hostFragments);
                binding.btnDriver.setEnabled(true);
                binding.btnTaximeter.setEnabled(false);
                binding.btnQRCode.setEnabled(true);
            }
        });

        String tariffName = getString(R.string.taxiMeterTravellingLabelStandart);

        // Premium is checked first, so an order that is both premium and discount gets the premium
        // label; neither gives the standard label.
        if (OrderHelper.isPremiumOrder(mCurrentOrder)) {
            tariffName = getString(R.string.taxiMeterTravellingOrderTypePremium);
        } else if (OrderHelper.isDiscountOrder(mCurrentOrder)) {
            tariffName = getString(R.string.taxiMeterTravellingLabelDiscount);
        }
        binding.setTariffName(tariffName);
        // Sets the end-trip state once before the first timer tick arrives.
        onTick();
        return binding.getRoot();
    }
    //endregion

    //region--------------------------LIFECYCLE BLOCK ----------------------------------------

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The QR code child is shown first and tracked in current, so the first measurables click
        // switches to the list.
        current = createFragment(TravelingQrCodeFragment.class, R.id.hostFragments);


    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Also refreshes whichever child fragment sits in the host container.
        refresh(R.id.hostFragments);
    }
    //endregion

    //region--------------------------OVERRIDED BASETRAVELING FRAGMENT METHODS ----------------

    @Override
    public void onTick() {
        proccessTimerBaseEvents();
    }
    //endregion

    //region--------------------------PRIVATE METHODS -----------------------------------------

    private void proccessTimerBaseEvents() {
        // onTick can come before onCreateView has made the binding.
        if (binding != null) {
            Long elapsed = getTripTimer();
            if (elapsed == null) {
                // A missing trip timer counts as zero elapsed, which keeps the end-trip button
                // disabled.
                elapsed = 0l;
            }
            // Strictly greater: with a timeout of 300 and elapsed 300 the button stays off; at 301
            // it is enabled.
            binding.setIsEndTripEnabled(elapsed > DriverDataHelper.getEndTripButtonEnableTimeoutValue());
        }
    }

    //endregion

    //region--------------------------OBSERVER METHODS ----------------------------------------
    @Override
    public void onPriceChange(TariffOrderBean tariffOrderBean, MeasurableContext measurableContext, long price) {
        if (binding != null) {
            // The price is always written; distance and time change only when a measurable context
            // is supplied.
            binding.setPrice(Long.valueOf(price));
            if (measurableContext != null) {
                // Amounts are read by the keys DISTANCE and TIME_IN_TRIP and bound unchanged.
                double distance = measurableContext.getAmount("DISTANCE");
                binding.setDistance(distance);
                double time = measurableContext.getAmount("TIME_IN_TRIP");
                binding.setTime(time);
            }
        }

    }
    //endregion
}
