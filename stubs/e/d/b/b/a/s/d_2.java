package e.d.b.b.a.s;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A unified native ad, with its load listener.
 */
public abstract class d_2 {
    public interface a {
    }
}
