package e.d.b.b.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * An ad size: width and height, and its text.
 */
public class f_2 {
    public final int width;
    public final int height;
    public final String m;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.m = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).width == width && ((f_2) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
