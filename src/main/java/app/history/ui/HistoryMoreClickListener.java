/*
 * Forwards a click on a history row's more button to the adapter's callback, passing the row's
 * more icon and its HistoryModel.
 */
package app.history.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnefen.fbvideodownloader.model.HistoryModel;

import app.resources.ViewIds;

public final class HistoryMoreClickListener implements View.OnClickListener {

    public final View itemView;
    public final HistoryAdapter adapter;
    public final HistoryModel historyModel;

    @Override
    public final void onClick(View view) {
        HistoryAdapter adapter = this.adapter;
        View view2 = this.itemView;
        HistoryModel historyModel = this.historyModel;
        HistoryAdapter.HistoryCallback callback = adapter.callback;
        // The icon is looked up in the row view captured at construction; the clicked view passed
        // to onClick is ignored.
        AppCompatImageView appCompatImageView = (AppCompatImageView) view2.findViewById(ViewIds.iv_more);
        callback.onMoreClick(appCompatImageView, historyModel);
    }

    public HistoryMoreClickListener(HistoryAdapter adapter, View view2, HistoryModel historyModel) {
        this.itemView = view2;
        this.adapter = adapter;
        this.historyModel = historyModel;
    }
}
