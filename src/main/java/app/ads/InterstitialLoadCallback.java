package app.ads;

import e.d.b.b.a.j;
import e.d.b.b.a.x.a;
import e.d.b.b.a.x.b_2;

import f.l.b.d_2;

/**
 * A failed load clears the shared slot and a successful one overwrites it, so only the latest
 * loaded ad is kept.
 */
public final class InterstitialLoadCallback extends b_2 {

    @Override
    public void a(j adError) {
        d_2.d(adError, "adError");
        InterstitialAdManager.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        a interstitialAd = (a) obj;
        d_2.d(interstitialAd, "interstitialAd");
        InterstitialAdManager.interstitialAd = interstitialAd;
    }
}
