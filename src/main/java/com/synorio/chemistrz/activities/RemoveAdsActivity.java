/*
 * Runs the one-time purchase that removes ads, through a BillingProcessor created in onCreate. A
 * tap on card_remove_ads requests a buy intent for the product id read from string resources and
 * launches it with request code 32459. onActivityResult handles that code: it accepts or rejects
 * the returned data and signature, hands accepted purchases to one of the processor's BillingCache
 * fields and passes failure codes to fabProcessor.a. onProductPurchased stores ad_free_check=true
 * in default shared preferences, and onDestroy unbinds the processor's service connection.
 */
package com.synorio.chemistrz.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b.b.k.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingCache;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.synorio.chemistrz.R;

import java.util.UUID;

import org.json.JSONObject;

public class RemoveAdsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Its text is replaced in f() when the product details lookup succeeds.
     */
    @BindView(R.id.remove_ads_button) public Button mButton;

    /**
     * Created in onCreate; onDestroy checks it for null before releasing the connection.
     */
    public BillingProcessor billingProcessor;
    /**
     * Read from the billProductID string resource and used by the click listener and f(); the
     * local productId inside onActivityResult shadows it.
     */
    public String productId;

    // Handles the result of the purchase flow
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        BillingProcessor fabProcessor = billingProcessor;
        // Becomes true only when this method has handled the result; otherwise the result is
        // passed on to super.
        boolean status = false;

        // purchase flow request code
        if (requestCode == 32459) {
            // A matching request code with no data intent leaves status false, so super still
            // receives it.
            if (data == null) {

                Log.e("iabv3", "handleActivityResult: data is null!");

            } else {

                // A missing RESPONSE_CODE extra reads as 0, the same value the check below treats
                // as success.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3",
                        String.format(
                                "resultCode = %d, responseCode = %d",
                                resultCode,
                                responseCode
                        )
                );

                // Both checks must pass; any other combination sends the raw responseCode to
                // fabProcessor.a with no throwable.
                if (resultCode == Activity.RESULT_OK &&
                        responseCode == 0) {

                    String purchaseData =
                            data.getStringExtra("INAPP_PURCHASE_DATA");
                    String signature =
                            data.getStringExtra("INAPP_DATA_SIGNATURE");

                    try {
                        // A null or malformed purchase string, or one without productId, throws
                        // here and is handled by the outer catch with code 110.
                        JSONObject purchase           = new JSONObject(purchaseData);
                        String     productId          = purchase.getString("productId");
                        boolean    purchaseTokenValid = false;

                        // Any exception thrown by the check below leaves purchaseTokenValid false,
                        // which sends control to the rejection branch.
                        try {

                            // verifies the purchase signature
                            if (TextUtils.isEmpty(fabProcessor.d_4) || u.a(
                                    productId,
                                    fabProcessor.d_4,
                                    purchaseData,
                                    signature
                                    )
                            ) {
                                // Reached when d_4 is empty or u.a returns true; an empty d_4
                                // accepts the purchase without calling u.a at all.
                                purchaseTokenValid = true;
                            }

                        } catch (Exception ignored) {}

                        if (purchaseTokenValid) {

                            // Chooses the type. A last stored value starting with subs keeps subs;
                            // otherwise a purchase without an autoRenewing key becomes inapp, and
                            // one with it stays subs. The data and signature then go to f for subs
                            // or to e for inapp.
                            String type = "subs";
                            String lastType = fabProcessor.a(
                                    fabProcessor.b() + ".purchase.last.v2_6",
                                    (String) null
                            );

                            if (!TextUtils.isEmpty(lastType) && lastType.startsWith("subs")) {
                                // keeps the subscription type
                            } else if (!purchase.has("autoRenewing")){
                                type = "inapp";
                            }

                            ("subs".equals(type) ?
                                    fabProcessor.f : fabProcessor.e)
                                    .a(productId,purchaseData,signature);

                            // When g is set, its onProductPurchased receives a TransactionDetails
                            // built from the same data and signature that were just stored.
                            if (fabProcessor.g != null) {
                                fabProcessor.g.onProductPurchased(productId,
                                        new TransactionDetails(new PurchaseInfo(
                                                purchaseData,
                                                signature
                                        ))

                                );
                            }
                        } else {
                            Log.e("iabv3",
                                    "Public key signature doesn't match!"
                            );

                            // A failed check stores nothing and passes 102 to fabProcessor.a.
                            fabProcessor.a(102,
                                    null
                            );
                        }

                    } catch (Exception e) {
                        Log.e("iabv3",
                                "Error in handleActivityResult",
                                e);

                        fabProcessor.a(110,
                                e
                        );
                    }

                    // Runs after the accepted path, the rejected path or a caught exception and
                    // passes null to b, whereas the purchase click passes its generated payload to
                    // b before the buy request.
                    fabProcessor.b((String) null);

                } else{
                    fabProcessor.a(responseCode,
                            null
                    );
                }
                // Set after every path of a matching request that had data, including failures, so
                // super is not called for them.
                status = true;
            }

        }

        if(!status) {
            super.onActivityResult(requestCode, resultCode ,data);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the connection before super.onDestroy. b is nulled only when a connection
        // existed, and a failing unbindService is logged without stopping destruction.
        BillingProcessor fabProcessor = billingProcessor;
        // releases the billing service connection
        if (fabProcessor != null && fabProcessor.c()) {
            ServiceConnection connection = fabProcessor.i;
            if (connection != null) {
                try {
                    fabProcessor.a_4.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                fabProcessor.b = null;
            }
        }
        super.onDestroy();
    }

    // Called by the billing library when the product has been purchased
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Toast.makeText(this, "You will no longer see any ads", Toast.LENGTH_LONG).show();
        // Persists ad_free_check=true under the default shared preferences once the purchase is
        // reported.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("ad_free_check", true).apply();
    }

    // Called by the billing library when an error occurred
    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    // From Iab library
    @Override
    public void d() {

    }

    // From Iab library, shows the price on the button
    @Override
    public void f() {
        try {
            // Any exception, including a null details object, is swallowed and leaves the button
            // text as set in the layout.
            SkuDetails details = this.billingProcessor.a(this.productId);
            this.mButton.setText(details.p);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up remove_ads_button in it.
        setContentView(R.layout.activity_remove_ads);

        // View binding of the activity
        ButterKnife.bind(this);

        // Iab settings of the activity
        String licenseKey = this.getString(R.string.licenseKey);
        this.productId = this.getString(R.string.billProductID);
        // Created once per onCreate, after productId is read, with this activity passed as both
        // the context and the last argument.
        this.billingProcessor = new BillingProcessor(this, licenseKey, this);

        // click listener, starts the purchase flow
        CardView cardView = findViewById(R.id.card_remove_ads);

        // Each tap on the card starts a new purchase attempt, built from the fields set just
        // above.
        cardView.setOnClickListener(v -> {

            BillingProcessor fabProcessor = billingProcessor;

            final String productId      = this.productId;
            final String purchaseType   = "inapp";

            // When c() is false or productId is empty nothing happens and no error is reported;
            // purchaseType is a fixed non-empty string.
            if (fabProcessor.c() &&
                    !TextUtils.isEmpty(productId) &&
                    !TextUtils.isEmpty(purchaseType)) {
                try {
                    String key = purchaseType + ":" + productId;
                    // The payload joins type, product id and a random UUID, for example a product
                    // id ads gives inapp:ads: followed by the UUID, so each attempt gets a
                    // different payload.
                    String developerPayload = key + ":" + UUID.randomUUID().toString();
                    fabProcessor.b(developerPayload);
                    // The returned bundle is read for RESPONSE_CODE and, when that is 0, for
                    // BUY_INTENT; a null bundle ends the attempt silently.
                    Bundle responseBundle = fabProcessor.b.a(
                            3,
                            fabProcessor.c,
                            productId,
                            purchaseType,
                            developerPayload
                    );

                    if (null != responseBundle) {
                        int response = responseBundle.getInt("RESPONSE_CODE");
                        if (response == 0) {
                            PendingIntent pendingIntent = responseBundle.getParcelable("BUY_INTENT");

                            if (null != pendingIntent) {
                                // The request code 32459 is the one onActivityResult checks, so
                                // the purchase result comes back to that method.
                                startIntentSenderForResult(
                                        pendingIntent.getIntentSender(),
                                        32459,
                                        new Intent(),
                                        0,
                                        0,
                                        0
                                );
                            } else {
                                // A success code without a pending intent is reported as 103.
                                fabProcessor.a(103, null);
                            }
                        } else if (response == 7) {
                            // the item is already owned

                            BillingCache solvedCache = fabProcessor.e;

                            // Calls g() on e and looks for productId in its b map; when it is
                            // absent, it does the same on f, and when it is still absent it calls
                            // fabProcessor.d().
                            solvedCache.g();
                            if (!solvedCache.b.containsKey(productId)) {
                                solvedCache = fabProcessor.f;
                                solvedCache.g();
                                if (!solvedCache.b.containsKey(productId)) {
                                    fabProcessor.d();
                                }
                            }

                            // Looks the product up in e first. A lookup that fails
                            // fabProcessor.a(product) reports 104; otherwise, when g is set, a
                            // null result is retried in f before g is notified.
                            TransactionDetails product = fabProcessor.a(productId, fabProcessor.e);

                            if (!fabProcessor.a(product)) {
                                Log.i("iabv3", "Invalid or tampered merchant id!");
                                fabProcessor.a(104, null);
                            }

                            else if (fabProcessor.g != null){
                                if (null == product) {
                                    product = fabProcessor.a(productId, fabProcessor.f);
                                }
                                fabProcessor.g.onProductPurchased(productId, product);
                            }

                        } else {
                            // Any other response code is reported as 101, not passed through.
                            fabProcessor.a(101, null);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the buy request or from startIntentSenderForResult are
                    // logged and reported as 110 with the exception.
                    Log.e("iabv3", "Error in purchase", e);
                    fabProcessor.a(110, e);
                }
            }

        });
    }
}
