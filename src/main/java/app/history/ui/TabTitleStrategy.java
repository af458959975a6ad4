/*
 * Tab configuration strategy for TabLayoutMediator, shared as one instance because it keeps no
 * state.
 */
package app.history.ui;

import androidx.annotation.NonNull;

import com.garnefen.fbvideodownloader.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Stateless shared instance; it only gives each tab the title of its page.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public static final TabTitleStrategy instance = new TabTitleStrategy();

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The tab_titles array is indexed by page position, so it needs at least three entries; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        tab.setText(tab.parent.getResources().getStringArray(R.array.tab_titles)[position]);
    }

}
