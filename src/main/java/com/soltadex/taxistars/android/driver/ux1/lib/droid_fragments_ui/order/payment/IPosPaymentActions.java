/*
 * Callbacks for leaving, requesting and performing a POS payment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

public interface IPosPaymentActions {

    void onPOSTypeAmountBack();

    void requestPOSPayment(Long amount);

    void doPOSPayment(Long price);
}
