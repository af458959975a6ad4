package e.d.b.b.a.x;

import e.d.b.b.a.j;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The load callback of an interstitial ad: a() failed, b() loaded.
 */
public abstract class b_2 {
    public void a(j error) {
    }

    public void b(Object ad) {
    }
}
