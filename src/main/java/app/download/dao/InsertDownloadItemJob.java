package app.download.dao;

import app.download.model.DownloadItem;

import e.d.b.b.a.w.b.e1;

import f.j.d_2;
import f.j.i.a.e_2;
import f.j.i.a.h_2;

/**
 * Inserts item through repository.dao. Methods a and g both do this, and any exception from the
 * insert propagates uncaught.
 */
@e_2(c = "com.garnefen.fbvideodownloader.download.model.db.DownloadRepository$insertDownloadItem$1", f = "DownloadRepository.kt", l = {}, m = "invokeSuspend")
public final class InsertDownloadItemJob extends h_2 implements f.l.a.b_2 {
    public final DownloadRepository repository;
    public final DownloadItem item;

    public InsertDownloadItemJob(DownloadRepository repository, DownloadItem item, d_2<? super InsertDownloadItemJob> completion) {
        super(1, (d_2) completion);
        this.repository = repository;
        this.item = item;
    }

    // obj must be a d_2 or null. Any other type fails the cast before the insert.
    @Override
    public Object a(Object obj) {
        d_2 it = (d_2) obj;

        DownloadRepository downloadRepository = this.repository;
        DownloadItem downloadItem = this.item;
        if (it != null) {
            it.getContext();
        }
        f.h_2 unit = f.h_2.a;
        e1.J0(unit);
        downloadRepository.dao.insert(downloadItem);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        e1.J0(obj);
        repository.dao.insert(item);
        return f.h_2.a;
    }

}
