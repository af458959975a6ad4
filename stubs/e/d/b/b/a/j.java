package e.d.b.b.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The error a failed load reports; NO_FILL is the answer to every load here.
 */
public class j extends a {
    public static final int NO_FILL = 3;

    public j(int code, String message) {
        super(code, message);
    }

    public static j noFill() {
        return new j(NO_FILL, "No fill.");
    }
}
