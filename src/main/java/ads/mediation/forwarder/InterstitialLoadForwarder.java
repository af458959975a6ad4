/*
 * Receives the outcome of an interstitial load. A failure goes to the listener's f with the error.
 * A success stores the ad on the adapter, attaches an InterstitialEventForwarder for later events,
 * and then reports k.
 */
package ads.mediation.forwarder;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.d.b.b.a.y.q;
import e.d.b.b.e.a.i40;

/**
 * Forwards the load result of an interstitial ad to the adapter's mediation listener.
 */
public final class InterstitialLoadForwarder extends e.d.b.b.a.x.b_2 {

    public final AbstractAdViewAdapter adapter;
    public final q listener;

    public InterstitialLoadForwarder(final AbstractAdViewAdapter adapter,q listener) {

        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a(
            final e.d.b.b.a.j error) {

        ((i40) listener).f(
                adapter,
                error);
    }

    @Override
    public final void b(
            final Object object)
    {
        e.d.b.b.a.x.a ad = (e.d.b.b.a.x.a) object;
        // Stored before the listener is told, so the adapter already holds the ad by the time k is
        // called.
        adapter.mInterstitialAd = ad;
        ad.b(new InterstitialEventForwarder(
                adapter, listener));
        ((i40) listener).k(adapter);
    }
}
