/*
 * Stand-in for the ads SDK's ad size: an adaptive banner as wide as asked, in dp.
 */
package d.e.b.a.a;

import android.content.Context;

public class e_2 {

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static e_2 a(Context context, int width) {
        return new e_2(width, 50);
    }
}
