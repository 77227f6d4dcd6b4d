/*
 * Stand-in for the ads SDK's initialisation entry point. No network: it reports ready at once.
 */
package d.e.b.a.e.a;

import android.content.Context;

public class ve2 {

    public interface InitializationListener {
        void onInitializationComplete(Object initializationStatus);
    }

    public static final ve2 instance = new ve2();
    public boolean initialized;

    public static ve2 b() {
        return instance;
    }

    public void a(Context context, String appId, InitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete(null);
    }
}
