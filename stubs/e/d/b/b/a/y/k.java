package e.d.b.b.a.y;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The mediation banner listener.
 */
public interface k {
}
