package e.d.b.b.a.s;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A custom template ad, with its load and click listeners.
 */
public class c_2 {
    public interface a {
    }

    public interface b_2 {
    }
}
