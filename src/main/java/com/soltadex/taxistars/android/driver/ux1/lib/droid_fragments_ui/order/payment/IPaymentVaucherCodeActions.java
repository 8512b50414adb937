package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.Context;

/**
 * Interface contains all actions that can be processed in PaymentCode screen
 * <br/>
 */
public interface IPaymentVaucherCodeActions {

    /**
     * Called when the user leaves the voucher code screen without confirming.
     */
    void onPaymentVaucherCodeBack();


    /**
     * Takes both the payment code and the voucher code together.
     */
    void onPaymentVaucherCodeConfirm(Context context, String code, String vaucherCode);
}
