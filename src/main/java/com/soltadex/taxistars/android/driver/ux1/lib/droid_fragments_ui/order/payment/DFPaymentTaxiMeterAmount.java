/*
 * A payment screen for an order waiting for payment that lets the driver settle the price to pay
 * by cash, card terminal or electronic payment, and shows a clock driven by server time. When its
 * view is inflated, it reads the payment flags from the order's meta info and binds the order and
 * three click handlers to the data-binding layout. Electronic payment runs a task tagged with a
 * fresh UUID, and callbacks are acted on only while their tracking id matches the latest one. The
 * clock is refreshed by a time broadcast receiver that is registered in onResume and unregistered
 * in onPause.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.ASMetaInfoMBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderRequestElectronicTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TaxiMeterPaymentAmountBinding;

import java.net.HttpURLConnection;
import java.util.UUID;

/**
 * Works on state it inherits from BasePaymentTSFragment, such as mCurrentOrder, mCommands,
 * mContext, visableStates and runOnUIThread.
 */
public class DFPaymentTaxiMeterAmount extends BasePaymentTSFragment {

    private final static int MAX_AMOUNT_LENGHT = 7;
    private final static String SUM_TEMPLATE = "---,--";

    /**
     * Set in onCreateView, and null before it, which is why setTime checks it.
     */
    private TaxiMeterPaymentAmountBinding binding = null;

    private Long min = Long.MIN_VALUE;
    private Long max = Long.MAX_VALUE;

    /**
     * Holds the id of the latest electronic payment request, and each click replaces it, so only
     * callbacks of the newest request pass the equals checks below.
     */
    private UUID requestElPaymentTrackingID = null;

    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    @Inject
    private ICommunicator communicator = null;

    /**
     * All three flags start as true and stay true unless the order's meta info says otherwise.
     */
    private boolean isCashAllowed = true;
    private boolean isPOSAllowed = true;
    private boolean isElPaymentAllowed = true;

    private PaymentDialogs mPaymentDialogs = null;

    public DFPaymentTaxiMeterAmount(){
        super();
        // Adds ORD_PAYMENT_WAITING to the inherited visableStates collection during construction.
        visableStates.add("ORD_PAYMENT_WAITING");
        this.mPaymentDialogs = GuiceIngector.getInstance(PaymentDialogs.class);
        // Fills the @Inject fields mServiceRequestFailProcessor and communicator at construction,
        // so the click handlers and setTime can use them once the view exists.
        GuiceIngector.injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.payment_taximeter_fragment, container, false);

        // Null-safe read: if the current order or its inner order is null, metaInfo is null and
        // the three flags keep their values.
        ASMetaInfoMBean metaInfo = ((this.mCurrentOrder == null || this.mCurrentOrder.getOrder() == null)? null : this.mCurrentOrder.getOrder().getAsMetaInfo());
        if (metaInfo != null){
            // A null Boolean counts as allowed, so null gives true, Boolean.FALSE gives false and
            // Boolean.TRUE gives true; the same rule holds for the next two flags.
            this.isCashAllowed = ((metaInfo.getCashPaymentAllowed() == null)? true : metaInfo.getCashPaymentAllowed());
            this.isPOSAllowed = ((metaInfo.getTerminalPaymentAllowed() == null)? true : metaInfo.getTerminalPaymentAllowed());
            this.isElPaymentAllowed = ((metaInfo.getElPaymentAllowed() == null)? true : metaInfo.getElPaymentAllowed());
        }

        this.binding.setOrder(this.mCurrentOrder);
        this.binding.setCashPayment(new IPaymentAmountActions.CashPayment() {
            @Override
            public void onCashPayment(Context mContext, long price) {
                try {
                    // The amount is read from the current order when the button is clicked, not
                    // from the price argument; an amount of zero or less does nothing, and any
                    // exception, such as a null order or null price, is only logged.
                    long amount = DFPaymentTaxiMeterAmount.this.mCurrentOrder.getPriceToPay().get();
                    if (amount > 0) {
                        mPaymentDialogs.showPaymentDialogCashConfirm(getContext(), amount, mServiceRequestFailProcessor);
                    }
                } catch (Exception ex){
                    Log.e("DFPaymentTaxiMeterAmount", "Cash payment could not be started", ex);
                }
            }
        });
        this.binding.setPosPayment(new IPaymentAmountActions.POSPayment() {
            @Override
            public void onPOSPayment(Context mContext, long price) {
                try {
                    long amount = DFPaymentTaxiMeterAmount.this.mCurrentOrder.getPriceToPay().get();
                    if (amount > 0) {
                        // Passes the amount to the inherited doPayment for the terminal payment.
                        doPayment(amount);
                    }
                } catch (Exception ex){
                    Log.e("DFPaymentTaxiMeterAmount", "POS payment could not be performed", ex);
                }
            }
        });
        this.binding.setElPayment(new IPaymentAmountActions.ElPayment() {
            @Override
            public void onElPayment(Context context, long price) {
                try {
                    final long amount = DFPaymentTaxiMeterAmount.this.mCurrentOrder.getPriceToPay().get();
                    if (amount > 0) {
                        // A fresh id per click; if the driver taps twice, the callbacks of the
                        // first request carry the old UUID and are dropped.
                        requestElPaymentTrackingID = UUID.randomUUID();
                        PaymentOrderRequestElectronicTask task = GuiceIngector.getInstance(PaymentOrderRequestElectronicTask.class);
                        task.setPrice(amount);
                        // The tracking id is passed along with the callback, and every callback
                        // method compares the id it receives against the field.
                        task.execute(new OnCallComplete<DriverPaymentStatus>() {
                            @Override
                            public void onServerState(String serverState, DriverOrderBean orderBean, UUID trackingId) {
                                if (trackingId != null && trackingId.equals(requestElPaymentTrackingID)) {
                                    mCommands.syncWithServer(serverState, orderBean, false);
                                }
                            }

                            @Override
                            public void onError(Throwable th, UUID trackingId) {
                                if (trackingId != null && trackingId.equals(requestElPaymentTrackingID)) {
                                    // A null throwable for the current request is ignored without
                                    // any message.
                                    if (th == null) {
                                        return;
                                    }
                                    // Order matters: the HTTP 412 case must be tested before the
                                    // general EasyTaxiServiceRequestFailed branch, or it would go
                                    // to the generic processor; throwables of any other type are
                                    // ignored.
                                    if (th instanceof EasyTaxiNetworkException) {
                                        mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) th);
                                    } else if (th instanceof EasyTaxiServiceRequestFailed && ((EasyTaxiServiceRequestFailed)th).getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED){
                                        // Posted through runOnUIThread so the dialog is shown on
                                        // the UI thread whichever thread delivers the callback.
                                        runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPaymentDialogs.showPaymentDialogElectronicPaymentUnsupportedError(DFPaymentTaxiMeterAmount.this.mContext);
                                            }
                                        });
                                    } else if (th instanceof EasyTaxiServiceRequestFailed) {
                                        mServiceRequestFailProcessor.processException((EasyTaxiServiceRequestFailed) th);
                                    }
                                }
                            }

                            @Override
                            public void onComplete(final DriverPaymentStatus responce, UUID trackingId) {
                                if (trackingId != null && trackingId.equals(requestElPaymentTrackingID)) {
                                    // A null status gets no toast and no action.
                                    if (responce != null) {
                                        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Shows the raw status name in a toast only when the
                                                // build is not a release build.
                                                if (!TaxiDriverApplication.isRelease()) {
                                                    Toast.makeText(DFPaymentTaxiMeterAmount.this.mContext, "Payment code: " + responce.name(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                        // The toast is posted first, but the switch runs at once
                                        // on the callback's thread: a successful request goes
                                        // straight to mCommands, and each failure dialog is posted
                                        // to the UI thread; statuses not listed here do nothing.
                                        switch (responce) {
                                            case REQUEST_EL_PAYMENT_SUCCESS: {
                                                mCommands.payment_electronic(responce);
                                                break;
                                            }
                                            case CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR: {
                                                runOnUIThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(DFPaymentTaxiMeterAmount.this.mContext, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
                                                    }
                                                });
                                                break;
                                            }
                                            case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE: {
                                                runOnUIThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mPaymentDialogs.showPaymentDialogElectronicPaymentWrongCode(DFPaymentTaxiMeterAmount.this.mContext);
                                                    }
                                                });
                                                break;
                                            }
                                            // Uses the same dialog as the system error case but
                                            // passes this status, so the dialog can tell the two
                                            // cases apart.
                                            case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX: {
                                                runOnUIThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(DFPaymentTaxiMeterAmount.this.mContext, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX);
                                                    }
                                                });
                                                break;
                                            }
                                            // Falls through, so both request failures show the
                                            // same request error dialog.
                                            case REQUEST_EL_PAYMENT_FAIL_BARIER:
                                            case REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR: {
                                                runOnUIThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mPaymentDialogs.showPaymentDialogElectronicPaymentRequestError(DFPaymentTaxiMeterAmount.this.mContext);
                                                    }
                                                });
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }

                        }, requestElPaymentTrackingID);
                    }
                } catch (Exception ex){
                    Log.e("DFPaymentTaxiMeterAmount", "Electronic payment could not be requested", ex);
                }
            }
        });

        // The binding field is null when the inflated layout has no such view, and then the grid
        // setup is skipped.
        if (this.binding.gridMeasurables != null) {
            // The view with android.R.id.empty is shown in place of the grid while the adapter has
            // no items.
            this.binding.gridMeasurables.setEmptyView(this.binding.getRoot().findViewById(android.R.id.empty));
            this.binding.gridMeasurables.setAdapter(new TaximeterUIMeasurablesAdapter(getContext()));
        }

        return this.binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume and uses the same receiver instance, which
        // unregisterReceiver needs.
        getContext().unregisterReceiver(this.m_timeChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_TIME_TICK arrives once a minute, and the time zone and time change actions cover
        // manual clock changes, so the clock stays current while the fragment is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        getContext().registerReceiver(this.m_timeChangedReceiver, filter);
        // Sets the time at once, so the driver does not see a stale value for up to a minute until
        // the first tick.
        setTime();
    }
    /**
     * Formats the communicator's server time rather than the device clock, and does nothing until
     * the binding exists.
     */
    private void setTime(){
        if (this.binding != null) {
            this.binding.setTime(FormatHelper.formatTime(this.communicator.getServerTimeInMils()));
        }
    }
    /**
     * Created once per fragment, so the same object is registered and unregistered across pause
     * and resume cycles.
     */
    private BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast, whichever of the three actions it is, just reformats the current
            // server time.
            setTime();
        }
    };

    /**
     * Left empty because this screen does all its binding in onCreateView.
     */
    @Override
    protected void onViewInflated() {
    }
}
