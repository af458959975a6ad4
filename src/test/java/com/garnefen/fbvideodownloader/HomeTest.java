/*
 * Checks HomeActivity's tabs, its Back handling and the exit dialog that asks to rate the app.
 * Back depends on the current page. On the browser page the web view steps back first, and on
 * other pages Back returns to the first tab. On the first page it opens the rating dialog, or,
 * once rated, warns with a toast before closing. The store tests register one resolvable intent
 * and turn on Robolectric's activity check, so only that intent can start.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bus.BusEvent;
import app.resources.ViewIds;
import app.utils.AppUtils;

/** The home screen's tabs and Back, and the exit / rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;
    private ViewPager2 pager;

    @Before
    public void start() throws Exception {
        home = TestApp.startHome().get();
        pager = home.findViewById(ViewIds.view_pager);
    }

    @After
    public void end() {
        TestApp.end();
    }

    @Test
    public void tabsKeepTheCurrentPageAndBackReturnsToTheFirst() {
        TabLayout tabs = home.findViewById(ViewIds.tabs);
        tabs.getTabAt(2).select();
        TestApp.idle();
        // currentPage is kept in step with the pager's item.
        assertEquals(2, home.currentPage);
        assertEquals(2, pager.getCurrentItem());
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, home.currentPage);
    }

    @Test
    public void backOnTheBrowserPageStepsBackInTheWebViewFirst() {
        // A BusEvent carrying a URL moves the pager to the browser page, index 1.
        EventBus.getDefault().post(new BusEvent("http://127.0.0.1:9/a", 100));
        TestApp.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, home.currentPage);
        WebView web = home.findViewById(ViewIds.web_view);
        // Two history entries let the web view go back, so the first Back calls goBack and stays
        // on page 1.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:9/a");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:9/b");

        home.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(1, pager.getCurrentItem());
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backOnTheFirstPageAsksToRateAndRatingOpensTheStore() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        // With checkActivities on, starting an intent that nothing resolves fails, so only the
        // registered market URI can open.
        shadowOf(TestApp.app()).checkActivities(true);
        dialog.findViewById(ViewIds.btn_evaluate).performClick();
        assertTrue(AppUtils.getBoolean("rate_app"));
        assertEquals(market.getData(), shadowOf(home).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutAStoreAppRatingOpensTheStorePage() {
        // Here only the web store page resolves, so rating falls back to it, and unlike the market
        // case the activity keeps running.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        shadowOf(TestApp.app()).checkActivities(true);
        home.showExitDialog(2);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_evaluate).performClick();
        assertEquals(page.getData(), shadowOf(home).getNextStartedActivity().getData());

        assertFalse(home.isFinishing());
    }

    @Test
    public void laterKeepsTheAppUnratedAndOnceRatedBackWarnsThenCloses() {
        home.showExitDialog(2);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_later).performClick();
        assertFalse(AppUtils.getBoolean("rate_app"));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        // Once rated, the first Back only shows the exit_app toast and the second finishes the
        // activity.
        AppUtils.putBoolean("rate_app", true);
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
