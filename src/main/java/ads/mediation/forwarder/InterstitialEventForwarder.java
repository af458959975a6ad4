/*
 * Relays two callbacks of a loaded interstitial to the mediation listener: a becomes i40.c and c
 * becomes i40.n, each with the adapter. InterstitialLoadForwarder attaches one of these when a
 * load succeeds.
 */
package ads.mediation.forwarder;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.d.b.b.a.y.q;
import e.d.b.b.e.a.i40;

/**
 * Forwards events of a loaded interstitial ad to the adapter's mediation listener.
 */
public final class InterstitialEventForwarder extends e.d.b.b.a.i
{
    public final AbstractAdViewAdapter adapter;
    public final q listener;

    public InterstitialEventForwarder(
            final AbstractAdViewAdapter adapter,
            final q listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a() {
        ((i40) listener).c(adapter);
    }

    @Override
    public final void c() {
        ((i40) listener).n(adapter);
    }
}
