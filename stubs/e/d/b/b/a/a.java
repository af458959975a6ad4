package e.d.b.b.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * An ad error: a code and a message.
 */
public class a {
    public final int code;
    public final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
