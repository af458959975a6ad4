/*
 * Drives the browser page of HomeActivity under Robolectric against a local HttpServer that serves
 * two byte arrays as the SD and HD clips. Each test starts the home screen, takes the pager
 * fragment tagged f1 and clicks the open button, so every test begins with the web view showing.
 * videoFound hands the fragment an SD URL and waits for the resulting popup to settle. The two
 * video tests then press that popup's buttons and read the intents the activity records. The
 * logout test works through the fragment's options menu and the shared CookieManager instead.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnefen.fbvideodownloader.download.service.DownloadService;
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.bus.FacebookModel;
import app.download.model.DownloadItem;
import app.history.ui.BrowserFragment;
import app.history.ui.DownloadStatusObserver;
import app.resources.ViewIds;
import app.ui.FileSizeKt;

/** The browser page: open the site, a video the page hands over, its popup, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPageTest {

    private final Map<String, byte[]> pages = new HashMap<>();
    private HttpServer server;
    private HomeActivity home;
    private BrowserFragment fragment;

    @Before
    public void start() throws Exception {
        // The clips are put into the map after serve has received it, and the tests only request
        // them by these paths; the popup is expected to report sizes built from 2048 and 4096.
        server = TestApp.serve(pages);
        pages.put("/sd.mp4", new byte[2048]);
        pages.put("/hd.mp4", new byte[4096]);
        home = TestApp.startHome().get();
        // ViewPager2's adapter tags its fragments with f followed by the item id, so this is the
        // page at position 1, the one HomeTest reaches as the browser page.
        fragment = (BrowserFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        home.findViewById(ViewIds.btn_open_browser).performClick();
    }

    @After
    public void stop() {
        TestApp.end();
        // Stopped after TestApp.end so no server stays bound into the next test; the argument 0
        // stops it without waiting.
        server.stop(0);
    }

    private Dialog videoFound() throws Exception {
        fragment.processVideo(TestApp.url(server, "/sd.mp4"), "42");
        TestApp.idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView sdSize = popup.findViewById(ViewIds.tv_sd_length);
        // Both conditions are polled together because the SD size and the end of the HD lookup
        // settle separately, and checking only one could return a popup whose other half is still
        // changing.
        TestApp.idleUntil(() -> sdSize.getText().length() > 0
                && popup.findViewById(ViewIds.cl_hd_looking).getVisibility() == View.GONE);
        return popup;
    }

    @Test
    public void openingLoadsTheSiteAndAPickedVideoShowsItsSizeAndDownloads() throws Exception {
        assertEquals(View.GONE, home.findViewById(ViewIds.ll_open).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.ll_browser).getVisibility());
        WebView web = home.findViewById(ViewIds.web_view);
        assertEquals("http://www.facebook.com", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("FBDownloader"));
        RoboMenu menu = new RoboMenu(home);
        // The fragment fills a RoboMenu directly, so the logout item can be checked without an
        // action bar.
        fragment.onCreateOptionsMenu(menu, home.getMenuInflater());
        assertTrue(fragment.hasOptionsMenu());
        assertNotNull(menu.findItem(R.id.action_logout));

        Dialog popup = videoFound();
        assertEquals(FileSizeKt.formatSizeDecimal(2048), ((TextView) popup.findViewById(ViewIds.tv_sd_length)).getText().toString());
        // The site's watch page is out of reach here, so no HD source is found.
        assertEquals(View.VISIBLE, popup.findViewById(ViewIds.cl_hd_not_found).getVisibility());
        assertEquals(View.GONE, popup.findViewById(ViewIds.cl_hd_found).getVisibility());

        // The watch button starts the player with the SD URL and TYPE_VIDEO 1, while the history
        // page's player intent carries 0.
        popup.findViewById(ViewIds.cl_watch).performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(TestApp.url(server, "/sd.mp4"), watch.getStringExtra("PATH_VIDEO"));
        assertEquals(1, watch.getIntExtra("TYPE_VIDEO", -1));
        popup.findViewById(ViewIds.cl_sd).performClick();
        assertTrue(popup.isShowing());
        // The first SD click, made right after the popup settled, leaves it open. Advancing the
        // main looper by 800 ms lets the second click close it and start DownloadService with the
        // SD URL.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        popup.findViewById(ViewIds.cl_sd).performClick();
        assertFalse(popup.isShowing());
        Intent download = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(TestApp.url(server, "/sd.mp4"), ((DownloadItem) download.getSerializableExtra(DownloadService.EXTRA_ITEM)).url);
    }

    @Test
    public void aFoundHdSourceShowsItsSizeAndTheHdButtonDownloadsIt() throws Exception {
        Dialog popup = videoFound();
        String hd = TestApp.url(server, "/hd.mp4");
        // Feeding the observer a model that carries the HD URL switches the popup from not-found
        // to found before any HD size is known.
        new DownloadStatusObserver(fragment).onChanged(new FacebookModel(null, hd, 3));
        assertEquals(View.VISIBLE, popup.findViewById(ViewIds.cl_hd_found).getVisibility());
        assertEquals(View.GONE, popup.findViewById(ViewIds.cl_hd_not_found).getVisibility());
        TextView hdSize = popup.findViewById(ViewIds.tv_hd_length);
        // The HD size arrives after the switch, so it is polled. It is formatted with
        // formatSizeFloat, unlike the SD size, which uses formatSizeDecimal.
        TestApp.idleUntil(() -> hdSize.length() > 0);
        assertEquals(FileSizeKt.formatSizeFloat(4096), hdSize.getText().toString());
        popup.findViewById(ViewIds.cl_hd_found).performClick();
        assertEquals(hd, ((DownloadItem) shadowOf(home).getNextStartedService().getSerializableExtra(DownloadService.EXTRA_ITEM)).url);
    }

    @Test
    public void logoutAsksFirstThenClearsTheCookiesAndReloads() {
        // A cookie is set first so that hasCookies can show whether the negative answer left the
        // cookies alone.
        CookieManager.getInstance().setCookie("http://www.facebook.com", "c_user=1");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(ask.isShowing());
        assertTrue(CookieManager.getInstance().hasCookies());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView web = home.findViewById(ViewIds.web_view);
        // Loading another page first makes the last loaded URL differ from the site root. The
        // final check therefore proves that logout reloads the root rather than leaving the
        // earlier load in place.
        web.loadUrl("http://www.facebook.com/page");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertFalse(ask.isShowing());
        assertFalse(CookieManager.getInstance().hasCookies());
        assertEquals("http://www.facebook.com", shadowOf(web).getLastLoadedUrl());
    }
}
