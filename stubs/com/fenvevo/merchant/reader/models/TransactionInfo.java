// Stand-in for the card-reader SDK's TransactionInfo (com.fenvevo.merchant.reader.models): the details of a
// paid card transaction. The stand-in SDK never takes a payment, so it never hands one out.
package com.fenvevo.merchant.reader.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class TransactionInfo implements Parcelable {
    private BigDecimal amount;
    private String currency;
    private String merchantCode;
    private String transactionCode;
    private String foreignTransactionId;
    private Card card;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getForeignTransactionId() {
        return foreignTransactionId;
    }

    public Card getCard() {
        return card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(amount);
        dest.writeString(currency);
        dest.writeString(merchantCode);
        dest.writeString(transactionCode);
        dest.writeString(foreignTransactionId);
        dest.writeString(card != null ? card.type : null);
        dest.writeString(card != null ? card.last4Digits : null);
    }

    public static class Card {
        private String type;
        private String last4Digits;

        public String getType() {
            return type;
        }

        public String getLast4Digits() {
            return last4Digits;
        }
    }
}
