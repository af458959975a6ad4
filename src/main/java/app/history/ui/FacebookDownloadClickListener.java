/*
 * Download button handler for a dialog shown by FacebookFragment. It closes the dialog, throttles
 * clicks with the fragment's lastClickTime, and downloads the model's SD URL when one is present.
 */
package app.history.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.bus.FacebookModel;

public final class FacebookDownloadClickListener implements android.view.View.OnClickListener {

    public final Dialog dialog;
    public final FacebookFragment browser;
    public final FacebookModel facebookModel;

    public FacebookDownloadClickListener(final Dialog dialog, final FacebookFragment browser, final FacebookModel facebookModel) {
        this.dialog = dialog;
        this.browser = browser;
        this.facebookModel = facebookModel;
    }

    @Override
    public final void onClick(final View it) {
        final Dialog dialog = this.dialog;
        final FacebookFragment browser = this.browser;
        final FacebookModel facebookModel = this.facebookModel;

        // Dismissing before the 800 ms check means that even a dropped click closes the dialog.
        dialog.dismiss();
        // Ignore repeated clicks within 800 ms
        if (SystemClock.elapsedRealtime() - browser.lastClickTime < 800L)
            return;
        browser.lastClickTime = SystemClock.elapsedRealtime();
        {
            final String url = facebookModel.getSdUrl();
            // A null SD URL ends the click with nothing downloaded and no message shown.
            if (url != null) {
                browser.startDownload(url);
            }

        }
    }
}
