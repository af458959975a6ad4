package app.download.listener;

import e.f.a.a0;
import e.f.a.h_2;
import e.f.a.i;
import e.f.a.p;

import f.l.b.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One shared instance is created when the class loads, and EMPTY_MANAGER is always null.
 */
public final class DownloadManager {
    public static DownloadManager instance = new DownloadManager();
    public static final DownloadManager EMPTY_MANAGER = null;

    public final p downloadQueue;

    public DownloadManager() {
        Object companion = p.a_4;
        downloadQueue = p.a.a;
    }

    public final void removeListener(i listener) {
        d_2.d(listener, "listener");
        p queue = downloadQueue;
        Objects.requireNonNull(queue);
        a0 queueManager = (a0) queue.c();
        Objects.requireNonNull(queueManager);
        int listenId = listener.hashCode();
        List<e.f.a.a.b_2> needRemove = h_2.b_2.a.c(listenId, listener);
        // Only when queueManager.a returns false does each matched entry get i() called here.
        if (!queueManager.a(listenId, needRemove, listener, false)) {
            Iterator<e.f.a.a.b_2> it = needRemove.iterator();
            while (it.hasNext()) {
                it.next().i();
            }
        }
    }

}
