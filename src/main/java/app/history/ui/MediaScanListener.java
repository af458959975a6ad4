/*
 * Shared scan-completion callback held in one static instance; its onScanCompleted ignores both
 * the scanned path and the URI.
 */
package app.history.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }

}
