/*
 * Shows the taximeter payment screen by inflating a data-bound layout, binding the current order
 * and registering this fragment as the binding's handler for cash, POS, electronic and voucher
 * payments. A grid lists taximeter measurables through TaximeterUIMeasurablesAdapter, and setTime
 * pushes the formatted server time into the binding once the view exists.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TaxiMeterPaymentAmountBinding;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class PaymentTaxiMeterAmount extends BasePaymentCommandsFragment {

    private TaxiMeterPaymentAmountBinding binding = null;

    public PaymentTaxiMeterAmount() {
        super();
        GuiceIngector.injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_taximeter_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setCashPayment(this);
        binding.setPosPayment(this);
        binding.setElPayment(this);
        binding.setVaucherPayment(this);
        // The null check lets a layout without the grid inflate; while the adapter has no items,
        // the empty view is shown instead.
        if(binding.gridMeasurables != null) {
            binding.gridMeasurables.setEmptyView(binding.getRoot().findViewById(android.R.id.empty));
            TaximeterUIMeasurablesAdapter adapter =  new TaximeterUIMeasurablesAdapter(this.getContext());
            binding.gridMeasurables.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    @Override
    protected void setTime() {
        // Calls made before onCreateView find no binding and do nothing.
        if (binding != null) {
            binding.setTime(FormatHelper.formatTime(communicator.getServerTimeInMils()));
        }
    }
}
