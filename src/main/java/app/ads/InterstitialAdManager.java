/*
 * Static slot for the current interstitial, plus the outcome callback type.
 */
package app.ads;

import e.d.b.b.a.x.a;

public final class InterstitialAdManager {

    public static a interstitialAd;

    public interface ResultCallback {

        void onResult(boolean bool);
    }
}
