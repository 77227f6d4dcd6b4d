/*
 * Stand-in for the store's billing service behind the billing library. It never reaches a store:
 * every product is unpaid and has no details, unless a test's own call says otherwise.
 */
package com.anjlab.android.iab.v3;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BillingService {

    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    public static final Set<String> owned = new HashSet<>();
    public static final Map<String, String> prices = new HashMap<>();

    // getBuyIntent: no store to pay at, so an unowned product ends as cancelled.
    public Bundle a(int apiVersion, String packageName, String productId, String type, String payload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", owned.contains(productId) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED);
        return bundle;
    }
}
