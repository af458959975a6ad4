/*
 * Plays a video whose path and type arrive as intent extras in an AndExoPlayerView, and registers
 * itself as that view's callback. Callback c, the back key and showAdThenFinish all end in finish,
 * going through the stored interstitial in InterstitialAdManager only when at least 180000 ms have
 * passed since TIME_SHOW_AD_SWITCH. Callback g stores the given duration and toggles the requested
 * orientation; onDestroy resets that stored duration to 0.
 */
package com.garnefen.fbvideodownloader.view.preview;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnefen.fbvideodownloader.R;
import com.potyvideo.library.AndExoPlayerView;

import app.resources.ViewIds;
import app.ads.InterstitialAdListener;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.preview.PlaybackStarter;
import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Class VideoPreview.
 */
public final class VideoPreview extends AppCompatActivity implements AndExoPlayerView.a {

    /**
     * Type whose exits set result code 888 when no ad was received or the ad step was skipped.
     */
    public static final int DEFAULT_TYPE = 0;

    public String videoPath;

    public int videoType;

    @Override
    public void c() {
        this.showAdThenFinish();
    }

    @Override
    public void g(long duration) {
        AppUtils.putLong("DURATION_VIDEO", duration);
        // Each call flips between sensor landscape and sensor portrait from Android 8.1 on, and
        // between landscape and portrait before it; any other value turns to the landscape one.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else orientation = (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        this.setRequestedOrientation(orientation);
    }

    @Override
    public void onBackPressed() {
        showAdThenFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preview);
        // Falls back to the current field value, so a missing TYPE_VIDEO extra gives 0.
        this.videoType = this.getIntent().getIntExtra("TYPE_VIDEO", this.videoType);
        this.videoPath = this.getIntent().getStringExtra("PATH_VIDEO");
        // Source and callback are set only on a fresh start; on a recreation, such as one
        // following a change of requested orientation, PlaybackStarter is posted to run after 100
        // ms.
        if (savedInstanceState == null) {
            AndExoPlayerView videoView = findViewById(ViewIds.video_view);
            if (videoView != null) {
                videoView.setCallback(this);
            }
            // Types 0 and 1 load videoPath or finish if it is null; -1 finishes at once; any other
            // type leaves the player without a source.
            switch (this.videoType) {
                case 0:
                    if (this.videoPath != null) {
                        AndExoPlayerView andExoPlayerView = findViewById(ViewIds.video_view);
                        String str = this.videoPath;
                        Intrinsics.checkNotNull(str);
                        andExoPlayerView.setSource(str);
                        return;
                    }
                    finish();
                    return;
                case 1:
                    if (this.videoPath != null) {
                        AndExoPlayerView andExoPlayerView = (AndExoPlayerView) findViewById(ViewIds.video_view);
                        String str = this.videoPath;
                        Intrinsics.checkNotNull(str);
                        andExoPlayerView.setSource(str);
                        return;
                    }
                    finish();
                    return;
                case -1:
                    finish();
                    return;
                default:
                    return;
            }
        }
        AndExoPlayerView andExoPlayerView = findViewById(ViewIds.video_view);
        andExoPlayerView.postDelayed(new PlaybackStarter(this), 100);
    }

    @Override
    public void onDestroy() {
        AndExoPlayerView andExoPlayerView = findViewById(ViewIds.video_view);
        if (andExoPlayerView != null) {
            andExoPlayerView.G.c0(false);
            andExoPlayerView.G.q();
        }
        // Clears the duration that g stored, so a later read does not see this video's value.
        AppUtils.putLong("DURATION_VIDEO", 0L);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AndExoPlayerView andExoPlayerView = findViewById(ViewIds.video_view);
        andExoPlayerView.G.h(false);
        andExoPlayerView.G.q();
    }

    public final void showAdThenFinish() {
        // Example: if TIME_SHOW_AD_SWITCH was recorded 120000 ms ago, 120000 < 180000, so the ad
        // branch is skipped and the activity finishes at once, with result 888 for the default
        // type.
        if (System.currentTimeMillis() - AppUtils.getLong("TIME_SHOW_AD_SWITCH") >= 180000L) {
            InterstitialAdManager.ResultCallback closeCallback = new InterstitialAdManager.ResultCallback() {
                @Override
                public void onResult(boolean isAdReceived) {
                    // The timestamp advances only when an ad was received, so after a failed
                    // attempt the next exit is again past the three-minute gate.
                    if (isAdReceived) {
                        AppUtils.putLong("TIME_SHOW_AD_SWITCH", System.currentTimeMillis());
                    }
                    if (VideoPreview.this.videoType == DEFAULT_TYPE) {
                        if (!isAdReceived)
                            VideoPreview.this.setResult(888);
                        VideoPreview.this.finish();
                    } else {
                        VideoPreview.this.finish();
                    }
                }
            };
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(closeCallback, "adCloseListener");
            if (InterstitialAdManager.interstitialAd != null) {
                final e.d.b.b.a.x.a adInstance = InterstitialAdManager.interstitialAd;
                assert adInstance != null;
                adInstance.b(new InterstitialAdListener(closeCallback, this));
                e.d.b.b.a.x.a adInstance_ = InterstitialAdManager.interstitialAd;
                if (adInstance_ != null) {
                    adInstance_.d(this);
                } else {
                    closeCallback.onResult(false);
                }
            } else {
                Intrinsics.checkNotNullParameter(this, "context");
                e.d.b.b.a.e_2.a builder = new e.d.b.b.a.e_2.a();
                e.d.b.b.a.e_2 adRequest = new e.d.b.b.a.e_2(builder);
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                // With no stored interstitial the field is cleared, a request from a fresh builder
                // is passed with the admob_ads_full string and an InterstitialLoadCallback to the
                // static a, and closeCallback is called with false right away, so the activity
                // finishes without waiting.
                InterstitialAdManager.interstitialAd = null;
                e.d.b.b.a.x.a.a(this, getString(R.string.admob_ads_full),
                        adRequest, new InterstitialLoadCallback());
                closeCallback.onResult(false);
            }
        } else if (this.videoType == DEFAULT_TYPE) {
            this.setResult(888);
            this.finish();
        } else this.finish();
    }
}
