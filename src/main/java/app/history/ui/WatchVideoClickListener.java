/*
 * Opens the VideoPreview activity for a found video, guarded by the fragment's shared 800 ms click
 * window.
 */
package app.history.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.bus.FacebookModel;

import com.garnefen.fbvideodownloader.view.preview.VideoPreview;

public final class WatchVideoClickListener implements android.view.View.OnClickListener {

    public final FacebookFragment fragment;
    public final FacebookModel facebookModel;

    @Override
    public final void onClick(View view) {
        FacebookFragment fragment = this.fragment;
        FacebookModel facebookModel = this.facebookModel;
        // A click within 800 ms of fragment.lastClickTime is ignored, and an accepted click stamps
        // a new time, so DownloadClickListener also ignores a download tap right after. For
        // example, lastClickTime 10000 and now 10500 give 500, and nothing opens.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime >= 800L) {
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(fragment.requireContext(), VideoPreview.class);
            // The preview gets the SD URL, or the HD URL when only HD was found; TYPE_VIDEO is
            // passed as 1.
            intent.putExtra("PATH_VIDEO", facebookModel.getSdUrl() != null ? facebookModel.getSdUrl() : facebookModel.getHdUrl());
            intent.putExtra("TYPE_VIDEO", 1);
            fragment.startActivity(intent);
        }
    }

    public WatchVideoClickListener(FacebookFragment fragment, FacebookModel facebookModel) {
        this.fragment = fragment;
        this.facebookModel = facebookModel;
    }

}
