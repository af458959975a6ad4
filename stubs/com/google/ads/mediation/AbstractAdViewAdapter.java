package com.google.ads.mediation;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The mediation adapter, holding the interstitial ad it loaded.
 */
public abstract class AbstractAdViewAdapter {
    public e.d.b.b.a.x.a mInterstitialAd;
}
