package e.d.b.b.a.x;

import android.app.Activity;
import android.content.Context;

import e.d.b.b.a.e_2;
import e.d.b.b.a.i;
import e.d.b.b.a.j;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * An interstitial ad. A load answers "no fill"; only a test makes one of these. Showing it
 * reports it shown and then closed to its full-screen callback.
 */
public class a {
    private i callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.a(j.noFill());
    }

    public void b(i callback) {
        this.callback = callback;
    }

    /**
     * The activity goes unused and nothing is drawn on screen.
     */
    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
