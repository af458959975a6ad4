package e.d.b.b.e.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A native ad image.
 */
public class g60 {
    public final Drawable b;

    public g60(Drawable drawable) {
        this.b = drawable;
    }
}
