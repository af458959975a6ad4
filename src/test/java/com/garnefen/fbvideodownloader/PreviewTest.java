/*
 * Builds VideoPreview straight from an intent carrying PATH_VIDEO and TYPE_VIDEO, after a home
 * screen has been started so the app is set up as on a phone. It then reads back what the preview
 * hands to its player view and what result the preview finishes with. The player view exposes
 * public source, startPosition and G.playWhenReady fields, which make its state readable.
 * InterstitialAdManager.interstitialAd is static, so start() clears it and each test decides
 * whether an ad is loaded. Values kept through AppUtils also persist, and one preview writes them
 * while another reads them.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.garnefen.fbvideodownloader.view.preview.VideoPreview;
import com.potyvideo.library.AndExoPlayerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.InterstitialAdManager;
import app.resources.ViewIds;
import app.utils.AppUtils;

/** The video preview: its source by type, the player's callbacks, and leaving through the ad gate. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void start() throws Exception {
        TestApp.startHome();
        InterstitialAdManager.interstitialAd = null;
    }

    @After
    public void end() {
        TestApp.end();
    }

    private static ActivityController<VideoPreview> preview(String path, int type) {
        Intent intent = new Intent(TestApp.app(), VideoPreview.class).putExtra("TYPE_VIDEO", type);
        // Leaves PATH_VIDEO out entirely when path is null, so the preview sees a missing extra
        // rather than a null one.
        return Robolectric.buildActivity(VideoPreview.class, path == null ? intent : intent.putExtra("PATH_VIDEO", path));
    }

    private static AndExoPlayerView player(Activity activity) {
        return activity.findViewById(ViewIds.video_view);
    }

    @Test
    public void aFinishedVideoPlaysAndBackReturnsWithTheRateResult() {
        VideoPreview preview = preview("/sdcard/clip.mp4", 0).setup().get();
        assertEquals("/sdcard/clip.mp4", player(preview).source);
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        assertEquals(888, shadowOf(preview).getResultCode());
        // No ad was loaded: one is asked for the next time, and the stand-in serves none.
        assertNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void aFoundVideoPlaysFromItsUrlAndBackReturnsPlainly() {
        VideoPreview preview = preview("http://127.0.0.1:9/sd.mp4", 1).setup().get();
        assertEquals("http://127.0.0.1:9/sd.mp4", player(preview).source);
        // Unlike back on a type 0 preview, which gives 888, c() on a type 1 preview finishes with
        // RESULT_CANCELED.
        preview.c();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
    }

    @Test
    public void withoutAPathOrWithTypeMinusOneThePreviewCloses() {
        // Each of these cases finishes the preview during setup(), before any back press.
        assertTrue(preview(null, 0).setup().get().isFinishing());
        assertTrue(preview(null, 1).setup().get().isFinishing());
        assertTrue(preview("/sdcard/clip.mp4", -1).setup().get().isFinishing());
    }

    @Test
    public void theFullScreenToggleKeepsThePlaceAndARestoreResumesThere() {
        ActivityController<VideoPreview> controller = preview("/sdcard/clip.mp4", 0).setup();
        VideoPreview preview = controller.get();
        // g(4200) stores the position under DURATION_VIDEO and requests orientation 6; a second
        // call with the same position switches it to 7.
        preview.g(4200L);
        assertEquals(4200L, AppUtils.getLong("DURATION_VIDEO"));
        assertEquals(6, preview.getRequestedOrientation());
        preview.g(4200L);
        assertEquals(7, preview.getRequestedOrientation());
        // Pausing the activity sets the player's playWhenReady to false.
        controller.pause();
        assertFalse(player(preview).G.playWhenReady);

        // A second preview created with a saved-state Bundle does not set its source at once.
        // After 100 ms it sets the same path, starts at the 4200 stored by the first preview, and
        // plays.
        VideoPreview restored = preview("/sdcard/clip.mp4", 0).setup(new Bundle()).get();
        assertNull(player(restored).source);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("/sdcard/clip.mp4", player(restored).source);
        assertEquals(4200L, player(restored).startPosition);
        assertTrue(player(restored).G.playWhenReady);
        // Destroying the first preview resets DURATION_VIDEO to 0.
        controller.destroy();
        assertEquals(0L, AppUtils.getLong("DURATION_VIDEO"));
    }

    @Test
    public void theAdGateShowsALoadedAdAtMostEveryThreeMinutes() {
        // The e.d.b.b.a.x.a instance made here is set as the loaded ad.
        e.d.b.b.a.x.a ad = new e.d.b.b.a.x.a();
        InterstitialAdManager.interstitialAd = ad;
        VideoPreview first = preview("/sdcard/clip.mp4", 0).setup().get();
        first.onBackPressed();
        // The ad was shown and closed: no rate result, and the wait starts again.
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).getResultCode());
        // TIME_SHOW_AD_SWITCH now holds the time of the shown ad, so it lies within the last
        // minute.
        assertTrue(System.currentTimeMillis() - AppUtils.getLong("TIME_SHOW_AD_SWITCH") < 60_000L);

        InterstitialAdManager.interstitialAd = ad;
        // Right after the first exit, with an ad loaded again, the gate refuses it: back gives 888
        // and the same ad stays in the static field.
        VideoPreview second = preview("/sdcard/clip.mp4", 0).setup().get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(888, shadowOf(second).getResultCode());
        assertSame(ad, InterstitialAdManager.interstitialAd);
    }
}
