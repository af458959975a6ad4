/*
 * Replaces the history adapter's contents with each list it receives, then refreshes the rows and
 * the fragment's empty state.
 */
package app.history.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class HistoryListObserver implements Observer {

    public final HistoryFragment historyFragment;

    @Override
    public final void onChanged(Object obj) {
        HistoryFragment historyFragment = this.historyFragment;
        ArrayList arrayList = (ArrayList) obj;
        HistoryAdapter historyAdapter = historyFragment.getHistoryAdapter();
        Log.d("TAG", "size: " + arrayList.size());
        // Clearing and refilling keeps the same list object the adapter holds; updateEmptyState
        // runs last, so it sees the new contents.
        historyAdapter.items.clear();
        historyAdapter.items.addAll(arrayList);
        historyAdapter.notifyDataSetChanged();
        historyFragment.updateEmptyState();
    }

    public HistoryListObserver(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }
}
