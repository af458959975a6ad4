/*
 * Relays banner callbacks, including app events, to a mediation listener k by casting it to i40.
 * H, c, f and g each map to one i40 call, passing the adapter, and c also passes the error. a and
 * b skip those methods and call the listener's a_4 directly after a main-thread check, logging a
 * RemoteException instead of letting it escape.
 */
package ads.mediation.forwarder;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.d.b.b.a.w.b.e1;
import e.d.b.b.e.a.i40;
import e.d.b.b.e.a.yn;

import java.util.Objects;

import app.utils.AppUtils;

/**
 * Forwards ad events of the adapter to its mediation listener.
 */
public final class BannerEventForwarder extends e.d.b.b.a.c_2 implements e.d.b.b.a.r.b_2,
        yn {

    public final AbstractAdViewAdapter adapter;
    /**
     * Must be an i40 at run time: every override casts it before use.
     */
    public final e.d.b.b.a.y.k listener;

    public BannerEventForwarder(
            final AbstractAdViewAdapter adapter,
            final e.d.b.b.a.y.k listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void H() {
        e.d.b.b.a.y.k listener = this.listener;
        AbstractAdViewAdapter adapter = this.adapter;
        ((i40) listener).a(adapter);
    }

    /**
     * Forwards the app event's name and info unchanged to a_4.Z2, following the same check, log
     * and catch steps as b.
     */
    @Override
    public final void a(
            final String name,
            final String info)
    {
        i40 adapter = (i40) listener;
        Objects.requireNonNull(adapter);
        AppUtils.checkMainThread("#008 Must be called on the main UI thread.");
        e1.v3("Adapter called onAppEvent.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adapter.a_4.Z2(name, info);
        } catch (RemoteException e) {
            // The app event is dropped after logging, with no retry and no rethrow.
            e1.z4("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void b() {
        i40 adapter = (i40) listener;
        Objects.requireNonNull(adapter);
        AppUtils.checkMainThread("#008 Must be called on the main UI thread.");
        e1.v3("Adapter called onAdClosed.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Same closed-event path as BannerAdEventForwarder.b, reaching a_4.d.
            adapter.a_4.d();
        } catch (RemoteException e) {
            e1.z4("#007 Could not call remote method.", e);
        }
    }

    /**
     * Load failures go to i40.d here, not to g as in the ad-event forwarder.
     */
    @Override
    public final void c(
            final e.d.b.b.a.j error) {
        ((i40) listener).d(adapter, error);
    }

    @Override
    public final void f() {
        ((i40) listener).j(adapter);
    }

    @Override
    public final void g() {
        ((i40) listener).m(adapter);
    }
}
