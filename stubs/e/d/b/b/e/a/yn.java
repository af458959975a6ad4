package e.d.b.b.e.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The ad click listener.
 */
public interface yn {
}
