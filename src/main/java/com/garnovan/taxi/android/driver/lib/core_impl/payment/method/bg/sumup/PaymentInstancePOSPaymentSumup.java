/*
 * Builds SumUpPayment requests for a reader-based terminal. The constructor reads the limits and
 * receipt email from the configured parameters once, storing the limits in hundredths.
 * prepareDataForPayment resolves the configured currency, converts the price back into major units
 * and assembles the payment with a generated foreign transaction id.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.SequenceGenerator;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.POSPaymentSumupParameters;
import com.fenvevo.merchant.reader.api.SumUpPayment;
import com.fenvevo.merchant.reader.api.SumUpPayment.Currency;

import java.math.BigDecimal;

public class PaymentInstancePOSPaymentSumup extends AbstractPaymentInstance<POSPaymentSumupParameters> {

    private Long min = Long.MIN_VALUE;

    private Long max = Long.MAX_VALUE;
    private String reseiptEmail = "receipts@fleet.example";

    public PaymentInstancePOSPaymentSumup(PaymentMethodsBean paymentMethod) {
        super(paymentMethod, POSPaymentSumupParameters.class);

        POSPaymentSumupParameters params = getParameters();

        // Config limits are in major units and are stored in hundredths, e.g. 12.5 becomes 1250;
        // any remaining fraction is dropped.
        if (params.getMin() != null) {
            min = new Long(new BigDecimal(params.getMin().toString()).movePointRight(2).longValue());
        }
        if (params.getMax() != null) {
            max = new Long(new BigDecimal(params.getMax().toString()).movePointRight(2).longValue());
        }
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

    public SumUpPayment prepareDataForPayment(String paymentId, Long price, String model, String categoryCode)
    {
        // EUR is the fallback; the configured code is matched case-insensitively against each
        // reader currency's ISO code. A null or unmatched code leaves EUR in place, because
        // equalsIgnoreCase(null) returns false.
        Currency curr = Currency.EUR;
        final String currency = getParameters().getCurrencyCode();
        for (final Currency aCurr: Currency.values()) {
            if (aCurr.getIsoCode().equalsIgnoreCase(currency)) {
                curr = aCurr;
                break;
            }
        }
        // Callers must handle a null return, which happens when paymentId, price or the receipt
        // email is null.
        if (curr == null || paymentId == null || price == null || reseiptEmail == null)
        {
            return null;
        }

        // The price in hundredths becomes an exact decimal; for example 1250 becomes 12.5.
        // Dividing by 100 always terminates, so BigDecimal.divide throws no ArithmeticException
        // here.
        final BigDecimal priceBig = new BigDecimal(price.longValue()).divide(new BigDecimal(100));

        // Title example: model "Sedan" with category "B" gives "Taxi Ride - Sedan - B". A null
        // model gives an empty model part, and a null or empty category drops the " - " suffix.
        final SumUpPayment payment = SumUpPayment.builder()
                .total(priceBig)
                .currency(curr)
                .title("Taxi Ride - " +
                                (model == null ? "" : model) +
                                (((categoryCode == null) || "".equals(categoryCode)) ? "" : (" - " + categoryCode)))
                .receiptEmail(reseiptEmail)
                .foreignTransactionId(SequenceGenerator.generateSTAN())
                .skipSuccessScreen()
                .build();

        return payment;
    }
}
