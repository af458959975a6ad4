/*
 * Keeps InterstitialAdManager.interstitialAd in step with each load: b(Object) casts and stores
 * the loaded ad, and a(j) resets the slot to null.
 */
package app.ads;

import e.d.b.b.a.j;
import e.d.b.b.a.x.a;
import e.d.b.b.a.x.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends b_2 {

    @Override
    public void a(j adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        InterstitialAdManager.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        a interstitialAd = (a) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialAdManager.interstitialAd = interstitialAd;
    }
}
