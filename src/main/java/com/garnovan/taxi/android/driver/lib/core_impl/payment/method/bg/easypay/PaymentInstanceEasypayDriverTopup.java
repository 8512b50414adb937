/*
 * Runs the EasyPay driver top-up. generatePaymentCode asks the server for a code for an amount,
 * and on success refreshPaymentCodes fetches the pending transactions into codes, which the
 * by-amount lookups then read. Each request gets a fresh UUID stored as the latest ID, and
 * responses carrying any other ID are ignored, so only the newest request changes state. The
 * presenter receives progress, redraw and error calls, and the callback receives completion or
 * error; both are optional. A failed pending-transactions fetch is retried three times before the
 * error is reported.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsPendingTransactionsBean;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.tasks.PaymentMethodsPendingTransactionsTask;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.tasks.PaymentTopupEasypayTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Description: this class handles the partner topup
 */
public class PaymentInstanceEasypayDriverTopup extends AbstractPaymentInstance<EasyPayDriverTopUpParameters> implements ITaskOnComplete<PaymentMethodsPendingTransactionsBean[]> {


    /**
     * Null until the first matching fetch completes; after that it holds the result or an empty
     * array.
     */
    private PaymentMethodsPendingTransactionsBean[] codes = null;
    private UUID lastTransactionBeanRequestID = null;
    private UUID lastTopupCodeRequestID = null;
    /**
     * Retries used by the current fetch; refreshPaymentCodes resets it to 0.
     */
    private int retryCount = 0;

    private IPaymentInstanceEasypaybgTransactionCallback callback = null;
    private DriverServiceProxy proxy = null;

    public PaymentInstanceEasypayDriverTopup(DriverServiceProxy proxy, PaymentMethodsBean dataBean, Class<EasyPayDriverTopUpParameters> paymentInstanceParameterType) {
        super(dataBean, paymentInstanceParameterType);
        this.proxy = proxy;
    }

    /**
     * Returns the code of the first transaction whose amount's intValue equals amount, or "" when
     * there is none or nothing has been loaded.
     */
    public String getTransactionCodeByAmount(int amount) {
        if (codes != null) {
            for (PaymentMethodsPendingTransactionsBean item : codes) {
                if (item.getAmount().intValue() == amount) {
                    return item.getCode();
                }
            }
        }
        return "";

    }

    /**
     * Receives the code-generation result; responses from superseded requests are dropped.
     */
    private ITaskOnComplete<SingleValueBean> generateCodeCallback = new ITaskOnComplete<SingleValueBean>() {
        @Override
        public void onError(Throwable exception, UUID requestID) {
            if (requestID.equals(lastTopupCodeRequestID) && callback != null) {
                callback.onError();
            }
        }

        @Override
        public void onComplete(SingleValueBean result, UUID requestID) {
            // A non-null result starts a refresh, which keeps progress showing until the codes
            // arrive; a null result hides progress here. Either way the callback fires now, and
            // once more when a started refresh completes.
            if (requestID.equals(lastTopupCodeRequestID)) {
                if (result != null) {
                    refreshPaymentCodes();
                } else {
                    if(mPresenter != null){
                        mPresenter.hideProgress();
                        mPresenter.invalidate();
                    }
                }

                if (callback != null) {
                    callback.onComplete();
                }
            }
        }
    };

    /**
     * Generates new Payment codes
     *
     * @param amount The amount of the transaction
     */
    public void generatePaymentCode(int amount) {
        this.requestedAmount = amount;
        // A new ID is set before the task starts, so any reply to an earlier request is ignored.
        lastTopupCodeRequestID = UUID.randomUUID();
        if (mPresenter != null) {
            mPresenter.showProgress();
        }
        PaymentTopupEasypayTask task = new PaymentTopupEasypayTask(proxy, this.getInstanceID(), requestedAmount, generateCodeCallback, lastTopupCodeRequestID);
        task.execute();
    }

    public void refreshPaymentCodes() {
        lastTransactionBeanRequestID = UUID.randomUUID();
        // The retry budget starts over for each new fetch.
        retryCount = 0;

        if(mPresenter != null){
            mPresenter.showProgress();
        }
        PaymentMethodsPendingTransactionsTask mbTask = new PaymentMethodsPendingTransactionsTask(proxy, this.getInstanceID(), this, lastTransactionBeanRequestID);
        mbTask.execute();
    }

    public PaymentMethodsPendingTransactionsBean getPendingTransactionByAmount(int amount) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].getAmount().intValue() == amount) {
                    return codes[i];
                }
            }
        }
        return null;
    }

    public void setCallback(IPaymentInstanceEasypaybgTransactionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(final PaymentMethodsPendingTransactionsBean[] result, final UUID requestID) {
        // A null result is stored as an empty array, so old codes are not kept and lookups return
        // nothing.
        if (requestID.equals(lastTransactionBeanRequestID)) {

            if (result != null) {
                codes = result;
            } else {
                codes = new PaymentMethodsPendingTransactionsBean[0];
            }

            if(mPresenter != null){
                mPresenter.hideProgress();
                mPresenter.invalidate();
            }

            if (callback != null) {
                callback.onComplete();
            }

        }
    }

    @Override
    public void onError(final Throwable exception, final UUID requestID) {

        // Retries reuse the same request ID so that their replies still match. Trace: failures at
        // counts 0, 1 and 2 each retry, and a fourth failure at count 3 falls through, which makes
        // four attempts in all.
        if (requestID.equals(lastTransactionBeanRequestID)) {
            // retry up to 3 times before reporting the error
            if (retryCount < 3) {
                retryCount++;
                PaymentMethodsPendingTransactionsTask mbTask = new PaymentMethodsPendingTransactionsTask(proxy, this.getInstanceID(), this, lastTransactionBeanRequestID);
                mbTask.execute();
                return;
            }

        }

        // Reached only after the retries are used up; a reply to an older request skips this
        // block.
        if (requestID.equals(lastTransactionBeanRequestID) && retryCount == 3) {
            if(mPresenter != null){
                mPresenter.showErrorDialog(R.string.exception_network_error);
            }
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /**
     * May be null; every use is guarded.
     */
    private IPresenterEasyPayTopUp mPresenter = null;

    private int requestedAmount = 0;

    public void setPresenter(IPresenterEasyPayTopUp mPresenter) {
        this.mPresenter = mPresenter;
    }
}
