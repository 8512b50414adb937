/*
 * Decodes the payment link from the starting intent and refuses it, through answer, when it cannot
 * be read, its amount is not positive, or the caller's intent does not enable card payment.
 * Otherwise it opens the card reader's login, and onActivityResult carries a successful login on
 * to checkout and the checkout's result on to answer. answer sets the activity result, opens the
 * callback link if there is one, and finishes. The shared request field is null only when decode
 * itself threw, which is why answer checks it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.ext_payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpLogin;
import com.fenvevo.merchant.reader.api.SumUpPayment;

import java.net.URLEncoder;

/**
 * Runs the card payment another app asked for with a taxistars-sumup:// link (see
 * SumUpPaymentRequest): logs in to the card reader with the request's affiliate key and access
 * token, checks out the amount, and answers the caller, through the request's callback link and
 * the activity result, with smp-status "success" or "failed", smp-message, smp-tx-code and
 * foreign-tx-id.
 */
public class ExternalRequestSumupPaymentActivity extends Activity {

    private final static String TAG = "EXT_POS_PAYMENT";
    /**
     * These codes tell onActivityResult whether a result belongs to the login or to the checkout.
     */
    private final static int SUMUP_REQUEST_LOGIN = 1;
    private final static int SUMUP_REQUEST_CODE_PAYMENT = 2;

    private SumUpPaymentRequest request = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        try {
            // A null link or one with another scheme throws IllegalArgumentException, and
            // amount=abc throws NumberFormatException from BigDecimal; both land in the catch
            // below.
            request = SumUpPaymentRequest.decode(data == null ? null : data.toString());
            // signum rejects zero and negatives: amount=0.00 has signum 0.
            if (request.amount == null || request.amount.signum() <= 0) {
                throw new IllegalArgumentException("No amount to pay");
            }
        } catch (Exception e) {
            Log.e(TAG, "Bad payment request", e);
            // If only the amount check failed, request is already set, so the answer still carries
            // its foreign-tx-id and reaches its callback.
            answer(false, "Bad payment request: " + e.getMessage(), null);
            return;
        }
        // The extra defaults to false when absent. The check runs after decoding so that a refused
        // caller still gets its callback.
        if (!getIntent().getBooleanExtra("SUMUP_POS_PAYMENT_ENABLED", false)) {
            answer(false, "Card payment is not enabled for this driver", null);
            return;
        }
        SumUpAPI.prepareForCheckout();
        SumUpLogin login = SumUpLogin.builder(request.affiliateID).accessToken(request.accessToken).build();
        SumUpAPI.openLoginActivity(this, login, SUMUP_REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read once for both branches; it stays null when no intent came back.
        String message = data == null ? null : data.getStringExtra("smp-message");
        if (requestCode == SUMUP_REQUEST_LOGIN) {
            // As in PaymentActivity, 1 (logged in) and 11 (already logged in) go on to checkout.
            if (resultCode == 1 || resultCode == 11) {
                SumUpAPI.checkout(this, preparePayment(), SUMUP_REQUEST_CODE_PAYMENT);
            } else {
                answer(false, message, null);
            }
        } else if (requestCode == SUMUP_REQUEST_CODE_PAYMENT) {
            // Only result code 1 counts as paid; any other code is answered as failed, with the
            // reader's message and any transaction code.
            answer(resultCode == 1, message, data == null ? null : data.getStringExtra("smp-tx-code"));
        }
    }

    /** The request as the card reader's payment; a currency the reader doesn't know pays in EUR. */
    private SumUpPayment preparePayment() {
        // A null or unknown currencyCode matches no value, because equalsIgnoreCase(null) is
        // false, so EUR stays. The match ignores case, so "eur" matches EUR.
        SumUpPayment.Currency currency = SumUpPayment.Currency.EUR;
        for (SumUpPayment.Currency aCurrency : SumUpPayment.Currency.values()) {
            if (aCurrency.getIsoCode().equalsIgnoreCase(request.currencyCode)) {
                currency = aCurrency;
                break;
            }
        }
        SumUpPayment.Builder payment = SumUpPayment.builder()
                .total(request.amount)
                .currency(currency)
                .title(request.header);
        if (request.receiptEmail != null) {
            payment.receiptEmail(request.receiptEmail);
        }
        if (request.foreignTxID != null) {
            payment.foreignTransactionId(request.foreignTxID);
        }
        return payment.skipSuccessScreen().build();
    }

    private void answer(boolean success, String message, String txCode) {
        String foreignTxID = request == null ? null : request.foreignTxID;
        Intent result = new Intent()
                .putExtra("smp-status", success ? "success" : "failed")
                .putExtra("smp-message", message)
                .putExtra("smp-tx-code", txCode)
                .putExtra("foreign-tx-id", foreignTxID);
        setResult(success ? RESULT_OK : RESULT_CANCELED, result);
        if (request != null && request.callback != null) {
            try {
                StringBuilder callback = new StringBuilder(request.callback)
                        .append(request.callback.indexOf('?') < 0 ? '?' : '&')
                        .append("smp-status=").append(success ? "success" : "failed");
                if (message != null) {
                    callback.append("&smp-message=").append(URLEncoder.encode(message, "UTF-8"));
                }
                if (txCode != null) {
                    callback.append("&smp-tx-code=").append(URLEncoder.encode(txCode, "UTF-8"));
                }
                if (foreignTxID != null) {
                    callback.append("&foreign-tx-id=").append(URLEncoder.encode(foreignTxID, "UTF-8"));
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(callback.toString())));
            } catch (Exception e) {
                Log.e(TAG, "The caller can't be told", e);
            }
        }
        finish();
    }
}
