package e.d.b.b.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * An ad request, made from its builder.
 */
public class e_2 {
    /**
     * The builder is not read, so nothing set on it reaches the request.
     */
    public e_2(a builder) {
    }

    public static class a {
    }
}
