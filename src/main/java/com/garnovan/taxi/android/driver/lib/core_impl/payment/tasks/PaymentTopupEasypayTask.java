/*
 * Runs as an AbstractTask that requests a top-up of the given amount for one payment instance
 * through the driver service proxy. A null proxy is reported through onError at construction.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class PaymentTopupEasypayTask extends AbstractTask<SingleValueBean> {
    private int instanceId = 0;
    private int amount = 0;
    private DriverServiceProxy proxy = null;

    public PaymentTopupEasypayTask(DriverServiceProxy proxy, int instanceId, int amount, ITaskOnComplete<SingleValueBean> task, UUID id) {
        super(task, id, 0);
        this.instanceId = instanceId;
        this.amount = amount;

        if (proxy == null) {
            onError(new NullPointerException("proxy is null"));
            return;
        } else {
            this.proxy = proxy;
        }
    }

    @Override
    protected SingleValueBean task() {
        // Unlike the other payment tasks, this one passes the proxy's result through unchanged, so
        // a null SingleValueBean reaches the callback as null.
        return proxy.proxyPaymentMethodsTopupEasyPay(instanceId, amount);
    }
}
