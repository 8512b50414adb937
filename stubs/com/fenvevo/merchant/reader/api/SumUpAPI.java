// Stand-in for the card-reader SDK's SumUpAPI (com.fenvevo.merchant.reader.api). There is no card reader and
// no card-payment service here: a login that carries the server-issued access token is taken, one without is
// answered "not logged in", and every checkout is answered declined, never paid. Answers come back the way
// the SDK's own screens give them, through the calling activity's onActivityResult on the main thread,
// with "smp-result-code" and "smp-message" in the result's extras.
package com.fenvevo.merchant.reader.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class SumUpAPI {
    static final int RESULT_SUCCESSFUL = 1;
    static final int RESULT_TRANSACTION_FAILED = 2;
    static final int RESULT_NOT_LOGGED_IN = 8;

    private static volatile boolean loggedIn;

    private SumUpAPI() {
    }

    /** Would wake the card reader; there is none. */
    public static void prepareForCheckout() {
    }

    public static void openLoginActivity(Activity activity, SumUpLogin login, int requestCode) {
        loggedIn = login.getAccessToken() != null && !login.getAccessToken().isEmpty();
        if (loggedIn) {
            answer(activity, requestCode, RESULT_SUCCESSFUL, "Logged in");
        } else {
            answer(activity, requestCode, RESULT_NOT_LOGGED_IN, "Not logged in: no access token");
        }
    }

    public static void checkout(Activity activity, SumUpPayment payment, int requestCode) {
        if (!loggedIn) {
            answer(activity, requestCode, RESULT_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        answer(activity, requestCode, RESULT_TRANSACTION_FAILED, "Declined: no card reader, "
                + payment.getTotal() + " " + payment.getCurrency() + " not paid");
    }

    private static void answer(final Activity activity, final int requestCode, final int resultCode, String message) {
        final Intent data = new Intent()
                .putExtra("smp-result-code", resultCode)
                .putExtra("smp-message", message)
                .putExtra("smp-receipt-sent", false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
