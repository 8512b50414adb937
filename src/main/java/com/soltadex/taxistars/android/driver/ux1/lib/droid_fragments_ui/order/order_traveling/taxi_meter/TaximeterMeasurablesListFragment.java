/*
 * Shows the taxi meter's measurables as a list inside the trip screen and keeps it current from
 * meter price events. The view and adapter are built in onCreateView, and the adapter is filled
 * and attached in onViewCreated. While the fragment is resumed it is registered as a
 * TaxiMeterObserver, and each price change asks the adapter to reload from the meter.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterMeasurableFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.geo.taximeter.TaxiMeterObserver;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public class TaximeterMeasurablesListFragment extends BaseTSFragment implements TaxiMeterObserver {

    private OrderTravelingTaxiMeterMeasurableFragmentBinding binding = null;
    private TaxiMeterMuasurableaListAdapter adapter = null;
    //region--------------------------OVERRIDED ANDROID METHODS --------------------------
    @Override
    protected void onViewInflated() {
        //empty overrided
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.order_traveling_taxi_meter_measurables_fragment, container, false);
        // mModel comes from BaseTSFragment; its order bean is bound to the layout.
        binding.setOrder(mModel.getOrderBean());
        // The adapter must exist here, because onViewCreated runs next and calls update() on it
        // without a null check.
        adapter = new TaxiMeterMuasurableaListAdapter(getActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reload is posted to the UI thread, so rows may appear after the adapter is attached.
        adapter.update();
        binding.listMeasurables.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing starts in onResume and stops in onPause, so price events reach the list only
        // while it is on screen.
        TaxiMeterAndroid.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TaxiMeterAndroid.getInstance().removeObserver(this);
    }

    //endregion

    //region--------------------------OBSERVER METHODS ----------------------------------------
    @Override
    public void onPriceChange(TariffOrderBean tariffOrderBean, MeasurableContext measurableContext, long price) {
        // The price, tariff and context arguments are not used; the adapter pulls fresh data from
        // the meter itself.
        updateAdapter();
    }
    //endregion
    //region--------------------------PRIVATE METHODS -----------------------------------------
    private void updateAdapter(){
        // Guards against a price callback arriving before onCreateView has created the adapter.
        if (adapter != null){
            adapter.update();
        }
    }
    //endregion
}
