/*
 * Shows or hides the history screen's native ad slot when an ad load finishes. On success the slot
 * is made visible and given the ad, and on failure it is hidden.
 */
package app.history.ui;

import com.garnefen.fbvideodownloader.utils.ad.NativeAdMedium;
import com.google.android.gms.ads.nativead.NativeAd;

import app.resources.ViewIds;
import app.ads.AdLoader;
import app.utils.AppUtils;

public final class NativeAdListener implements AdLoader.AdLoadCallback {

        public final HistoryFragment fragment;

        public NativeAdListener(HistoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAdLoaded(NativeAd ad) {
            // The fragment may have no view when the load returns, so each lookup checks getView
            // and skips the update if it is null.
            final NativeAdMedium nativeAdView = fragment.getView() == null ? null :
                    (NativeAdMedium) fragment.getView().findViewById(ViewIds.native_history);
            if (nativeAdView != null) AppUtils.setVisible(nativeAdView, true);
            final NativeAdMedium view = fragment.getView() == null ? null :
                    (NativeAdMedium) fragment.getView().findViewById(ViewIds.native_history);
            if (view != null) view.setNativeAd(ad);
        }

        @Override
        public void onAdFailed() {
            final NativeAdMedium view = fragment.getView() == null ? null :
                    (NativeAdMedium) fragment.getView().findViewById(ViewIds.native_history);
            if (view != null) AppUtils.setVisible(view, false);
        }
    }
