package e.d.b.b.c;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * Wraps an object, and unwraps it again.
 */
public final class b_2 implements a {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object L0(a wrapper) {
        return ((b_2) wrapper).value;
    }
}
