package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A native ad: a() its price, b() its star rating (null when it has none).
 */
public abstract class NativeAd {
    public abstract String a();

    public abstract Double b();
}
