/*
 * Flips a download row between two status codes, reports the change to the adapter's callback,
 * then redraws the whole list.
 */
package app.history.ui;

import android.view.View;

import app.download.model.DownloadItem;

public final class DownloadToggleListener implements View.OnClickListener {

    public final DownloadItem downloadItem;
    public final DownloadAdapter adapter;

    @Override
    public final void onClick(View view) {
        DownloadItem downloadItem = this.downloadItem;
        // Status 102 becomes 104 and triggers onRetry, and any other status becomes 102 and
        // triggers onPlayToggle; the status is written before the callback, so the callback
        // already sees the new value.
        if (downloadItem.status == 102) {
            downloadItem.status = 104;
            adapter.callback.onRetry(downloadItem);
        } else {
            downloadItem.status = 102;
            adapter.callback.onPlayToggle(downloadItem);
        }
        adapter.notifyDataSetChanged();
    }

    public DownloadToggleListener(DownloadItem downloadItem, DownloadAdapter adapter) {
        this.downloadItem = downloadItem;
        this.adapter = adapter;
    }
}
