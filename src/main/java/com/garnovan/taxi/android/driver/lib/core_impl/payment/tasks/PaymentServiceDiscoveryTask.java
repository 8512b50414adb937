/*
 * Runs as an AbstractTask that fetches the available payment-method records through the driver
 * service proxy. A missing proxy is reported through onError at construction.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class PaymentServiceDiscoveryTask extends AbstractTask<PaymentMethodsBean[]> {
    private DriverServiceProxy proxy = null;

    public PaymentServiceDiscoveryTask(DriverServiceProxy proxy, ITaskOnComplete<PaymentMethodsBean[]> task, UUID id) {
        super(task, id, 0);

        if (proxy == null) {
            onError(new NullPointerException("proxy is null"));
            return;
        } else {
            this.proxy = proxy;
        }
    }

    @Override
    protected PaymentMethodsBean[] task() {
        PaymentMethodsBean[] res = proxy.proxyGetPaymentMethods();
        // A null response becomes an empty array, so callers can iterate over the result without a
        // null check.
        if (res == null) {
            res = new PaymentMethodsBean[0];
        }
        return res;
    }
}
