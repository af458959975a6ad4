package app.media;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;

import app.download.model.DownloadItem;

import e.d.b.b.a.w.b.e1;

import f.j.d_2;
import f.j.i.a.e_2;
import f.j.i.a.h_2;
import f.l.a.b_2;

@e_2(c = "com.garnefen.fbvideodownloader.download.service.DownloadService$insertDownloadItem$1", f = "DownloadService.kt", l = {}, m = "invokeSuspend")
public final class InsertDownloadItemJob extends h_2 implements b_2 {

    // Captured at construction and never reassigned, so every run inserts the same item.
    public final DownloadItem item;

    // Both entry points do the same work: insert the captured item once and return the unit value.
    // The continuation's context is read but never used or resumed.
    @Override
    public Object a(Object obj) {
        d_2 continuation = (d_2) obj;
        DownloadItem item = this.item;
        if (continuation != null) {
            continuation.getContext();
        }
        f.h_2 unit = f.h_2.a;
        e1.J0(unit);
        DownloadDatabase.Companion.getInstance().downloadDao().insert(item);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        e1.J0(obj);
        DownloadDatabase.Companion.getInstance().downloadDao().insert(item);
        return f.h_2.a;
    }

    public InsertDownloadItemJob(DownloadItem item2, d_2<? super InsertDownloadItemJob> continuation) {
        super(1, (d_2) continuation);
        item = item2;
    }
}
