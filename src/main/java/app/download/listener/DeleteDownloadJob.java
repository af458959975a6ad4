package app.download.listener;

import app.download.model.DownloadItem;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;

import e.d.b.b.a.w.b.e1;
import e.f.a.l;
import e.f.a.m0.i;
import e.f.a.p;

import f.j.d_2;
import f.j.i.a.e_2;
import f.j.i.a.h_2;

import java.io.File;

/**
 * Deletes one download: its database row by id, then its queue entry, then possibly its files.
 * Methods a and g run the same steps.
 */
@e_2(c = "com.garnefen.fbvideodownloader.download.bean.FileDownloadManager$deleteDownload$1", f = "FileDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadJob extends h_2 implements f.l.a.b_2 {
    public final DownloadItem downloadItem;
    public final DownloadManager manager;

    public DeleteDownloadJob(DownloadItem downloadItem, DownloadManager manager, d_2<? super DeleteDownloadJob> completion) {
        super(1, (d_2) completion);
        this.downloadItem = downloadItem;
        this.manager = manager;
    }

    // obj must be a d_2 or null. Any other type fails the cast before anything is deleted.
    @Override
    public Object a(Object obj) {
        d_2 it = (d_2) obj;
        DownloadItem downloadItem = this.downloadItem;
        DownloadManager manager = this.manager;
        if (it != null) {
            it.getContext();
        }
        f.h_2 unit = f.h_2.a;
        e1.J0(unit);
        DownloadDatabase.m.a().p().delete(downloadItem);
        manager.downloadQueue.e(downloadItem.id);
        p queue = manager.downloadQueue;
        int id = downloadItem.id;
        String dir = downloadItem.dir;
        queue.e(id);
        // Files are removed only when T(id) is true. Otherwise the row and queue entry are gone
        // but both files stay on disk.
        if (l.b_2.a.a.T(id)) {
            // The file derived from dir by i.i is removed before dir itself.
            File sec = new File(i.i(dir));
            if (sec.exists()) {
                sec.delete();
            }
            File file = new File(dir);
            if (file.exists()) {
                file.delete();
            }
        }
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        e1.J0(obj);
        DownloadDatabase.m.a().p().delete(this.downloadItem);
        this.manager.downloadQueue.e(this.downloadItem.id);
        p queue = this.manager.downloadQueue;
        DownloadItem downloadItem = this.downloadItem;
        int id = downloadItem.id;
        String dir = downloadItem.dir;
        queue.e(id);
        if (l.b_2.a.a.T(id)) {
            File sec = new File(i.i(dir));
            if (sec.exists()) {
                sec.delete();
            }
            File file = new File(dir);
            if (file.exists()) {
                file.delete();
            }
        }
        return f.h_2.a;
    }
}
