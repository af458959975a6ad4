/*
 * Download button handler for a dialog: it drops repeated clicks using the timestamp kept on
 * BrowserFragment, then closes the dialog and passes the stored URL to startDownload.
 */
package app.history.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

public final class DownloadDialogClickListener implements View.OnClickListener {

    public final BrowserFragment browser;
    public final Dialog dialog;
    public final String sdUrl;

    public DownloadDialogClickListener(final BrowserFragment browser, final Dialog dialog, final String sdUrl) {
        this.browser = browser;
        this.dialog = dialog;
        this.sdUrl = sdUrl;
    }

    @Override
    public final void onClick(final View it) {
        final BrowserFragment browser = this.browser;
        final Dialog dialog = this.dialog;
        // Ignore repeated clicks within 800 ms
        if (SystemClock.elapsedRealtime() - browser.lastClickTime < 800L)
            return;
        // Example: if the last accepted click was at 10,000 ms, a click at 10,500 is dropped and a
        // click at 10,900 is accepted and becomes the new mark.
        browser.lastClickTime = SystemClock.elapsedRealtime();
        dialog.dismiss();
        browser.startDownload(sdUrl);
    }
}
