/*
 * Drives the driver's payment screen while an order waits for payment. A numeric keypad builds an
 * amount as a digit string, and the driver then settles it as cash, as an electronic payment
 * requested from the server, or through a card terminal. onViewInflated wires the views, reads
 * per-order payment permissions and tariff surcharges or discounts, restores any amount saved on
 * the order, and calls fillAmount. Every keypad action and several result handlers call fillAmount
 * again to redraw the amount and enable only the buttons the amount and permissions allow.
 * onDestroyView writes typedAmount back to the order.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.ASMetaInfoMBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.tools.Capabilities;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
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
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderBackgroudSetup;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.UUID;

public class DFPaymentTypeAmount extends BasePaymentTSFragment implements View.OnClickListener {
    /**
     * Upper bound on the number of typed digits; seven digits (at most 9999999) also keep the
     * later Integer.parseInt in fillAmount within int range.
     */
    private static final int MAX_AMOUNT_LENGHT = 7;
    /**
     * Placeholder shown in the amount fields whenever no positive amount is typed.
     */
    private static final String SUM_TEMPLATE = "---,--";
    /**
     * Digits typed so far, with no separators; it never starts with 0 because addDigit refuses a
     * leading zero, and an empty string means no amount.
     */
    private String typedAmount = "";
    private TextView clock = null;
    private TextView input = null;
    private TextView label = null;
    private TextView header = null;
    protected Button button1 = null;
    protected Button button2 = null;
    private Button btnPOSPayment = null;
    private TextView txtPaymentHeaderInputToPayDesc = null;
    private TextView txtPaymentHeaderInputToPay = null;

    /**
     * Range a terminal payment must fall within; it stays the full long range unless the driver's
     * terminal instance is a PaymentInstancePOSPaymentSumup, so by default only isPOSAllowed
     * decides.
     */
    private Long min = Long.MIN_VALUE;
    private Long max = Long.MAX_VALUE;
    /**
     * Identifies the latest electronic payment request; callbacks whose tracking ID differs are
     * ignored, so a result from an earlier press cannot act on the screen.
     */
    private UUID requestElPaymentTrackingID = null;

    /**
     * Injected handler that turns network and service failures into user feedback; it is also
     * passed to the cash confirmation dialog.
     */
    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
    @Inject
    private ICommunicator communicator = null;

    /**
     * Per-order permissions, true by default and overridden from the order's meta info; fillAmount
     * uses them to enable the cash, terminal and electronic buttons.
     */
    private boolean isCashAllowed = true;
    private boolean isPOSAllowed = true;
    private boolean isElPaymentAllowed = true;

    /**
     * handles time set events
     */
    private BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        // Refreshes the header clock on every minute tick and on time or time zone changes.
        @Override
        public void onReceive(Context context, Intent intent) {
            setTime();
        }
    };

    private PaymentDialogs mPaymentDialogs = null;

    /**
     * No-argument constructor; init must still run so the fragment gets its visible state and
     * layout.
     */
    public DFPaymentTypeAmount() {
        super();
        init();
    }

    /**
     * Injected constructor; it keeps the dialog helper used by the cash and electronic paths,
     * which the no-argument constructor leaves null.
     */
    @Inject
    public DFPaymentTypeAmount(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands,
            PaymentDialogs paymentDialogs) {
        super(preferencies, model, commands);
        this.mPaymentDialogs = paymentDialogs;
        init();
    }

    /**
     * Makes the fragment visible only in the ORD_PAYMENT_WAITING state and selects the keypad
     * layout.
     */
    private void init() {
        visableStates.add("ORD_PAYMENT_WAITING");
        mLayoutID = R.layout.df_payment_type_sum;
    }

    /**
     * Binds the views, points every keypad and payment button at onClick, and sets up permissions,
     * surcharge text, the restored amount and the terminal button before the first fillAmount
     * call, which needs all of these in place.
     */
    @Override
    protected void onViewInflated() {
        clock = (TextView) view.findViewById(R.id.txtLogoTimeFragmentClock);
        input = (TextView) view.findViewById(R.id.txtPaymentHeaderInput);
        label = (TextView) view.findViewById(R.id.txtPaymentHeaderTypeInputLabel);
        header = (TextView) view.findViewById(R.id.txtPaymentHeaderStateLabel);
        label.setText(SpannableString.valueOf(mPreferencies.getString(R.string.paymentStateEnterTypeInputLabel)));
        header.setText(mPreferencies.getString(R.string.paymentStateEnterSumStateLabel));
        // input for payment
        input.setText(SUM_TEMPLATE);
        setTime();
        button1 = (Button) view.findViewById(R.id.dualButtonButton1);
        button2 = (Button) view.findViewById(R.id.dualButtonButton2);
        btnPOSPayment = (Button) view.findViewById(R.id.btnPOSPayment);
        // set labels
        button1.setText(mPreferencies.getString(R.string.paymentStateEnterSumCashButton));
        button2.setText(mPreferencies.getString(R.string.paymentStateEnterSumElectronicButton));
        // listen button clicks
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        btnPOSPayment.setOnClickListener(this);

        view.findViewById(R.id.digit0Button).setOnClickListener(this);
        view.findViewById(R.id.digit1Button).setOnClickListener(this);
        view.findViewById(R.id.digit2Button).setOnClickListener(this);
        view.findViewById(R.id.digit3Button).setOnClickListener(this);
        view.findViewById(R.id.digit4Button).setOnClickListener(this);
        view.findViewById(R.id.digit5Button).setOnClickListener(this);
        view.findViewById(R.id.digit6Button).setOnClickListener(this);
        view.findViewById(R.id.digit7Button).setOnClickListener(this);
        view.findViewById(R.id.digit8Button).setOnClickListener(this);
        view.findViewById(R.id.digit9Button).setOnClickListener(this);

        view.findViewById(R.id.clearButton).setOnClickListener(this);
        view.findViewById(R.id.digitDelButton).setOnClickListener(this);

        txtPaymentHeaderInputToPayDesc = (TextView) view.findViewById(R.id.txtPaymentHeaderInputToPayDesc);
        txtPaymentHeaderInputToPay = (TextView) view.findViewById(R.id.txtPaymentHeaderInputToPay);
        txtPaymentHeaderInputToPay.setText(SUM_TEMPLATE);

        CurrentOrder orderBean = mModel.getOrderBean();

        ASMetaInfoMBean asMetaInfo = null;
        // Meta info is read only when both the order wrapper and its order exist; otherwise all
        // three payment flags stay true.
        if (null != orderBean && null != orderBean.getOrder()) {
            asMetaInfo = orderBean.getOrder().getAsMetaInfo();
        }
        if (asMetaInfo != null) {
            // A missing flag in the meta info counts as allowed, so only an explicit false
            // disables a payment type.
            isCashAllowed = asMetaInfo.getCashPaymentAllowed() != null ? asMetaInfo
                    .getCashPaymentAllowed().booleanValue() : true;

            isPOSAllowed = asMetaInfo.getTerminalPaymentAllowed() != null ? asMetaInfo
                    .getTerminalPaymentAllowed().booleanValue() : true;

            isElPaymentAllowed = asMetaInfo.getElPaymentAllowed() != null ? asMetaInfo
                    .getElPaymentAllowed().booleanValue() : true;

        }

        // Premium and discount orders get a description of how the tariff changes the price and a
        // label that the entered amount is the cash register price; other orders hide both.
        if (null != orderBean && (OrderHelper.isPremiumOrder(orderBean)
                || OrderHelper.isDiscountOrder(orderBean))) {
            if (OrderHelper.isPremiumOrder(orderBean)) {
                StringBuilder sb = new StringBuilder();
                // The percentage comes from the price multiplication factor: a factor of 1.5 gives
                // (int) (0.5 * 100) = 50, shown as "+ 50% " and the overcharge text; a factor
                // equal to 1 adds no percentage.
                float multFactor = orderBean.getOrder().getServiceTarifParameters()
                        .getPriceMultiplicationFactor();
                if (!OrderBackgroudSetup.floatEquals(multFactor, 1)) {
                    sb.append("+ ")
                            .append((int) ((multFactor - 1) * 100))
                            .append("% ")
                            .append(mPreferencies.getString(R.string.orderOverchargeText));
                }
                // extraFee stays 0 when the tariff parameters are missing and the lookup throws,
                // so no fee part is added in that case.
                int extraFee = 0;
                try {
                    extraFee = orderBean.getOrder().getServiceTarifParameters().getExtraFee();
                } catch (NullPointerException e) {
                }
                // A positive fixed fee is appended after the percentage, formatted as an unsigned
                // amount.
                if (extraFee > 0) {
                    sb.append(" + ")
                            .append(FormatHelper.formatUnSignedAmount((long) extraFee, null));
                }
                // The description is parsed as HTML, so markup inside the localized overcharge
                // text is rendered rather than shown literally.
                txtPaymentHeaderInputToPayDesc.setText(Html.fromHtml(sb.toString()));
                txtPaymentHeaderInputToPay.setText(SUM_TEMPLATE);
                view.findViewById(R.id.toPay).setVisibility(View.VISIBLE);
            } else if (OrderHelper.isDiscountOrder(orderBean)) {
                StringBuilder sb = new StringBuilder();
                float multFactor = orderBean.getOrder().getServiceTarifParameters()
                        .getPriceMultiplicationFactor();
                // Discount factors are below 1: a factor of 0.75 gives (int) (0.25 * 100) = 25,
                // shown as "- 25% " and the discount text.
                if (!OrderBackgroudSetup.floatEquals(multFactor, 1)) {
                    sb.append("- ")
                            .append((int) ((1 - multFactor) * 100))
                            .append("% ")
                            .append(mPreferencies.getString(R.string.orderDiscountPercentageText));
                }
                txtPaymentHeaderInputToPayDesc.setText(Html.fromHtml(sb.toString()));
                txtPaymentHeaderInputToPay.setText(SUM_TEMPLATE);
                view.findViewById(R.id.toPay).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.toPay).setVisibility(View.GONE);
            }

            view.findViewById(R.id.txtPaymentHeaderInputDesc).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.txtPaymentHeaderInputDesc))
                    .setText(mPreferencies.getString(R.string.orderPriceCashRegister));
        } else {
            view.findViewById(R.id.txtPaymentHeaderInputDesc).setVisibility(View.GONE);
            view.findViewById(R.id.toPay).setVisibility(View.GONE);
        }
        // Restores the amount saved by onDestroyView, so the typed digits survive the view being
        // destroyed and inflated again; a blank saved value starts from empty.
        String savedTypedAmount = null;
        if (orderBean != null) {
            savedTypedAmount = orderBean.getPaymentTypedAmount();
        }
        if (savedTypedAmount == null || "".equals(savedTypedAmount.trim())) {
            typedAmount = "";
        } else {
            typedAmount = savedTypedAmount;
        }

        // setup pos payment instance
        AbstractPaymentInstance posPaymentIntsnce = mModel.getDriverBean()
                .getPOSPaymentInstance();

        // Only a SumUp terminal instance supplies min and max limits; any other instance keeps the
        // default full range.
        if (posPaymentIntsnce instanceof PaymentInstancePOSPaymentSumup) {
            PaymentInstancePOSPaymentSumup posPayment = (PaymentInstancePOSPaymentSumup) posPaymentIntsnce;
            min = posPayment.getMin();
            max = posPayment.getMax();
        }

        // The terminal button is shown only when the driver has a terminal available and the
        // order's meta info does not forbid terminal payment.
        if (DriverDataHelper.hasPOSPaymentAvailable()) {
            btnPOSPayment.setVisibility(isMAPPPOSPAymentAvailable() ? View.VISIBLE : View.GONE);
        } else {
            btnPOSPayment.setVisibility(View.GONE);
        }

        fillAmount();
    }

    /**
     * Unregisters the clock receiver registered in onResume; the two calls must stay paired, since
     * Android throws when unregistering a receiver that is not registered.
     */
    @Override
    public void onPause() {
        super.onPause();

        mContext.unregisterReceiver(m_timeChangedReceiver);
    }

    /**
     * Registers the clock receiver each time the fragment resumes, covering minute ticks, manual
     * time changes and time zone changes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // register for time set
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);

        mContext.registerReceiver(m_timeChangedReceiver, filter);
    }

    /**
     * Saves the current digits on the order so onViewInflated can restore them for the next view
     * of this screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CurrentOrder orderBean = mModel.getOrderBean();
        if (orderBean != null) {
            orderBean.setPaymentTypedAmount(typedAmount);
        }
    }

    /**
     * Routes every click: digit buttons append, clear empties the amount, delete removes the last
     * digit, and the three payment buttons start cash, electronic or terminal payment with the
     * typed amount.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.digit0Button) {
            addDigit(0);
        } else if (v.getId() == R.id.digit1Button) {
            addDigit(1);
        } else if (v.getId() == R.id.digit2Button) {
            addDigit(2);
        } else if (v.getId() == R.id.digit3Button) {
            addDigit(3);
        } else if (v.getId() == R.id.digit4Button) {
            addDigit(4);
        } else if (v.getId() == R.id.digit5Button) {
            addDigit(5);
        } else if (v.getId() == R.id.digit6Button) {
            addDigit(6);
        } else if (v.getId() == R.id.digit7Button) {
            addDigit(7);
        } else if (v.getId() == R.id.digit8Button) {
            addDigit(8);
        } else if (v.getId() == R.id.digit9Button) {
            addDigit(9);
        } else if (v.getId() == R.id.clearButton) {
            typedAmount = "";
            fillAmount();
        } else if (v.getId() == R.id.digitDelButton) {
            // -1 is the delete signal understood by addDigit.
            addDigit(-1);
        } else if (v == button1) {// paid with cash
            try {
                // Nothing happens with an empty amount; otherwise the cash confirmation dialog
                // takes the parsed amount, and a parse failure clears the input and redraws.
                if (typedAmount.trim().length() > 0) {
                    long amount = Long.parseLong(typedAmount);
                    mModel.getOrderBean();
                    mPaymentDialogs.showPaymentDialogCashConfirm(mContext, amount,
                            mServiceRequestFailProcessor);
                }
            } catch (Exception ex) {
                // Is not expected
                typedAmount = "";
                fillAmount();
            }
        } else if (v == button2) {// paid electronically
            try {
                if (typedAmount.trim().length() > 0) {
                    long amount = Long.parseLong(typedAmount);
                    mModel.getOrderBean();

                    // A fresh tracking ID per press makes every earlier pending request stale,
                    // because all three callbacks compare against this field.
                    requestElPaymentTrackingID = UUID.randomUUID();

                    // The task is taken from the Guice injector, receives the amount as its price
                    // and runs with the callback and tracking ID.
                    PaymentOrderRequestElectronicTask task = GuiceIngector
                            .getInstance(PaymentOrderRequestElectronicTask.class);

                    task.setPrice(amount);

                    OnCallComplete<DriverPaymentStatus> call = new OnCallComplete<DriverPaymentStatus>() {

                        // A server state pushed for this request is synced into the state machine
                        // without the final flag set.
                        @Override
                        public void onServerState(String stateId, DriverOrderBean orderBean,
                                UUID trackingID) {
                            if (trackingID != null
                                    && trackingID.equals(requestElPaymentTrackingID)) {
                                mCommands.syncWithServer(stateId, orderBean, false);
                            }

                        }

                        // Network errors and other service failures go to the fail processor; a
                        // failure with HTTP 412 Precondition Failed instead shows the
                        // electronic-payment-unsupported dialog on the UI thread; errors of any
                        // other type are ignored.
                        @Override
                        public void onError(Throwable error, UUID trackingID) {
                            if (trackingID != null
                                    && trackingID.equals(requestElPaymentTrackingID)
                                    && error != null) {
                                if (error instanceof EasyTaxiNetworkException) {
                                    mServiceRequestFailProcessor
                                            .processNetworkException((EasyTaxiNetworkException) error);
                                } else if (error instanceof EasyTaxiServiceRequestFailed) {
                                    if (((EasyTaxiServiceRequestFailed) error)
                                            .getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
                                        runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPaymentDialogs
                                                        .showPaymentDialogElectronicPaymentUnsupportedError(mContext);
                                            }
                                        });
                                    } else {
                                        mServiceRequestFailProcessor
                                                .processException((EasyTaxiServiceRequestFailed) error);
                                    }
                                }
                            }
                        }

                        // Handles the payment status of the current request; non-release builds
                        // first toast the status name for diagnosis.
                        @Override
                        public void onComplete(final DriverPaymentStatus responce, UUID trackingID) {
                            if (trackingID != null
                                    && trackingID.equals(requestElPaymentTrackingID)
                                    && responce != null) {
                                OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TaxiDriverApplication.isRelease()) {
                                            Toast.makeText(mContext,
                                                    "Payment code: " + responce.name(),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }

                                });
                                // The switch runs on the callback's thread, so each dialog and its
                                // fillAmount refresh is posted to the UI thread, while success
                                // goes straight to the state machine command.
                                switch (responce) {
                                    // Success hands the status to the state machine, which moves
                                    // the order on from this screen.
                                    case REQUEST_EL_PAYMENT_SUCCESS:
                                        mCommands.payment_electronic(responce);
                                        break;
                                    // Request failures from either cause share one error dialog
                                    // and leave the amount typed so the driver can retry or choose
                                    // another payment type.
                                    case REQUEST_EL_PAYMENT_FAIL_BARIER:
                                    case REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR:
                                        runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPaymentDialogs
                                                        .showPaymentDialogElectronicPaymentRequestError(mContext);
                                                fillAmount();
                                            }
                                        });

                                        break;
                                    case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX:
                                        runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPaymentDialogs
                                                        .showPaymentDialogElectronicPaymentConfirmSystemError(
                                                                mContext,
                                                                DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX);
                                                fillAmount();
                                            }
                                        });

                                        break;
                                    case CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR:
                                        runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPaymentDialogs
                                                        .showPaymentDialogElectronicPaymentConfirmSystemError(
                                                                mContext,
                                                                DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
                                                fillAmount();
                                            }
                                        });

                                        break;
                                    case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE:
                                        runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPaymentDialogs
                                                        .showPaymentDialogElectronicPaymentWrongCode(mContext);
                                                fillAmount();
                                            }
                                        });

                                        break;
                                    // Statuses not listed above leave the screen unchanged.
                                    default:
                                        break;
                                }
                            }

                        }
                    };
                    task.execute(call, requestElPaymentTrackingID);
                }
            } catch (Exception ex) {
                // Is not expected
                typedAmount = "";
                fillAmount();
            }
        } else if (v == btnPOSPayment) {
            // An empty amount makes parseLong throw, and the exception is swallowed, so the click
            // then does nothing.
            try {
                long amount = Long.parseLong(typedAmount);
                doPayment(amount);
            } catch (Exception e) {
            }
        }
    }

    private void checkPOSPaymentStatus() {
    }

    /**
     * Edits typedAmount and redraws it. With -1 the last character is removed when one exists;
     * otherwise a digit is appended only while fewer than seven are typed and, on an empty amount,
     * only when it is not zero. Example: "" plus 0 stays "", "" plus 4 gives "4", "4" plus 0 gives
     * "40", and a seventh digit is the last accepted.
     */
    private void addDigit(int digitToAdd) {
        if (digitToAdd == -1) {
            if (typedAmount.trim().length() > 0) {
                typedAmount = typedAmount.substring(0, typedAmount.length() - 1);
            }
        } else if (typedAmount.trim().length() < MAX_AMOUNT_LENGHT
                && (typedAmount.trim().length() > 0 || (typedAmount.trim().length() == 0 && digitToAdd > 0))) {
            typedAmount = typedAmount + digitToAdd;
        }
        fillAmount();
    }

    /**
     * Shows the typed amount and sets the buttons. A positive amount is formatted into both amount
     * fields; cash follows isCashAllowed, electronic payment needs the order capability, driver
     * support and isElPaymentAllowed, and the terminal needs min <= amount <= max and
     * isPOSAllowed. An empty, zero or unparsable amount shows the template and disables all three
     * buttons.
     */
    private void fillAmount() {
        if (typedAmount.trim().length() > 0) {
            try {
                // addDigit limits input to seven digits, so parsing to int cannot overflow for
                // amounts typed on the keypad.
                int sum = Integer.parseInt(typedAmount);
                if (sum > 0) {
                    long longSum = (long) sum;
                    String stringSum = FormatHelper.formatUnSignedAmount(longSum);
                    input.setText(stringSum);

                    button1.setEnabled(isCashAllowed);

                    CurrentOrder orderBean = mModel.getOrderBean();
                    mModel.getDriverBean();
                    // Electronic payment needs all three: the order's CLI_EL_PAYMENT capability,
                    // driver-side support, and the order's permission flag.
                    if (orderBean != null
                            && orderBean.hasCapability(Capabilities.CLI_EL_PAYMENT.name())) {
                        if (DriverDataHelper.isELPaymentSupported()) {
                            button2.setEnabled(isElPaymentAllowed);
                            button2.setTextColor(
                                    mContext.getResources().getColor(R.color.header_blue_color));
                        } else {
                            button2.setEnabled(false);
                        }
                    } else {
                        button2.setEnabled(false);
                    }
                    // Without an order the terminal button keeps its previous enabled state; only
                    // the to-pay field is updated.
                    if (orderBean != null) {
                        try {
                            // Example: with a SumUp range of 100 to 50000 an amount of 99 disables
                            // the button, while 100 enables it when isPOSAllowed is true.
                            btnPOSPayment.setEnabled(longSum >= min && longSum <= max
                                    ? isPOSAllowed : false);

                            txtPaymentHeaderInputToPay.setText(stringSum);
                        } catch (Exception e) {
                            txtPaymentHeaderInputToPay.setText(stringSum);
                        }
                    } else {
                        txtPaymentHeaderInputToPay.setText(stringSum);
                    }

                } else {
                    // A parsed value of zero or less resets the input to empty so later clicks
                    // start from a clean amount.
                    typedAmount = "";
                    input.setText(SUM_TEMPLATE);
                    txtPaymentHeaderInputToPay.setText(SUM_TEMPLATE);
                    btnPOSPayment.setEnabled(false);
                    button1.setEnabled(false);
                    button2.setEnabled(false);
                }
            } catch (Exception ex) {
                // Is not expected
                typedAmount = "";
                // Any parse failure is handled like an empty amount, clearing typedAmount so the
                // bad value is not kept.
                input.setText(SUM_TEMPLATE);
                txtPaymentHeaderInputToPay.setText(SUM_TEMPLATE);
                btnPOSPayment.setEnabled(false);
                button1.setEnabled(false);
                button2.setEnabled(false);
            }
        } else {
            input.setText(SUM_TEMPLATE);
            txtPaymentHeaderInputToPay.setText(SUM_TEMPLATE);
            btnPOSPayment.setEnabled(false);
            button1.setEnabled(false);
            button2.setEnabled(false);
        }
    }

    /**
     * Returns whether the order's meta info allows terminal payment; a missing order wrapper,
     * missing meta info or missing flag all count as allowed.
     */
    private boolean isMAPPPOSPAymentAvailable() {
        boolean res = false;

        CurrentOrder orderBean = mModel.getOrderBean();
        ASMetaInfoMBean asMetaInfo = null;
        if (orderBean != null) {
            asMetaInfo = orderBean.getOrder().getAsMetaInfo();
        }
        if (asMetaInfo != null) {
            res = asMetaInfo.getTerminalPaymentAllowed() == null
                    || asMetaInfo.getTerminalPaymentAllowed().booleanValue();
        } else {
            res = true;
        }

        return res;
    }

    /**
     * Shows server time in the header clock and falls back to the device clock when reading the
     * server time throws.
     */
    private void setTime() {
        try {
            clock.setText(FormatHelper.formatTime(communicator.getServerTimeInMils()));
        } catch (Exception e) {
            clock.setText(FormatHelper.formatTime(Calendar.getInstance().getTime().getTime()));
        }
    }
}
