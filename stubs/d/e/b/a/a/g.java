/*
 * Stand-in for the ads SDK's banner view. No network: a loaded banner is a plain box.
 */
package d.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class g extends FrameLayout {

    public String adUnitId;
    public e_2 adSize;
    public boolean loaded;
    public boolean paused;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    // load
    public void a(d_2 request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    // destroy
    public void a() {
        loaded = false;
        removeAllViews();
    }

    // pause
    public void b() {
        paused = true;
    }

    // resume
    public void c() {
        paused = false;
    }
}
