/*
 * Hosts the main screen: a pager of history pages tied to a tab bar, with swiping turned off. Back
 * presses depend on currentPage: on page 1 the browser fragment's web view goes back first, on
 * page 2 the pager returns to page 0, and on other pages the exit dialog or a two-press exit
 * applies. While started, it listens on the default EventBus and moves to page 1 on events of type
 * 100.
 */
package com.garnefen.fbvideodownloader.view.home.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.garnefen.fbvideodownloader.R;
import com.garnefen.fbvideodownloader.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.resources.ViewIds;
import app.bus.BusEvent;
import app.history.ui.BrowserFragment;
import app.history.ui.HistoryPagerAdapter;
import app.history.ui.TabSelectedListener;
import app.history.ui.TabTitleStrategy;
import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The Class HomeActivity.
 */
public final class HomeActivity extends BaseActivity {

    public static final int START_PAGE = 0;

    /**
     * Page index that onBackPressed branches on; within this class it is only reset to 0.
     */
    public int currentPage = START_PAGE;

    /**
     * Set by the first back press on the start page once rate_app is true, so the next press
     * finishes the task's activities; it is never reset here.
     */
    public boolean exitWarningShown = false;

    @Override
    public void setupViews() {
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        this.getDelegate().setSupportActionBar(toolbar);
        final HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(this);
        final ViewPager2 viewPager = findViewById(ViewIds.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Pages cannot be swiped, so the pager moves only by tab selection or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        // Keeps up to three pages on each side of the current one alive when switching away.
        viewPager.setOffscreenPageLimit(3);
        final TabLayout tabs = findViewById(ViewIds.tabs);
        final TabLayoutMediator mediator = new TabLayoutMediator(tabs, viewPager, TabTitleStrategy.instance);
        mediator.attach();
        final TabLayout tabLayout = findViewById(ViewIds.tabs);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        if (currentPage == 1) {
            // The fragment is found by the tag "f1"; if there is none, or it has no web_view, the
            // press falls through to returning to page 0.
            final BrowserFragment fragment = (BrowserFragment) getSupportFragmentManager()
                    .findFragmentByTag("f1");
            boolean exitApp = true;
            if (fragment != null) {
                final View view = fragment.getView();
                if (view != null && view.findViewById(ViewIds.web_view) != null) {
                    final View fragment_view = fragment.getView();
                    assert fragment_view != null;
                    // Example: after visiting two pages in the web view, the first press goes back
                    // to the earlier page and keeps exitApp false, so the pager stays on page 1.
                    if (((WebView) fragment_view.findViewById(ViewIds.web_view)).canGoBack()) {
                        final View view1 = fragment.getView();
                        assert view1 != null;
                        ((WebView) view1.findViewById(ViewIds.web_view)).goBack();
                        exitApp = false;
                    }
                }
            }
            if (exitApp) {
                final ViewPager2 viewPager = findViewById(ViewIds.view_pager);
                viewPager.setCurrentItem(0);
                currentPage = 0;
            }
        } else if (currentPage == 2) {
            final ViewPager2 viewPager = findViewById(ViewIds.view_pager);
            viewPager.setCurrentItem(0);
            currentPage = 0;
        } else {
            // While the saved "rate_app" flag is false, every back press here shows the exit
            // dialog. Otherwise the first press shows a toast and the next one finishes every
            // activity in the task.
            if (!AppUtils.getBoolean("rate_app")) {
                this.showExitDialog(1);
            } else if (!exitWarningShown) {
                exitWarningShown = true;
                final String message = getString(R.string.exit_app);
                final Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                finishAffinity();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so bus events reach loadPrivate only
        // while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void loadPrivate(BusEvent busContent) {
        Intrinsics.checkNotNullParameter(busContent, "busContent");
        // Only type 100 is handled; the pager moves to page 1 but currentPage is not updated here.
        if (busContent.getType() == 100) {
            final ViewPager2 viewPager = findViewById(ViewIds.view_pager);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
