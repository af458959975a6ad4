/*
 * Tab listener for HomeActivity that only records the selected position.
 */
package app.history.ui;

import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the home screen's currentPage in step with the selected tab.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final HomeActivity activity;

    public TabSelectedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions run 0 to 2, matching HistoryPagerAdapter's pages. Reselecting or leaving a tab
        // does nothing, so the value changes only when a new tab is chosen.
        activity.currentPage = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
