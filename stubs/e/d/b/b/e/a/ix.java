package e.d.b.b.e.a;

import java.util.List;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A unified native ad over its remote assets, with its video controller; only a test makes one.
 */
public class ix extends e.d.b.b.a.s.d_2 {
    public final RemoteNativeAd a;
    public final List<?> b;
    public final g60 c;
    public final VideoController d = new VideoController();

    public ix(RemoteNativeAd assets, List<?> images, g60 icon) {
        this.a = assets;
        this.b = images;
        this.c = icon;
    }

    public static final class VideoController {
        public Object video;

        public void b(Object video) {
            this.video = video;
        }
    }
}
