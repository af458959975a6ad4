/*
 * Click handler for the watch button of the found-video dialog that opens VideoPreview on the
 * video's URL.
 */
package app.history.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.garnefen.fbvideodownloader.view.preview.VideoPreview;

/**
 * Opens the preview of the found video; taps within 800 ms of the last accepted one are dropped.
 */
public final class WatchVideoListener implements View.OnClickListener {

    public final BrowserFragment fragment;
    public final String videoUrl;

    public WatchVideoListener(BrowserFragment fragment, String videoUrl) {
        this.fragment = fragment;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View view) {
        // The time is stamped only when a tap is accepted, so fast taps do not push the window
        // out: with taps at 0, 500 and 900 ms, the first and third open the preview (900 − 0 ≥
        // 800). HdDownloadListener shares the same lastClickTime.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime >= 800L) {
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(fragment.requireContext(), VideoPreview.class);
            intent.putExtra("PATH_VIDEO", videoUrl);
            // 1 marks a URL, in contrast with the file path HistoryFragment sends with 0.
            intent.putExtra("TYPE_VIDEO", 1);
            fragment.startActivity(intent);
        }
    }
}
