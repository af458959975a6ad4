package e.d.b.b.c;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A wrapped object handed across the SDK's remote calls.
 */
public interface a {
}
