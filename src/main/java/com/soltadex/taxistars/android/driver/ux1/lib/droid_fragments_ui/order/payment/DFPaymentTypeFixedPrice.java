/*
 * Shows the fixed-price payment screen for the order-payment-waiting state: the fragment reads the
 * order's fixed price, shows it or "N/A", and shows or enables cash, electronic and POS buttons
 * from the order's meta info and the POS limits. A clock is refreshed from a time broadcast
 * receiver that is registered in onResume and unregistered in onPause, so those calls must stay
 * paired. Cash opens a confirmation dialog. Electronic payment runs an async task tagged with a
 * fresh UUID, and its callbacks act only when they carry that UUID. POS payment is handed to
 * doPayment with the same price.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.ASMetaInfoMBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderRequestElectronicTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentInstancePOSPaymentSumup;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.UUID;

public class DFPaymentTypeFixedPrice extends BasePaymentTSFragment implements View.OnClickListener {

    /**
     * Source of server time for the clock; if it fails, setTime uses the device clock instead.
     */
    @Inject
    private ICommunicator communicator;
    private TextView clock = null;
    private TextView txtPaymenPrice = null;
    protected Button button1 = null;
    protected Button button2 = null;
    /**
     * ID of the most recent electronic request; a second tap replaces it, so callbacks from the
     * earlier request no longer match and are dropped.
     */
    private UUID requestElPaymentTrackingID = null;

    private Button btnPOSPayment = null;
    /**
     * POS amount bounds default to the full Long range, so unless a Sumup instance narrows them,
     * any positive price passes the range check.
     */
    private Long min = Long.MIN_VALUE;
    private Long max = Long.MAX_VALUE;

    /**
     * Runs only the shared init; the base-class collaborators and the dialogs helper are not
     * supplied through this constructor.
     */
    public DFPaymentTypeFixedPrice() {
        init();
    }

    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    /**
     * Guice constructor path: passes the base collaborators up and keeps the dialogs helper used
     * by every button action.
     */
    @Inject
    public DFPaymentTypeFixedPrice(IDriverPreferencies preferencies,
                                   DriverModel model,
                                   DriverStatesCommands commands,
                                   PaymentDialogs paymentDialogs) {
        super(preferencies, model, commands);
        mPaymentDialogs = paymentDialogs;
        init();
    }

    /**
     * Both constructors call this so the fragment knows its visible state and layout whichever
     * path builds it.
     */
    private void init() {
        this.visableStates.add("ORD_PAYMENT_WAITING");
        this.mLayoutID = R.layout.df_payment_type_fixed_price;
    }

    /**
     * Refreshes the clock on each minute tick, time change or timezone change while the fragment
     * is resumed.
     */
    private BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTime();
        }
    };

    private PaymentDialogs mPaymentDialogs = null;


    @Override
    protected void onViewInflated() {
        clock = (TextView) view.findViewById(R.id.txtLogoTimeFragmentClock);
        txtPaymenPrice = (TextView) view.findViewById(R.id.txtPaymenPrice);
        setTime();

        // layouts part
        button1 = (Button) view.findViewById(R.id.dualButtonButton1);
        button2 = (Button) view.findViewById(R.id.dualButtonButton2);

        // set localised text
        button1.setText(mPreferencies.getString(R.string.paymentStateEnterSumCashButton));
        button2.setText(mPreferencies.getString(R.string.paymentStateEnterSumElectronicButton));

        // set action listener
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);

        btnPOSPayment = (Button) view.findViewById(R.id.btnPOSPayment);
        btnPOSPayment.setOnClickListener(this);


        // Price must be set before the POS check below, because the POS range test reads it.
        CurrentOrder order = mModel.getOrderBean();

        ASMetaInfoMBean metaInfo = null;
        if (order != null) {
            metaInfo = order.getOrder().getAsMetaInfo();
        }

        if (order != null) {
            price = OrderHelper
                    .getOrderFixedPrice(order);

            // A missing or non-positive price becomes null; for example 0 shows "N/A" and hides
            // the POS button, and null is what the click handlers then receive.
            if (price == null || price <= 0) {
                price = null;
            } else {
                txtPaymenPrice.setText(FormatHelper
                        .formatUnSignedAmount(price, mPreferencies
                                .getString(R.string.currency)));
            }
        }

        if (price == null) {
            txtPaymenPrice.setText("N/A");
        }

        AbstractPaymentInstance posInstance = mModel.getDriverBean()
                .getPOSPaymentInstance();

        // Only a Sumup instance narrows the range: with min 100 and max 50000, a price of 60000
        // hides the POS button.
        if (posInstance instanceof PaymentInstancePOSPaymentSumup) {
            PaymentInstancePOSPaymentSumup instance = (PaymentInstancePOSPaymentSumup) posInstance;
            min = instance.getMin();
            max = instance.getMax();
        }


        if (DriverDataHelper.hasPOSPaymentAvailable()) {

            // Bounds are inclusive, so a price equal to min or max still shows the button.
            if (price != null && price >= min && price <= max) {
                btnPOSPayment.setVisibility(isMAPPPOSPAymentAvailable() ? View.VISIBLE : View.GONE);

                // Terminal permission is tri-state: null counts as allowed and only an explicit
                // false disables the button.
                if (metaInfo != null && metaInfo.getTerminalPaymentAllowed() != null && !metaInfo.getTerminalPaymentAllowed()) {
                    btnPOSPayment.setEnabled(false);
                } else {
                    btnPOSPayment.setEnabled(true);
                }

            } else {
                btnPOSPayment.setVisibility(View.GONE);
            }

        } else {
            btnPOSPayment.setVisibility(View.GONE);
        }

        // With no meta info, the cash and electronic buttons keep whatever enabled state the
        // layout gives them.
        if (metaInfo != null) {
            // Same tri-state rule as the terminal flag: only an explicit false disables cash or
            // electronic payment.
            if (metaInfo.getCashPaymentAllowed() != null && !metaInfo.getCashPaymentAllowed()) {
                button1.setEnabled(false);
            } else {
                button1.setEnabled(true);
            }

            if (metaInfo.getElPaymentAllowed() != null && !metaInfo.getElPaymentAllowed()) {
                button2.setEnabled(false);
            } else {
                button2.setEnabled(true);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the registration in onResume; unregistering a receiver that was never
        // registered throws.
        mContext.unregisterReceiver(m_timeChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);

        mContext.registerReceiver(m_timeChangedReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any exception from the server-time call, not only network errors, falls back to the device's
     * current time.
     */
    private void setTime() {
        try {
            clock.setText(FormatHelper.formatTime(communicator
                    .getServerTimeInMils()));
        } catch (Exception e) {
            clock.setText(FormatHelper.formatTime(Calendar.getInstance()
                    .getTime().getTime()));
        }
    }


    /**
     * Shared between onViewInflated and onClick; stays null when there is no order or the fixed
     * price is not positive.
     */
    private Long price = null;

    /**
     * Buttons are matched by reference to the views found in onViewInflated.
     */
    @Override
    public void onClick(View view) {

        if (view == button1) {
            mPaymentDialogs.showPaymentDialogCashConfirm(mContext, price, mServiceRequestFailProcessor);
        } else if (view == button2) {
            // The ID is assigned before the task runs, so every callback can be compared against
            // it.
            requestElPaymentTrackingID = UUID.randomUUID();

            PaymentOrderRequestElectronicTask task = GuiceIngector
                    .getInstance(PaymentOrderRequestElectronicTask.class);

            task.setPrice(price);

            // Dialogs are posted through runOnUIThread, while server sync and the exception
            // processors are called directly on the callback's thread.
            task.execute(new OnCallComplete<DriverPaymentStatus>() {
                @Override
                public void onServerState(String serverState,
                                          DriverOrderBean driverOrderBean, UUID commandID) {
                    // Server state is synced only for the current request; results of superseded
                    // requests are ignored.
                    if (commandID != null
                            && commandID.equals(requestElPaymentTrackingID)) {
                        mCommands.syncWithServer(serverState, driverOrderBean,
                                false);
                    }
                }

                @Override
                public void onError(Throwable throwable, UUID requestID) {
                    if (requestID != null
                            && requestID.equals(requestElPaymentTrackingID)
                            && throwable != null) {
                        // Network exceptions and service failures are handled separately; any
                        // other throwable type is silently dropped.
                        if (throwable instanceof EasyTaxiNetworkException) {
                            EasyTaxiNetworkException nwe = (EasyTaxiNetworkException) throwable;
                            mServiceRequestFailProcessor.processNetworkException(nwe);
                        } else if (throwable instanceof EasyTaxiServiceRequestFailed) {
                            EasyTaxiServiceRequestFailed ste = (EasyTaxiServiceRequestFailed) throwable;

                            // HTTP 412 (precondition failed) means the server rejected electronic
                            // payment for this order, so a dedicated "unsupported" dialog is shown
                            // instead of the generic handling.
                            if (ste.getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPaymentDialogs
                                                .showPaymentDialogElectronicPaymentUnsupportedError(mContext);
                                    }
                                });
                            } else {
                                mServiceRequestFailProcessor.processException(ste);
                            }

                        }

                    }
                }

                @Override
                public void onComplete(DriverPaymentStatus data, UUID actionID) {
                    if (actionID != null
                            && actionID.equals(requestElPaymentTrackingID)
                            && data != null) {

                        // Success moves the state machine forward through payment_electronic; each
                        // failure status maps to a dialog, and any status not listed does nothing.
                        switch (data) {
                            case REQUEST_EL_PAYMENT_SUCCESS:
                                mCommands.payment_electronic(data);
                                break;
                            case CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR:

                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPaymentDialogs
                                                .showPaymentDialogElectronicPaymentConfirmSystemError(
                                                        mContext,
                                                        DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
                                    }
                                });
                                break;

                            // Reuses the system-error dialog but passes its own status, so the
                            // dialog can tell the two cases apart.
                            case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX:
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPaymentDialogs
                                                .showPaymentDialogElectronicPaymentConfirmSystemError(
                                                        mContext,
                                                        DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX);
                                    }
                                });
                                break;

                            case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE:

                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPaymentDialogs
                                                .showPaymentDialogElectronicPaymentWrongCode(mContext);
                                    }
                                });
                                break;

                            // Both request-stage failures share a single request-error dialog.
                            case REQUEST_EL_PAYMENT_FAIL_BARIER:
                            case REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR:

                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPaymentDialogs
                                                .showPaymentDialogElectronicPaymentRequestError(mContext);
                                    }
                                });

                                break;
                            default:
                                break;

                        }
                    }
                }
            }, requestElPaymentTrackingID);
        } else if (view == btnPOSPayment) {
            // Failures starting the POS payment are only logged; the driver sees no dialog.
            try {
                doPayment(price);
            } catch (Exception e) {
                Log.e("DFPaymentTypeFixedPrice", "Failed to start POS payment", e);
            }
        }
    }

    /**
     * Returns the terminal-payment flag, and defaults to true when there is no order, no meta info
     * or no flag.
     */
    private boolean isMAPPPOSPAymentAvailable() {
        CurrentOrder order = mModel.getOrderBean();

        ASMetaInfoMBean metaInfo = null;
        if (order != null) {
            metaInfo = order.getOrder().getAsMetaInfo();
        }
        return metaInfo != null && metaInfo.getTerminalPaymentAllowed() != null ?
                metaInfo.getTerminalPaymentAllowed() : true;
    }
}
