/*
 * Stand-in for the ads SDK's interstitial ad. No network: showing it does nothing visible.
 */
package d.e.b.a.a;

import android.content.Context;

public class j {

    public final Context context;
    public String adUnitId;
    public boolean loaded;
    public int shown;

    public j(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 request) {
        loaded = true;
    }

    // show
    public void a() {
        if (loaded) shown++;
    }
}
