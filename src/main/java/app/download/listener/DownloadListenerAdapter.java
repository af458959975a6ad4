/*
 * Adapts FileDownloader's listener callbacks to six abstract on-prefixed methods, so a subclass
 * handles started, progress, retry, block-complete, completed and error events under these names.
 * Callbacks that are not overridden here are left to subclasses.
 */
package app.download.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Subclasses implement the six named callbacks. Each override below only forwards its arguments,
 * in the same order, to one of them; retry leaves out the exception.

 */
public abstract class DownloadListenerAdapter extends FileDownloadListener {

    public abstract void onStart(BaseDownloadTask task);

    public abstract void onError(BaseDownloadTask task, Throwable error);

    /**
     * soFarBytes and totalBytes arrive as the int byte counts the downloader passed to progress().
     */
    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onRetry(BaseDownloadTask task, int retryCount, int soFarBytes);

    public abstract void onBlockComplete(BaseDownloadTask task);

    public abstract void onComplete(BaseDownloadTask task);

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable ex, int retryCount, int soFarBytes) {
        onRetry(task, retryCount, soFarBytes);
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {
        onBlockComplete(task);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        onComplete(task);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    public void started(BaseDownloadTask task) {
        onStart(task);
    }
}
