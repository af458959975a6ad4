package e.d.b.b.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The ad listener: every event does nothing unless a subclass overrides it.
 */
public abstract class c_2 {
    /** Clicked. */
    public void H() {
    }

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(j error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Loaded. */
    public void f() {
    }

    /** Opened. */
    public void g() {
    }
}
