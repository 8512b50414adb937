/*
 * Handles payment-method records for the card-terminal app. createInstance registers a
 * PaymentInstancePOSPaymentPrintecAllianz only for a record whose instance name equals
 * INSTANCE_PRINTEC_ALLIANZ_POS_BG, and isInstanceKnown accepts that one name.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.printecAllianz;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentMethod;

public class PaymentMethodPrintecAllianz extends AbstractPaymentMethod {

    public static final String METHOD_ID = "printek";
    public static final String INSTANCE_PRINTEC_ALLIANZ_POS_BG = "printekAllianzTerminalBG";
    public PaymentMethodPrintecAllianz() {
        super(METHOD_ID);

    }

    @Override
    public void createInstance(PaymentMethodsBean paymentMethodInstance) {
        // A null record, or one with any other instance name, is ignored and adds nothing.
        if (paymentMethodInstance != null) {
            if (INSTANCE_PRINTEC_ALLIANZ_POS_BG.equals(paymentMethodInstance.getPaymentInstanceName())) {
                addInstance(new PaymentInstancePOSPaymentPrintecAllianz(paymentMethodInstance));
            }
        }
    }

    @Override
    public boolean isInstanceKnown(String id) {
        if (INSTANCE_PRINTEC_ALLIANZ_POS_BG.equals(id)) {
            return true;
        }
        return false;
    }




}
