/*
 * Tests the ad-removal purchase flow under Robolectric. BillingService's static `owned` set and
 * `prices` map act as the store state, and the `@After` hook empties both so each test starts
 * unpaid. buy() opens RemoveAdsActivity and taps its card, which writes the "ad_free_check"
 * preference. A detail page built afterwards shows or drops its banner and interstitial to match.
 * The last two tests send a purchase result straight to the activity and pass a locally signed
 * payload to the signature path.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.FrameLayout;

import com.anjlab.android.iab.v3.BillingService;
import com.synorio.chemistrz.activities.ElementViewActivity;
import com.synorio.chemistrz.activities.RemoveAdsActivity;

import b.b.k.u;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * The activities write to this default preference store, so each flow's outcome is read back
     * here under "ad_free_check".
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void storeForgetsPurchases() {
        // Static collections outlive the test instance. Without clearing, a product marked owned
        // in one test would make later tests see an already-paid app.
        BillingService.owned.clear();
        BillingService.prices.clear();
    }

    static RemoveAdsActivity buy() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Idling before the tap lets work the activity posted during setup run first, such as
        // anything that fills in the price.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.card_remove_ads).performClick();
        return activity;
    }

    static ElementViewActivity detailPage() {
        ElementViewActivity page = Robolectric.buildActivity(ElementViewActivity.class).setup().get();
        // This advances the clock 300 ms instead of only idling, so posts the page delays during
        // setup also run before its ad views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return page;
    }

    @Test
    public void unpaidByDefaultSoAdsStay() {
        buy();
        assertFalse(prefs.getBoolean("ad_free_check", false));
        ElementViewActivity page = detailPage();
        // Exactly one child in the container means the banner was added to it.
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.ad_view_container)).getChildCount());
        assertTrue(page.bannerAdView.loaded);
        // Leaving the page is what shows the interstitial, and its counter must read exactly one.
        page.onBackPressed();
        assertEquals(1, page.interstitialAd.shown);
    }

    @Test
    public void ownedProductTurnsAdsOff() {
        // The product id comes from the same string resource the app uses, so the owned entry
        // matches what the activity looks up.
        BillingService.owned.add(RuntimeEnvironment.getApplication().getString(R.string.billProductID));
        buy();
        assertTrue(prefs.getBoolean("ad_free_check", false));
        ElementViewActivity page = detailPage();
        // When ads are off, the page creates no ad objects at all, so both fields stay null rather
        // than merely hidden.
        assertTrue(page.adsDisabled);
        assertNull(page.interstitialAd);
        assertNull(page.bannerAdView);
    }

    @Test
    public void priceShowsOnceInitialised() {
        BillingService.prices.put(RuntimeEnvironment.getApplication().getString(R.string.billProductID), "1,99 €");
        // buy() returns the activity, and its button must show the map's price string unchanged.
        assertEquals("1,99 €", buy().mButton.getText().toString());
    }

    @Test
    public void purchaseResultWithoutValidSignatureIsRefused() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        Intent result = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"remove_ads\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // The signature extra was not made over this payload, so even a zero response code with
        // RESULT_OK must leave the preference unset.
        activity.onActivityResult(32459, Activity.RESULT_OK, result);
        assertFalse(prefs.getBoolean("ad_free_check", false));
    }

    @Test
    public void signatureCheckAcceptsOnlyTheKeysOwnSignature() throws Exception {
        // A fresh RSA pair is generated on every run, so the test needs no stored private key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String data = "{\"productId\":\"remove_ads\"}";
        // The UTF-8 bytes of the payload are signed with SHA1withRSA. The signature and the
        // X.509-encoded public key are then Base64-encoded without line wrapping.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(u.a("remove_ads", key, data, signature));
        // Replacing "ads" with "adz" changes the signed bytes, so the same signature must no
        // longer be accepted.
        assertFalse(u.a("remove_ads", key, data.replace("ads", "adz"), signature));
        // The app's license key resource is not the key that made this signature.
        assertFalse(u.a("remove_ads", RuntimeEnvironment.getApplication().getString(R.string.licenseKey), data, signature));
        assertFalse(u.a("remove_ads", key, data, ""));
    }
}
