/*
 * Stand-in for the billing library's cache of owned products (see BillingService).
 */
package com.anjlab.android.iab.v3;

import java.util.HashMap;
import java.util.Map;

public class BillingCache {

    public final Map<String, PurchaseInfo> b = new HashMap<>();

    // reload: the cache lives in memory only, so there is nothing to read back.
    public void g() {
    }

    public void a(String productId, String purchaseData, String signature) {
        b.put(productId, new PurchaseInfo(purchaseData, signature));
    }
}
