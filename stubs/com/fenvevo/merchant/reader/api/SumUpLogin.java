// Stand-in for the card-reader SDK's SumUpLogin (com.fenvevo.merchant.reader.api): the merchant login that
// SumUpAPI.openLoginActivity takes, built from the affiliate key and, when the server issued one, an access
// token. The stand-in logs in on the token alone.
package com.fenvevo.merchant.reader.api;

public class SumUpLogin {
    private final String accessToken;

    private SumUpLogin(Builder builder) {
        accessToken = builder.accessToken;
    }

    public static Builder builder(String affiliateKey) {
        return new Builder();
    }

    String getAccessToken() {
        return accessToken;
    }

    public static class Builder {
        private String accessToken;

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public SumUpLogin build() {
            return new SumUpLogin(this);
        }
    }
}
