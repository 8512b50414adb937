/*
 * Shows the screen where the driver confirms an electronic payment code for the current order. If
 * the order does not require an auth code, onCreateView confirms at once with an empty code.
 * Otherwise refresh watches the order's pending code and handles a four-character one: it moves
 * the code to the payment code, clears the pending field, and confirms it unless the driver's
 * server settings are missing or disable auto-completion.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeCodeFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class PaymentTypeCodeFragment extends BasePaymentCommandsFragment{

    private PaymentTypeCodeFragmentBinding binding = null;

    public PaymentTypeCodeFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_payment_type_code, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setPaymentCodeActions(this);

        // Confirmation happens during view creation, before the view has been returned.
        if(!OrderHelper.isElPaymentAuthCodeMandatory(mCurrentOrder)){
            onPaymentCodeConfirm(getActivity(), "");
        }

        return binding.getRoot();
    }

    @Override
    public void refresh() {
        // The base refresh runs first, before the pending code is examined.
        super.refresh();
        if (mCurrentOrder != null) {
            String elPaymentCode = mCurrentOrder.getElPaymentCode();
            // Worked cases: " 1234 " trims to four characters and is accepted, but the untrimmed
            // value is what gets stored and confirmed; "123" or a blank code is left in place
            // untouched.
            if (elPaymentCode  != null && ! "".equals(elPaymentCode.trim())) {
                if(elPaymentCode.trim().length() == 4){
                    mCurrentOrder.setPaymentCode(elPaymentCode);
                    // Clearing the pending code keeps a later refresh from handling the same code
                    // a second time.
                    mCurrentOrder.setElPaymentCode("");
                    DriverBeanWraper dbw = mModel.getDriverBean();

                    DriverAppServerSettings settings = dbw == null ? null : dbw.getDriverAppSettings();


                    // Missing settings count as auto-complete being disabled, so the code is
                    // stored but not confirmed.
                    if(settings != null && ! settings.isDiasableAutoCompleteOrderWhenCodeReceive()){
                        onPaymentCodeConfirm(getActivity(), elPaymentCode);
                    }
                }
            }
        }
    }

    @Override
    protected void setTime() {
        // Calls made before onCreateView find no binding and are skipped.
        if(binding != null){
            binding.setTime(FormatHelper.formatTime(communicator.getServerTimeInMils()));
        }
    }

}
