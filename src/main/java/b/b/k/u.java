package b.b.k;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stored flags of the app and the purchase signature check.
 */
public final class u {

    // True once the remove-ads purchase went through.
    public static boolean a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ad_free_check", false);
    }

    // Stores whether the rate card may still be shown; false keeps it closed.
    public static void setShowRateCard(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("rate_close", show).apply();
    }

    // Theme index: 0 light, 1 dark, 2 auto.
    public static int getThemeIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("dark_theme", 0);
    }

    /**
     * Verifies that the purchase data was signed with the private key matching the Base64 encoded
     * public key. Any missing part, a key that does not decode, or a bad signature gives false.
     */
    public static boolean a(String productId, String key, String data, String signature) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
