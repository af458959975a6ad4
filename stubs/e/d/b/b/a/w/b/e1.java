package e.d.b.b.a.w.b;

import android.util.Log;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * Its logging.
 */
public final class e1 {
    private static final String TAG = "Ads";

    public static void Z3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void v3(String message) {
        Log.i(TAG, message);
    }

    public static void z4(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
