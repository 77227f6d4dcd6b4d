/*
 * Stand-in for the billing library's product details (see BillingService).
 */
package com.anjlab.android.iab.v3;

public class SkuDetails {

    public final String productId;
    public final String p;  // price text

    public SkuDetails(String productId, String priceText) {
        this.productId = productId;
        this.p = priceText;
    }
}
