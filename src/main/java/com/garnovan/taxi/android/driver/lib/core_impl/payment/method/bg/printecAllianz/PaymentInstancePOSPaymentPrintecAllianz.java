/*
 * Sets up a payment through an installed card-terminal app. The constructor reads the configured
 * limits and receipt email once, converting the limits into hundredths. prepareDataForPayment then
 * builds a launch intent for the terminal app, carrying the email and the price in major units as
 * Bundle extras.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.printecAllianz;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;

import java.math.BigDecimal;

public class PaymentInstancePOSPaymentPrintecAllianz extends AbstractPaymentInstance<POSPaymentrintecAllianzParameters> {

    public static final String REQUIRED_INSTALLED_APP_PACKGE = "com.printecgroup.application";

    public static final String REQUIRED_INSTALLED_APP_PACKGE_ENTRY = "com.printecgroup.mpos.MainActivity";

    /**
     * With no configured minimum this stays Long.MIN_VALUE, so no lower limit applies; the maximum
     * defaults to Long.MAX_VALUE in the same way.
     */
    private Long min = Long.MIN_VALUE;

    private Long max = Long.MAX_VALUE;
    private String reseiptEmail = "receipts@fleet.example";

    public PaymentInstancePOSPaymentPrintecAllianz(PaymentMethodsBean paymentMethod) {
        super(paymentMethod, POSPaymentrintecAllianzParameters.class);

        POSPaymentrintecAllianzParameters params = getParameters();

        // Config limits are in major units and are stored in hundredths, e.g. 12.5 becomes 1250;
        // any remaining fraction is dropped.
        if (params.getMin() != null) {
            min = new Long(new BigDecimal(params.getMin().toString()).movePointRight(2).longValue());
        }
        if (params.getMax() != null) {
            max = new Long(new BigDecimal(params.getMax().toString()).movePointRight(2).longValue());
        }
        // The default receipt email is replaced only by a non-blank value, and the value is stored
        // untrimmed.
        if (params.getReceiptEmail() != null && !"".equals(params.getReceiptEmail().trim())) {
            reseiptEmail = params.getReceiptEmail();
        }
    }

    public Long getMin() {
        return min;
    }

    public Long getMax() {
        return max;
    }

    public String getReseiptEmail() {
        return reseiptEmail;
    }

    public Intent prepareDataForPayment(Long price)
    {
        final Bundle info = new Bundle();
        info.putString("email", reseiptEmail);

        // The price arrives in hundredths and is sent as a decimal string; for example 1250
        // becomes "12.5" and 1200 becomes "12.0".
        final double priceDouble = new Double(price.longValue()) / 100d;

        info.putString("amount", "" + priceDouble);

        TaxiDriverApplication app = TaxiDriverApplication.getDriverAppInstance();
        PackageManager pManager = app.getPackageManager();
        Intent printecAppIntent = pManager.getLaunchIntentForPackage(REQUIRED_INSTALLED_APP_PACKGE);
        // setFlags(0) replaces every flag the launch intent already carried, leaving none set.
        printecAppIntent.setFlags(0);

        printecAppIntent.putExtras(info);

        return printecAppIntent;
    }
}
