/*
 * Stand-in for the Google Play Billing client: see BillingClient.
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    /**
     * The argument is the sku itself; the library's constructor parses JSON and throws
     * JSONException.
     */
    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
