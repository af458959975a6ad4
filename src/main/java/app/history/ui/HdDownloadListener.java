/*
 * Click handler for the HD button of the found-video dialog, reading the source that
 * DownloadStatusObserver left in fragment.pendingUrl.
 */
package app.history.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

/**
 * Downloads the HD source the lookup found; taps within 800 ms of the last accepted one are
 * dropped.
 */
public final class HdDownloadListener implements View.OnClickListener {

    public final BrowserFragment fragment;
    public final Dialog dialog;

    public HdDownloadListener(BrowserFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // lastClickTime lives on the fragment and WatchVideoListener uses it too, so a tap on
        // either button blocks both for 800 ms; a null pendingUrl means no HD source has arrived
        // yet.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 800L || fragment.pendingUrl == null) {
            return;
        }
        fragment.lastClickTime = SystemClock.elapsedRealtime();
        dialog.dismiss();
        fragment.startDownload(fragment.pendingUrl);
    }
}
