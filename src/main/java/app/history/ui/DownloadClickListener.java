/*
 * On a click, closes the found-video dialog and then, unless the fragment's last recorded click
 * was under 800 ms ago, starts a download of the model's HD URL; FacebookResultObserver attaches
 * it to the HD-found row.
 */
package app.history.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.bus.FacebookModel;

public final class DownloadClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final FacebookFragment fragment;
    public final FacebookModel facebookModel;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        FacebookFragment fragment = this.fragment;
        FacebookModel facebookModel = this.facebookModel;
        dialog.dismiss();
        // The gap is measured on elapsedRealtime, which wall-clock changes do not affect; this
        // listener reads lastClickTime but never stamps it, so only other listeners, such as
        // WatchVideoClickListener, move the window.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime >= 800L) {
            fragment.startDownload(facebookModel.getHdUrl());
        }
    }

    public DownloadClickListener(Dialog dialog, FacebookFragment fragment, FacebookModel facebookModel) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.facebookModel = facebookModel;
    }

}
