/*
 * Drives the first home page's fragment end to end against a local HTTP server. A link is put on
 * the clipboard, pasted and fetched, and the test reads three things: the result popup, the
 * activity or service intent each popup action starts, and the browser page that a fetch with no
 * sources falls back to. Pages and video files come from the pages map, which the server reads on
 * each request, so entries put after the server starts still apply. Each test gets a fresh home
 * screen in start() and closes it in stop(). fetch() is the shared path from clipboard to popup,
 * while fetched() calls the page parser without the UI.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garnefen.fbvideodownloader.download.service.DownloadService;
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.garnefen.fbvideodownloader.view.preview.VideoPreview;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bus.FacebookModel;
import app.download.model.DownloadItem;
import app.history.ui.FacebookFragment;
import app.resources.ViewIds;
import app.ui.FileSizeKt;
import app.utils.AppUtils;
import app.viewmodel.BrowserViewModel;
import app.viewmodel.FetchLinkCoroutine;

/** The link page: paste, fetch the pasted link's sources, the popup's actions and the menu. */
@RunWith(RobolectricTestRunner.class)
public class LinkPageTest {

    /**
     * Maps a request path to its response body; the .mp4 bodies are all zero bytes, because only
     * their lengths matter to the size checks.
     */
    private final Map<String, byte[]> pages = new HashMap<>();
    private HttpServer server;
    private HomeActivity home;
    private FacebookFragment fragment;

    @Before
    public void start() throws Exception {
        server = TestApp.serve(pages);
        pages.put("/sd.mp4", new byte[3000]);
        pages.put("/hd.mp4", new byte[1_500_000]);
        // The /both page holds both sources inside a script, /sd and /hd each give one source with
        // the other null, and /login and /none carry no source; thePageIsParsedForItsFirstSources
        // checks what the parser makes of each.
        pages.put("/both", ("<script>x={sd_src:\"" + TestApp.url(server, "/sd.mp4") + "\",hd_src:\""
                + TestApp.url(server, "/hd.mp4") + "\"}</script>").getBytes());
        pages.put("/sd", ("{sd_src:\"" + TestApp.url(server, "/sd.mp4") + "\",hd_src:null}").getBytes());
        pages.put("/hd", ("{sd_src:null,hd_src:\"" + TestApp.url(server, "/hd.mp4") + "\"}").getBytes());
        pages.put("/login", "<p>You must log in to continue.</p>".getBytes());
        pages.put("/none", "<p>no video here</p>".getBytes());
        home = TestApp.startHome().get();
        // f0 is the tag ViewPager2's FragmentStateAdapter gives the fragment of item 0, the tab
        // that StartTest finds named Link.
        fragment = (FacebookFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @After
    public void stop() {
        TestApp.end();
        // A delay of 0 stops the server at once without waiting for open exchanges; it runs after
        // end() has closed the screens.
        server.stop(0);
    }

    private void copy(String text) {
        home.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /**
     * Pastes the served URL into the link field and taps download. The loading dialog must be
     * showing right after the tap, and the method waits, within idleUntil's 20 seconds, for it to
     * close before returning the latest dialog shown.
     */
    private Dialog fetch(String path) throws Exception {
        copy(TestApp.url(server, path));
        home.findViewById(ViewIds.btn_paste).performClick();
        home.findViewById(ViewIds.btn_download).performClick();
        Dialog loading = fragment.loadingDialog;
        assertTrue(loading.isShowing());
        TestApp.idleUntil(() -> !loading.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPastedLinkShowsItsSourcesAndEachActionWorks() throws Exception {
        // The popup shows while the server still holds the SD size: sizes are fetched off the main thread.
        CountDownLatch sizes = new CountDownLatch(1);
        // HttpServer hands a request to the context with the longest matching path, so this
        // handler takes /sd.mp4 over the catch-all / context; it sends the same 3000 bytes once
        // the latch opens or five seconds pass.
        server.createContext("/sd.mp4", exchange -> {
            try {
                sizes.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, 3000);
            exchange.getResponseBody().write(new byte[3000]);
            exchange.close();
        });
        Dialog popup = fetch("/both");
        // The latest dialog must be a new one and not the loading dialog, or the size fields below
        // would be looked up in the wrong view.
        assertNotSame(fragment.loadingDialog, popup);
        TextView sdSize = popup.findViewById(ViewIds.tv_sd_length);
        TextView hdSize = popup.findViewById(ViewIds.tv_hd_length);
        assertEquals("", sdSize.getText().toString());
        sizes.countDown();
        // Waits until both size requests have returned and filled their labels.
        TestApp.idleUntil(() -> sdSize.length() > 0 && hdSize.length() > 0);
        assertEquals(FileSizeKt.formatSizeFloat(3000), sdSize.getText().toString());
        // 1,500,000 bytes divided by 1024 twice is 1.4305, shown with two decimals as 1.43 MB; the
        // SD label is compared with formatSizeFloat's own output instead of a literal.
        assertEquals("1.43 MB", hdSize.getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(ViewIds.cl_hd_found).getVisibility());
        assertEquals(View.GONE, popup.findViewById(ViewIds.cl_hd_not_found).getVisibility());

        popup.findViewById(ViewIds.cl_watch).performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPreview.class.getName(), watch.getComponent().getClassName());
        // With both sources present, Watch plays the SD URL with TYPE_VIDEO 1, the type
        // PreviewTest uses for a video played from a URL.
        assertEquals(TestApp.url(server, "/sd.mp4"), watch.getStringExtra("PATH_VIDEO"));
        assertEquals(1, watch.getIntExtra("TYPE_VIDEO", -1));

        // A tap within 800 ms of the accepted one is dropped, though the popup closes.
        popup.findViewById(ViewIds.cl_sd).performClick();
        assertFalse(popup.isShowing());
        assertNull(shadowOf(home).getNextStartedService());

        // Advances the paused main looper's clock by 800 ms, which ends the window opened by the
        // Watch tap, so the next tap is accepted even though the popup has already closed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        popup.findViewById(ViewIds.cl_hd_found).performClick();
        Intent download = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The service receives the whole DownloadItem as one Serializable extra.
        DownloadItem item = (DownloadItem) download.getSerializableExtra(DownloadService.EXTRA_ITEM);
        assertEquals(TestApp.url(server, "/hd.mp4"), item.url);
        // The item is queued with status 107 and a target path in the download folder, named after
        // item.name with the .mp4 extension.
        assertEquals(107, item.status);
        assertEquals(AppUtils.getDownloadFolder() + "/" + item.name + ".mp4", item.dir);
        assertEquals(home.getString(R.string.start_downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAnSdSourceShowsHdAsNotFound() throws Exception {
        // /sd sets only sd_src, so the HD part shows its not-found row and neither the found row
        // nor the still-looking row.
        Dialog popup = fetch("/sd");
        assertEquals(View.GONE, popup.findViewById(ViewIds.cl_hd_found).getVisibility());
        assertEquals(View.GONE, popup.findViewById(ViewIds.cl_hd_looking).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(ViewIds.cl_hd_not_found).getVisibility());
        // No earlier tap happened in this test, so the SD tap is taken at once and starts the
        // download of the SD URL.
        popup.findViewById(ViewIds.cl_sd).performClick();
        DownloadItem item = (DownloadItem) shadowOf(home).getNextStartedService().getSerializableExtra(DownloadService.EXTRA_ITEM);
        assertEquals(TestApp.url(server, "/sd.mp4"), item.url);
    }

    @Test
    public void onlyAnHdSourceIsWatchedInHd() throws Exception {
        // With only hd_src set, Watch falls back to the HD URL.
        fetch("/hd").findViewById(ViewIds.cl_watch).performClick();
        assertEquals(TestApp.url(server, "/hd.mp4"), shadowOf(home).getNextStartedActivity().getStringExtra("PATH_VIDEO"));
    }

    @Test
    public void aRebuiltPageShowsOnePopupPerResult() {
        // Detaching and attaching recreates the fragment's view, so its observers are set up
        // again; one posted result must still open exactly one dialog, not one for every view the
        // fragment has had.
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Sets the result directly, with no fetch, so no loading dialog is shown and the count
        // holds only popups.
        fragment.viewModel.getValue().getResultLiveData().setValue(new FacebookModel(TestApp.url(server, "/sd.mp4"), null, 3));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aLinkWithoutSourcesGoesToTheBrowserPage() throws Exception {
        fetch("/none");
        ViewPager2 pager = home.findViewById(ViewIds.view_pager);
        // The fetch found no source, so the pager moves to page 1, shows the browser layout and
        // loads the same URL in its WebView.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.ll_browser).getVisibility());
        assertEquals(TestApp.url(server, "/none"), shadowOf((WebView) home.findViewById(ViewIds.web_view)).getLastLoadedUrl());
    }

    @Test
    public void pasteTakesOnlyText() {
        // An empty plain-text clip still replaces the field's text, so the paste leaves the field
        // empty instead of keeping old.
        home.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", ""));
        TextView link = home.findViewById(ViewIds.edt_link);
        link.setText("old");
        home.findViewById(ViewIds.btn_paste).performClick();
        assertEquals("", link.getText().toString());
    }

    @Test
    public void thePageIsParsedForItsFirstSources() throws Exception {
        // The third FacebookModel field is 3 when a source was found, 1 for the page asking the
        // user to log in, and 2 when the fetch fails; the failures here are a 404 for an unserved
        // path and a URL that cannot be fetched.
        assertEquals(new FacebookModel(TestApp.url(server, "/sd.mp4"), TestApp.url(server, "/hd.mp4"), 3), fetched("/both"));
        assertEquals(new FacebookModel(TestApp.url(server, "/sd.mp4"), null, 3), fetched("/sd"));
        assertEquals(new FacebookModel(null, null, 1), fetched("/login"));
        assertEquals(new FacebookModel(null, null, 2), fetched("/missing"));
        assertEquals(new FacebookModel(null, null, 2), fetched(":bad"));
    }

    private FacebookModel fetched(String path) throws Exception {
        BrowserViewModel viewModel = new BrowserViewModel();
        // A path starting with a colon is passed as it is, so the fetch gets a malformed URL
        // instead of one on the server.
        String url = path.startsWith(":") ? path : TestApp.url(server, path);
        // Blocks the test thread until FetchLinkCoroutine has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchLinkCoroutine(viewModel, url, null));
        // Runs whatever the fetch queued on the main looper before the result is read from the
        // view model's LiveData.
        TestApp.idle();
        return viewModel.getResultLiveData().getValue();
    }

    @Test
    public void theMenuShowsHowToSharesRatesAndOpensMoreApps() {
        // Menu items are fed straight to the fragment's handler, with no menu inflated.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_how));
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.include_how_to).getVisibility());
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // Share starts a chooser whose EXTRA_INTENT is the share intent itself; that intent's text
        // ends with the store link for this package.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_more));
        // More apps opens a URL on play.google.com.
        assertEquals("play.google.com", shadowOf(home).getNextStartedActivity().getData().getHost());
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        // Rate starts no activity; it shows the home activity's exitDialog instead.
        assertTrue(home.exitDialog.isShowing());
    }
}
