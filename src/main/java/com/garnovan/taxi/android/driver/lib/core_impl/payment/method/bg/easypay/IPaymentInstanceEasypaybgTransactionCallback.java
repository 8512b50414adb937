package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay;

/**
 * Description: this callback is used to notify when the fetch
 * data request is complete or there is an error.
 */
public interface IPaymentInstanceEasypaybgTransactionCallback {

    /**
     * Called if request is complete.
     */
    void onComplete();

    /**
     * Called if the request failed.
     */
    void onError();
}
