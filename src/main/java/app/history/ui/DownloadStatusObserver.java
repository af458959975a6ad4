/*
 * Observer of FacebookModel updates for BrowserFragment. Each update stores the HD URL in
 * fragment.pendingUrl, which HdDownloadListener reads later, and swaps the three lookup panels.
 */
package app.history.ui;

import androidx.lifecycle.Observer;

import app.bus.FacebookModel;
import app.ui.FileSizeKt;
import app.utils.AppUtils;

/**
 * Shows the result of the HD lookup in the found-video popup: found with its size, or not found;
 * until it arrives the popup shows that it is still looking. The HD source is kept for the HD
 * button.
 */
public final class DownloadStatusObserver implements Observer<FacebookModel> {

    public final BrowserFragment fragment;

    public DownloadStatusObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(FacebookModel facebookModel) {
        String hdUrl = facebookModel.getHdUrl();
        fragment.pendingUrl = hdUrl;
        AppUtils.setVisible(fragment.clHdLooking, false);
        AppUtils.setVisible(fragment.clHdFound, hdUrl != null);
        AppUtils.setVisible(fragment.clHdNotFound, hdUrl == null);
        // tvHdLength can be null, and then the size lookup is skipped; a null hdUrl leaves only
        // the not-found panel showing.
        if (hdUrl != null && fragment.tvHdLength != null) {
            FileSizeKt.showContentLength(fragment.tvHdLength, hdUrl);
        }
    }
}
