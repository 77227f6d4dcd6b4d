/*
 * Stand-in for the billing library's BillingProcessor, with the members RemoveAdsActivity reads.
 * It connects at once to the BillingService stand-in, never to a store, and answers unpaid.
 */
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);

        // purchase history restored
        void d();

        // billing initialised
        void f();
    }

    public final Context a_4;
    public final String d_4;      // licence key
    public final String c;        // package name
    public final IBillingHandler g;
    public final BillingCache e = new BillingCache();   // in-app products
    public final BillingCache f = new BillingCache();   // subscriptions
    public BillingService b;
    public ServiceConnection i;   // no service is bound

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        a_4 = context;
        d_4 = licenseKey;
        c = context.getPackageName();
        g = handler;
        b = new BillingService();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (g != null) g.f();
        });
    }

    public boolean c() {
        return b != null;
    }

    public String b() {
        return c;
    }

    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(a_4);
    }

    public String a(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    // Remembers the payload of the purchase under way.
    public void b(String payload) {
        prefs().edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }

    public void a(int errorCode, Throwable error) {
        if (g != null) g.onBillingError(errorCode, error);
    }

    // Loads the owned products into the cache.
    public void d() {
        for (String productId : BillingService.owned) {
            e.a(productId, "{\"productId\":\"" + productId + "\"}", "");
        }
    }

    public TransactionDetails a(String productId, BillingCache cache) {
        PurchaseInfo info = cache.b.get(productId);
        return info == null ? null : new TransactionDetails(info);
    }

    // Merchant id check: no merchant id is set, so there is nothing to compare against.
    public boolean a(TransactionDetails details) {
        return true;
    }

    public SkuDetails a(String productId) {
        String price = BillingService.prices.get(productId);
        return price == null ? null : new SkuDetails(productId, price);
    }
}
