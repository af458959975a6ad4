/*
 * Click handler made for one download row that holds the adapter, the item and the row position. A
 * tap only hands the bound item to adapter.callback.onDelete, so the callback decides what
 * deleting means.
 */
package app.history.ui;

import android.view.View;

import app.download.model.DownloadItem;

/**
 * Sends a row's delete tap to the adapter's callback with the bound download.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final DownloadItem downloadItem;
    public final int position;

    public DeleteClickListener(DownloadAdapter adapter, DownloadItem downloadItem, int position) {
        this.adapter = adapter;
        this.downloadItem = downloadItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onDelete(downloadItem);
    }
}
