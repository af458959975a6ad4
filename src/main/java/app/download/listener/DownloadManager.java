/*
 * Wraps the FileDownloader singleton, taken once at construction, exposing it as downloadQueue and
 * starting its queued tasks for a given listener. A shared instance is created when the class
 * loads.
 */
package app.download.listener;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadManager {
    public static DownloadManager instance = new DownloadManager();
    public static final DownloadManager EMPTY_MANAGER = null;

    public final FileDownloader downloadQueue;

    public DownloadManager() {
        downloadQueue = FileDownloader.getImpl();
    }

    /**
     * Starts, in parallel, the queued tasks that were enqueued with this listener.
     */
    public final void startQueue(FileDownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        downloadQueue.start(listener, false);
    }

}
