/*
 * Groups four single-method callbacks for the payment amount screen, one per payment way, each
 * receiving the context and the price as a primitive long, so callers cannot pass null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.Context;

/**
 * Defines all actions that can be processed in PaymentAmount screen
 */
public interface IPaymentAmountActions {

    interface CashPayment {
        void onCashPayment(Context context, long price);
    }

    interface ElPayment {
        void onElPayment(Context context, long price);
    }

    interface POSPayment {
        void onPOSPayment(Context context, long price);
    }

    interface VaucherPayment {
        void onVaucherPayment(Context context, long price);
    }
}
