/*
 * Runs as an AbstractTask that fetches pending transactions for one payment instance through the
 * driver service proxy. The result goes to the completion callback given at construction.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsPendingTransactionsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class PaymentMethodsPendingTransactionsTask extends AbstractTask<PaymentMethodsPendingTransactionsBean[]> {
    private int instanceId = 0;
    private DriverServiceProxy proxy = null;

    public PaymentMethodsPendingTransactionsTask(DriverServiceProxy proxy, int instanceId, ITaskOnComplete<PaymentMethodsPendingTransactionsBean[]> task, UUID id) {
        super(task, id, 0);
        this.instanceId = instanceId;

        // A null proxy is reported through onError at construction and leaves this.proxy null.
        if (proxy == null) {
            onError(new NullPointerException("proxy is null"));
            return;
        } else {
            this.proxy = proxy;
        }
    }

    @Override
    protected PaymentMethodsPendingTransactionsBean[] task() {
        PaymentMethodsPendingTransactionsBean[] res = proxy.proxyGetPaymentEasypaybgPendingTransactions(instanceId);
        // A null response becomes an empty array, so the completion callback always receives a
        // non-null array from a completed call.
        if (res == null) {
            res = new PaymentMethodsPendingTransactionsBean[0];
        }
        return res;
    }
}
