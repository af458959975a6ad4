/*
 * Wraps an f_2 size object so that equality, hashing and the string form of an ad size all come
 * from that one delegate. Six preset sizes are built once in the static initializer through the
 * int constructor, which passes width and height into a new f_2.
 */
package ads.core;

import androidx.annotation.RecentlyNonNull;

import e.d.b.b.a.f_2;

@Deprecated
public final class AdSize {

    @RecentlyNonNull
    public static final AdSize FLUID;
    @RecentlyNonNull
    public static final AdSize BANNER;
    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE;
    @RecentlyNonNull
    public static final AdSize FULL_BANNER;
    @RecentlyNonNull
    public static final AdSize LEADERBOARD;
    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER;

    /**
     * Sole state of an AdSize: two sizes are equal exactly when their delegates are equal, and
     * hashCode uses the same delegate so it stays consistent with equals.
     */
    public final f_2 delegate;

    static {
        FLUID = new AdSize(-1, -2, "mb");
        BANNER = new AdSize(320, 50, "mb");
        MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
        FULL_BANNER = new AdSize(468, 60, "as");
        LEADERBOARD = new AdSize(728, 90, "as");
        WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    }

    public AdSize(int width, int height, String commaDelimitedAdSizes) {
        this(new f_2(width, height));
    }

    public AdSize(@RecentlyNonNull f_2 adSize) {
        delegate = adSize;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object otherObj) {
        if (!(otherObj instanceof AdSize))
            return false;
        return delegate.equals(((AdSize) otherObj).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        // The string form is the delegate's m field, not anything built here.
        return delegate.m;
    }
}
