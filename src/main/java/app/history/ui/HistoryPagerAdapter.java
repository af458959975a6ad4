/*
 * ViewPager2 adapter for the three home pages; FragmentStateAdapter calls createFragment each time
 * it needs a page that is not kept.
 */
package app.history.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The home screen's three pages: 0 the link page, 1 the browser page, 2 the history page.
 */
public final class HistoryPagerAdapter extends FragmentStateAdapter {

    public HistoryPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new FacebookFragment();
        }
        // Every position other than 0 and 1 gives HistoryFragment; getItemCount of 3 means 2 is
        // the only such position.
        return position == 1 ? new BrowserFragment() : new HistoryFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
