/*
 * Per-row tap handler for the finished-videos list that keeps the entry bound with the row, so a
 * tap reports that entry to the adapter's callback.
 */
package app.history.ui;

import android.view.View;

import com.garnefen.fbvideodownloader.model.HistoryModel;

/**
 * Sends the tap to the callback's onItemClick with the bound history entry; nothing is removed in
 * this class.
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter historyAdapter;
    public final HistoryModel historyModel;

    @Override
    public final void onClick(View view) {
        HistoryAdapter adapter = this.historyAdapter;
        HistoryModel historyModel = this.historyModel;
        adapter.callback.onItemClick(historyModel);
    }

    public HistoryItemClickListener(HistoryAdapter adapter, HistoryModel historyModel) {
        this.historyAdapter = adapter;
        this.historyModel = historyModel;
    }
}
