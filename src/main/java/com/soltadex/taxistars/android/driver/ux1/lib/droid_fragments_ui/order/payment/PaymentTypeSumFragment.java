/*
 * Shows the summed-amount payment screen for the current order through data binding. onCreateView
 * binds the inherited current order and registers this fragment as the cash, POS, electronic and
 * voucher payment handler. setTime writes the formatted server time into the binding once it
 * exists.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class PaymentTypeSumFragment extends BasePaymentCommandsFragment {

    /**
     * Null until onCreateView inflates the layout; setTime relies on this to skip updates made
     * before then.
     */
    private PaymentTypeSumFragmentBinding binding = null;

    public PaymentTypeSumFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_payment_type_sum, container, false);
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
