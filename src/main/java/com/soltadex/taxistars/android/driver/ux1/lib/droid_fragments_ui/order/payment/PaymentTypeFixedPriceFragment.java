/*
 * Shows the fixed-price payment screen for the current order through data binding. onCreateView
 * inflates the layout, binds the inherited current order, and registers this fragment as the cash,
 * POS, electronic and voucher payment handler. setTime pushes the formatted server clock into the
 * binding and does nothing until onCreateView has created it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeFixPriceFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class PaymentTypeFixedPriceFragment extends BasePaymentCommandsFragment {

    /**
     * Stays null until onCreateView runs, which is why setTime checks it before use.
     */
    private PaymentTypeFixPriceFragmentBinding binding = null;

    public PaymentTypeFixedPriceFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_payment_type_fixed_price, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setCashPayment(this);
        binding.setPosPayment(this);
        binding.setElPayment(this);
        binding.setVaucherPayment(this);
        return binding.getRoot();
    }

    @Override
    protected void setTime() {
        if (binding != null)
            binding.setTime(FormatHelper.formatTime(communicator.getServerTimeInMils()));
    }
}
