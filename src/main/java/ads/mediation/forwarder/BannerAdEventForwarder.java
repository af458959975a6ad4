/*
 * Relays ad callbacks to a mediation listener t by casting it to i40 and calling one i40 method
 * per event, passing the adapter where the event needs a source. H, c, d and g each make a single
 * listener call, and c also passes the error along. b instead goes to the listener's a_4 directly,
 * after a main-thread check, and logs any RemoteException instead of throwing it. f does nothing.
 */
package ads.mediation.forwarder;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.d.b.b.a.w.b.e1;
import e.d.b.b.a.y.t;
import e.d.b.b.e.a.i40;

import java.util.Objects;

import app.utils.AppUtils;

/**
 * Forwards ad events of the adapter to its mediation listener.
 */
public final class BannerAdEventForwarder extends e.d.b.b.a.c_2 implements e.d.b.b.a.s.d_2.a, e.d.b.b.a.s.c_2.b_2, e.d.b.b.a.s.c_2.a {


    /**
     * Passed with the event in H, c, d and g so the listener can tell which adapter raised it.
     */
    public final AbstractAdViewAdapter adapter;
    public final t listener;

    public BannerAdEventForwarder(
            final AbstractAdViewAdapter adapter,
            final t listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void H() {
        t listener = this.listener;
        AbstractAdViewAdapter adapter = this.adapter;
        ((i40) listener).b(adapter);
    }


    /**
     * Notifies the listener that the ad has been closed.
     */
    @Override
    public final void b() {
        // The cast requires the listener given to the constructor to be an i40; any other t fails
        // here with ClassCastException.
        i40 adapter = (i40) listener;
        Objects.requireNonNull(adapter);
        AppUtils.checkMainThread("#008 Must be called on the main UI thread.");
        e1.v3("Adapter called onAdClosed.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adapter.a_4.d();
        } catch (RemoteException e) {
            // A failed remote call is logged with its exception and swallowed, so closing never
            // reports an error to the caller.
            e1.z4("#007 Could not call remote method.", e);
        }
    }


    @Override
    public final void c(
            final e.d.b.b.a.j error) {
        ((i40) listener).g(
                adapter,
                error);
    }

    @Override
    public final void d() {
        ((i40) listener).h(adapter);
    }

    /**
     * Accepted but not forwarded.
     */
    @Override
    public final void f() {
    }


    @Override
    public final void g() {
        ((i40) listener).o(adapter);
    }

}
