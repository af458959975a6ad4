package e.d.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The builder of an ad request, with its test devices.
 */
public class pr {
    public final Set<String> d = new HashSet<>();
}
