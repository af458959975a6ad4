package app.download.listener;

import app.download.model.DownloadItem;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;

import com.liulishuo.filedownloader.FileDownloader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Deletes one download: its database row by id, then its queue entry, then possibly its files.
 * Methods invoke and invokeSuspend run the same steps.
 */
@DebugMetadata(c = "com.garnefen.fbvideodownloader.download.bean.FileDownloadManager$deleteDownload$1", f = "FileDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadJob extends SuspendLambda implements Function1<Object, Object> {
    public final DownloadItem downloadItem;
    public final DownloadManager manager;

    public DeleteDownloadJob(DownloadItem downloadItem, DownloadManager manager, Continuation<? super DeleteDownloadJob> completion) {
        super(1, (Continuation) completion);
        this.downloadItem = downloadItem;
        this.manager = manager;
    }

    // obj must be a Continuation or null. Any other type fails the cast before anything is deleted.
    @Override
    public Object invoke(Object obj) {
        Continuation it = (Continuation) obj;
        DownloadItem downloadItem = this.downloadItem;
        DownloadManager manager = this.manager;
        if (it != null) {
            it.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        DownloadDatabase.Companion.getInstance().downloadDao().delete(downloadItem);
        manager.downloadQueue.pause(downloadItem.id);
        FileDownloader queue = manager.downloadQueue;
        int id = downloadItem.id;
        String dir = downloadItem.dir;
        // Pauses the task again, and removes its temporary file and dir itself only when its task
        // data could be cleared. Otherwise the row and queue entry are gone but both files stay on
        // disk.
        queue.clear(id, dir);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadDatabase.Companion.getInstance().downloadDao().delete(this.downloadItem);
        this.manager.downloadQueue.pause(this.downloadItem.id);
        FileDownloader queue = this.manager.downloadQueue;
        DownloadItem downloadItem = this.downloadItem;
        int id = downloadItem.id;
        String dir = downloadItem.dir;
        queue.clear(id, dir);
        return Unit.INSTANCE;
    }
}
