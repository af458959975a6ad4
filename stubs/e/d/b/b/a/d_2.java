package e.d.b.b.a;

import android.content.Context;

import e.d.b.b.e.a.qr;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The native ad loader: a load answers "no fill" to its ad listener.
 */
public class d_2 {
    public final Requests a_4 = new Requests();
    public final Context b;
    public final Loader c;

    /**
     * The ad unit id and the native-ad listener are dropped; only the ad listener is kept.
     */
    public d_2(Context context, String adUnitId, e.d.b.b.a.z.a.c_2 onNativeAdLoaded, c_2 adListener) {
        this.b = context;
        this.c = new Loader(adListener);
    }

    public static final class Requests {
        public qr a(Context context, qr request) {
            return request;
        }
    }

    public static final class Loader {
        private final c_2 adListener;

        Loader(c_2 adListener) {
            this.adListener = adListener;
        }

        public void d0(qr request) {
            adListener.c(j.noFill());
        }
    }
}
