/*
 * Coroutine body that inserts one DownloadItem through the downloadDao of the DownloadDatabase
 * companion instance. invoke and invokeSuspend do the same insert and return Unit. invokeSuspend
 * first passes the resume result to ResultKt.throwOnFailure, so the insert happens only when the
 * resume succeeded.
 */
package app.media;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;

import app.download.model.DownloadItem;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.garnefen.fbvideodownloader.download.service.DownloadService$insertDownloadItem$1", f = "DownloadService.kt", l = {}, m = "invokeSuspend")
public final class InsertDownloadItemJob extends SuspendLambda implements Function1<Object, Object> {

    public final DownloadItem item;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        DownloadItem item = this.item;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        DownloadDatabase.Companion.getInstance().downloadDao().insert(item);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An exception thrown by insert is not caught here and leaves invokeSuspend.
        DownloadDatabase.Companion.getInstance().downloadDao().insert(item);
        return Unit.INSTANCE;
    }

    public InsertDownloadItemJob(DownloadItem item2, Continuation<? super InsertDownloadItemJob> continuation) {
        // The arity of 1 given to the superclass matches the single Continuation argument of
        // invoke.
        super(1, (Continuation) continuation);
        item = item2;
    }
}
