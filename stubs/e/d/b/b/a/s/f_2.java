package e.d.b.b.a.s;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The native ad view holders, by their view.
 */
public class f_2 {
    public static final Map<View, f_2> a = new WeakHashMap<>();
    public d_2 nativeAd;

    public void setNativeAd(d_2 ad) {
        nativeAd = ad;
    }
}
