package app.ads;

public final class AdLoader {

    public static AdLoader INSTANCE;

    public e.d.b.b.a.d_2 adManager;
    public e.d.b.b.a.z.a rewardedAd;

    /**
     * onAdFailed carries no error detail, so callers only learn that loading failed.
     */
    public interface AdLoadCallback {

        void onAdLoaded(e.d.b.b.a.z.a rewardedAd);

        void onAdFailed();
    }
}
