package e.d.b.b.a.z;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A rewarded ad, and the listener that a loaded native ad would be handed to.
 */
public class a {
    public interface c_2 {
    }
}
