package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The older native ad view type.
 */
public interface zzg {
    void setNativeAd(e.d.b.b.a.s.d_2 ad);
}
