package e.d.b.b.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A native ad over its remote assets; only a test makes one of these.
 */
public class h60 extends NativeAd {
    public final RemoteNativeAd a;
    public final g60 c;

    public h60(RemoteNativeAd assets, g60 icon) {
        this.a = assets;
        this.c = icon;
    }

    @Override
    public String a() {
        try {
            return a.n();
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public Double b() {
        try {
            double rating = a.k();
            return rating == -1.0 ? null : rating;
        } catch (RemoteException e) {
            return null;
        }
    }
}
