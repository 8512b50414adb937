package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.ext_payment;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * A card payment another app asks for through a taxistars-sumup:// link, for example
 * taxistars-sumup://pay?amount=12.50&currency=EUR&title=Ride&foreign-tx-id=A1&callback=app%3A%2F%2Fpaid
 * The amount is in major units. The affiliate key, access token and currency are filled in from
 * the driver's card-payment settings when the link brings no affiliate key.
 */
public class SumUpPaymentRequest {
    public static final String SCHEME = "taxistars-sumup://";

    public BigDecimal amount = null;
    public String currencyCode = null;
    /** The payment's title; the driver and the order are added to it. */
    public String header = "";
    public String receiptEmail = null;
    public String foreignTxID = null;
    /** The link that gets the result, or null. */
    public String callback = null;
    public String affiliateID = null;
    public String accessToken = null;

    /**
     * Reads a taxistars-sumup:// link; unknown parameters are skipped. Throws
     * IllegalArgumentException for another link or an amount that is no number; the amount's
     * check is ExternalRequestSumupPaymentActivity's.
     */
    public static SumUpPaymentRequest decode(String link) throws UnsupportedEncodingException {
        if (link == null || !link.startsWith(SCHEME)) {
            throw new IllegalArgumentException("Not a " + SCHEME + " link: " + link);
        }
        SumUpPaymentRequest request = new SumUpPaymentRequest();
        int query = link.indexOf('?');
        if (query >= 0) {
            for (String param : link.substring(query + 1).split("&")) {
                int eq = param.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String value = URLDecoder.decode(param.substring(eq + 1), "UTF-8");
                switch (URLDecoder.decode(param.substring(0, eq), "UTF-8")) {
                    case "amount": request.amount = new BigDecimal(value); break;
                    case "currency": request.currencyCode = value; break;
                    case "title": request.header = value; break;
                    case "receipt-email": request.receiptEmail = value; break;
                    case "foreign-tx-id": request.foreignTxID = value; break;
                    case "callback": request.callback = value; break;
                    case "affiliate-key": request.affiliateID = value; break;
                    case "access-token": request.accessToken = value; break;
                    default: break;
                }
            }
        }
        return request;
    }

    /** The link decode reads back, with the parameters that are set. */
    public static String encode(SumUpPaymentRequest request) throws UnsupportedEncodingException {
        StringBuilder link = new StringBuilder(SCHEME).append("pay");
        append(link, "amount", request.amount == null ? null : request.amount.toPlainString());
        append(link, "currency", request.currencyCode);
        append(link, "title", request.header);
        append(link, "receipt-email", request.receiptEmail);
        append(link, "foreign-tx-id", request.foreignTxID);
        append(link, "callback", request.callback);
        append(link, "affiliate-key", request.affiliateID);
        append(link, "access-token", request.accessToken);
        return link.toString();
    }

    private static void append(StringBuilder link, String name, String value) throws UnsupportedEncodingException {
        if (value != null) {
            link.append(link.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
    }
}
