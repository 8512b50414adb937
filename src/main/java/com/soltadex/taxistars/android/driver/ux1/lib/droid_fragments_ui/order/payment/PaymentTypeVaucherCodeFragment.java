/*
 * Shows the voucher-code payment screen for the current order. Its action handler sends Back to
 * the inherited commands' voucher cancel. On confirm, it builds a card-allowance payment task from
 * the entered price and code and runs it. Task results become dialogs on the UI thread: a success
 * status shows the success dialog, while any other status or an error shows the system-error
 * dialog. Server state reports are passed on to the inherited commands for syncing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeVaucherCodeFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderCardAllowancePaymentTask;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.util.UUID;

public class PaymentTypeVaucherCodeFragment extends BasePaymentCommandsFragment {
    private PaymentTypeVaucherCodeFragmentBinding binding = null;

    public PaymentTypeVaucherCodeFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_payment_type_vaucher_code, container, false);
        binding.setOrder(mCurrentOrder);

        binding.setPaymentVaucherCodeActions(new IPaymentVaucherCodeActions() {
            @Override
            public void onPaymentVaucherCodeBack() {
                mCommands.onOrderVaucherPaymentCancel();
            }

            @Override
            public void onPaymentVaucherCodeConfirm(final Context context, final String price, final String voucherCode) {
                // A fresh task is obtained from the injector on each confirm, so repeated taps
                // each run their own request.
                PaymentOrderCardAllowancePaymentTask payVaucherTask = GuiceIngector.getInstance(PaymentOrderCardAllowancePaymentTask.class);

                payVaucherTask.setPrice(price)
                        .setCode(voucherCode)
                        .execute(new OnCallComplete<PaymentDetailBean>() {

                            @Override
                            public void onComplete(final PaymentDetailBean responce, UUID taskID) {
                                // A null response, or one without a status, shows no dialog at
                                // all; only a present status reaches the UI branch.
                                if (responce != null && responce.getPaymentStatus() != null) {
                                    // Dialogs are posted through runOnUIThread so they are built
                                    // on the UI thread whatever thread delivers the callback.
                                    runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only CONFIRM_EL_PAYMENT_SUCCESS counts as success;
                                            // every other status is reported with the fixed
                                            // system-error status rather than its own.
                                            if (responce.getPaymentStatus() == DriverPaymentStatus.CONFIRM_EL_PAYMENT_SUCCESS)
                                                mPaymentDialogs.showVaucherPaymentDialogSuccessfull(context, responce);
                                            else
                                                mPaymentDialogs.showVaucherPaymentConfirmSystemError(context, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onServerState(String serverState, DriverOrderBean serverOrder, UUID taskID) {
                                // Forwards the server's state and order to the inherited commands
                                // so the screen flow follows the server.
                                mCommands.syncWithServer(serverState, serverOrder, false);
                            }

                            @Override
                            public void onError(Throwable t, UUID taskID) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Errors of any type produce the same system-error dialog,
                                        // with no distinction by exception class.
                                        mPaymentDialogs.showVaucherPaymentConfirmSystemError(context, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
                                    }
                                });
                            }
                        }, null);

            }
        });

        return binding.getRoot();
    }

    /**
     * Adds nothing beyond the inherited refresh.
     */
    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected void setTime() {
        // Guarded because setTime can be called before onCreateView has created the binding.
        if (binding != null)
            binding.setTime(FormatHelper.formatTime(communicator.getServerTimeInMils()));
    }

}
