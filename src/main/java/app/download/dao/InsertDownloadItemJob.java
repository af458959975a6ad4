package app.download.dao;

import app.download.model.DownloadItem;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Inserts item through repository.dao. Methods invoke and invokeSuspend both do this, and any exception from the
 * insert propagates uncaught.
 */
@DebugMetadata(c = "com.garnefen.fbvideodownloader.download.model.db.DownloadRepository$insertDownloadItem$1", f = "DownloadRepository.kt", l = {}, m = "invokeSuspend")
public final class InsertDownloadItemJob extends SuspendLambda implements Function1<Object, Object> {
    public final DownloadRepository repository;
    public final DownloadItem item;

    public InsertDownloadItemJob(DownloadRepository repository, DownloadItem item, Continuation<? super InsertDownloadItemJob> completion) {
        super(1, (Continuation) completion);
        this.repository = repository;
        this.item = item;
    }

    // obj must be a Continuation or null. Any other type fails the cast before the insert.
    @Override
    public Object invoke(Object obj) {
        Continuation it = (Continuation) obj;

        DownloadRepository downloadRepository = this.repository;
        DownloadItem downloadItem = this.item;
        if (it != null) {
            it.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        downloadRepository.dao.insert(downloadItem);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        repository.dao.insert(item);
        return Unit.INSTANCE;
    }

}
