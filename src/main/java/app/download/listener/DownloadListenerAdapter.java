package app.download.listener;

import e.f.a.a;
import e.f.a.i;

/**
 * Subclasses implement the six named callbacks. Each override below only forwards its arguments,
 * in the same order, to one of them.
 */
public abstract class DownloadListenerAdapter extends i {

    public abstract void onStart(a task);

    public abstract void onError(a task, Throwable error);

    public abstract void onProgress(a task, int soFarBytes, int totalBytes);

    public abstract void onRetry(a task, int retryCount, int soFarBytes);

    public abstract void onBlockComplete(a task, int blockId, int blockCount);

    public abstract void onComplete(a task);

    @Override
    public void d(a task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void e(a task, int retryCount, int soFarBytes) {
        onRetry(task, retryCount, soFarBytes);
    }

    @Override
    public void f(a task, int blockId, int blockCount) {
        onBlockComplete(task, blockId, blockCount);
    }

    @Override
    public void h(a task) {
        onComplete(task);
    }

    /**
     * The Throwable reaches onError unchanged; nothing here filters or wraps it.
     */
    @Override
    public void c(a task, Throwable e) {
        onError(task, e);
    }

    @Override
    public void a(a task) {
        onStart(task);
    }
}
