package app.history.ui;

import com.garnefen.fbvideodownloader.model.HistoryModel;

/**
 * Holds only the fragment and a history entry, with no methods of its own.
 */
public final class HistoryItemHolder implements d.b.q.z.a {
    public final HistoryFragment fragment;
    public final HistoryModel historyModel;

    public HistoryItemHolder(HistoryFragment historyFragment, HistoryModel historyModel) {
        this.fragment = historyFragment;
        this.historyModel = historyModel;
    }

}
