package app.ads;

import android.content.Context;

import com.garnefen.fbvideodownloader.R;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    public static AdLoader INSTANCE;

    public e.d.b.b.a.d_2 adManager;
    public e.d.b.b.a.z.a rewardedAd;

    /**
     * onAdFailed carries no error detail, so callers only learn that loading failed.
     */
    public interface AdLoadCallback {

        void onAdLoaded(NativeAd ad);

        void onAdFailed();
    }

    /**
     * Loads a native ad for the callback; a loaded ad reaches onAdLoaded, a failed load
     * onAdFailed.
     */
    public void loadNativeAd(Context context, AdLoadCallback callback) {
        AdLoaderListener listener = new AdLoaderListener(this, callback);
        adManager = new e.d.b.b.a.d_2(context, context.getString(R.string.admob_ads_native), new AdLoadListenerWrapper(this, callback), listener);
        listener.b();
    }
}
