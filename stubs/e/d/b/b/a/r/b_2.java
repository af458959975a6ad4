package e.d.b.b.a.r;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The app event listener.
 */
public interface b_2 {
    void a(String name, String info);
}
