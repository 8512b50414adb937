/*
 * Handles payment-method records for the reader-based terminal. Three instance names (the BG, BG
 * dev and PL variants) each produce a PaymentInstancePOSPaymentSumup built from that record's own
 * parameters. isInstanceKnown accepts exactly those same three names, so any name added to
 * createInstance must be added there as well.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentMethod;

public class PaymentMethodSumup extends AbstractPaymentMethod {

    public static final String METHOD_ID = "sumup";

    public static final String INSTANCE_SUMUP_POS_BG = "SumUpTerminalBG";
    public static final String INSTANCE_SUMUP_POS_BG_DEV = "SumUpTerminalBGDev";
    public static final String INSTANCE_SUMUP_POS_PL = "SumUpTerminalPLDev";

    public PaymentMethodSumup() {
        super(METHOD_ID);
    }

    @Override
    public void createInstance(PaymentMethodsBean paymentMethodInstance) {
        // Records that are null or carry an unlisted instance name are skipped without error.
        if (paymentMethodInstance != null) {
            if (INSTANCE_SUMUP_POS_BG.equals(paymentMethodInstance.getPaymentInstanceName())) {
                addInstance(new PaymentInstancePOSPaymentSumup(paymentMethodInstance));
            }
            else if (INSTANCE_SUMUP_POS_PL.equals(paymentMethodInstance.getPaymentInstanceName())) {
                addInstance(new PaymentInstancePOSPaymentSumup(paymentMethodInstance));
            }
            else if (INSTANCE_SUMUP_POS_BG_DEV.equals(paymentMethodInstance.getPaymentInstanceName())) {
                addInstance(new PaymentInstancePOSPaymentSumup(paymentMethodInstance));
            }
        }
    }

    @Override
    public boolean isInstanceKnown(String id) {
        // This check must list the same names that createInstance handles, or a record would be
        // reported as known yet never instantiated.
        if (INSTANCE_SUMUP_POS_BG.equals(id)) {
            return true;
        } else if (INSTANCE_SUMUP_POS_PL.equals(id)) {
            return true;
        } else if (INSTANCE_SUMUP_POS_BG_DEV.equals(id)) {
            return true;
        }
        return false;
    }
}
