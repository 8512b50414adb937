// Stand-in for the card-reader SDK's SumUpPayment (com.fenvevo.merchant.reader.api): the card payment that
// SumUpAPI.checkout takes. Only the amount (major units) and currency are kept: the stand-in pays nothing,
// so it prints no receipt, sends no e-mail and shows no success screen.
package com.fenvevo.merchant.reader.api;

import java.math.BigDecimal;

public class SumUpPayment {

    public enum Currency {
        BGN, CHF, CZK, DKK, EUR, GBP, HUF, NOK, PLN, RON, SEK, USD;

        public String getIsoCode() {
            return name();
        }
    }

    private final BigDecimal total;
    private final Currency currency;

    private SumUpPayment(Builder builder) {
        total = builder.total;
        currency = builder.currency;
    }

    public static Builder builder() {
        return new Builder();
    }

    BigDecimal getTotal() {
        return total;
    }

    Currency getCurrency() {
        return currency;
    }

    public static class Builder {
        private BigDecimal total;
        private Currency currency;

        public Builder total(BigDecimal total) {
            this.total = total;
            return this;
        }

        public Builder currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder receiptEmail(String receiptEmail) {
            return this;
        }

        public Builder foreignTransactionId(String foreignTransactionId) {
            return this;
        }

        public Builder skipSuccessScreen() {
            return this;
        }

        public SumUpPayment build() {
            return new SumUpPayment(this);
        }
    }
}
