package e.d.b.b.e.a;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.d.b.b.a.j;
import e.d.b.b.a.y.k;
import e.d.b.b.a.y.q;
import e.d.b.b.a.y.t;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The mediation listener that adapters report their ad events to; each event does nothing
 * here unless a subclass overrides it, and a_4 is the remote side that some events reach.
 */
public class i40 implements k, q, t {
    public final Remote a_4;

    public i40(Remote remote) {
        this.a_4 = remote;
    }

    public interface Remote {
        void d();

        void Z2(String name, String info);
    }

    public void a(AbstractAdViewAdapter adapter) {
    }

    public void b(AbstractAdViewAdapter adapter) {
    }

    public void c(AbstractAdViewAdapter adapter) {
    }

    public void d(AbstractAdViewAdapter adapter, j error) {
    }

    public void f(AbstractAdViewAdapter adapter, j error) {
    }

    public void g(AbstractAdViewAdapter adapter, j error) {
    }

    public void h(AbstractAdViewAdapter adapter) {
    }

    public void j(AbstractAdViewAdapter adapter) {
    }

    public void k(AbstractAdViewAdapter adapter) {
    }

    public void m(AbstractAdViewAdapter adapter) {
    }

    public void n(AbstractAdViewAdapter adapter) {
    }

    public void o(AbstractAdViewAdapter adapter) {
    }
}
