package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.Context;

/**
 * Interface contains all actions that can be processed in PaymentCode screen
 */
public interface IPaymentCodeActions {
    /**
     * Called when the user leaves the payment code screen without confirming.
     */
    void onPaymentCodeBack();

    /**
     * Passes the code the user entered for confirmation.
     */
    void onPaymentCodeConfirm(Context context, String code);
}
