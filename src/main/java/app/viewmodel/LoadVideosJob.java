/*
 * Coroutine body that queries the MediaStore for videos whose path contains the download folder,
 * builds HistoryModel entries and posts them to the owning view model's videos. invoke creates a
 * fresh job with the given continuation, runs invokeSuspend at once and returns Unit. The cursor
 * is closed through closeFinally on both the normal path and the failing path.
 */
package app.viewmodel;

import android.database.Cursor;
import android.provider.MediaStore;

import com.garnefen.fbvideodownloader.MyApplication;
import com.garnefen.fbvideodownloader.model.HistoryModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.utils.AppUtils;

@DebugMetadata(c = "com.garnefen.fbvideodownloader.view.home.viewmodel.HistoryViewModel$loadVideos$1", f = "HistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadVideosJob extends SuspendLambda implements Function1<Object, Object> {
    public final HistoryViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        LoadVideosJob job = new LoadVideosJob(viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    // Collects the videos of the download folder from the MediaStore, newest first.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList<HistoryModel> list = new ArrayList<>();
        String folder = AppUtils.getDownloadFolder();

        // LIKE with %folder% matches any path containing the folder, subfolders included. A null
        // cursor skips everything, and nothing is posted.
        Cursor cursor = MyApplication.Instance.getInstance().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data like ? ", new String[]{ "%" + folder + "%" } ,  "date_modified desc");
        if(cursor!=null) {
            HistoryViewModel viewModel = this.viewModel;
            try {

                int columnIndex1 = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int columnIndex2 = cursor.getColumnIndex("_id");

                int duration = cursor.getColumnIndex("duration");

                while (cursor.moveToNext()) {
                    int videoId = cursor.getInt(columnIndex2);
                    String path = cursor.getString(columnIndex1);
                    // The title is the file name without its extension: for /x/Dl/clip.mp4 the
                    // start falls after the last slash and the end at the last dot, giving clip. A
                    // path with no dot makes substring throw, which goes to the catch below.
                    int startIndex = path.lastIndexOf("/") + 1;
                    int endIndex = path.lastIndexOf(".");
                    String title = path.substring(startIndex, endIndex);
                    long videoDuration = cursor.getLong(duration);
                    long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));

                    // Rows whose size is zero are skipped.
                    if (fileSize != 0L) {
                        list.add(new HistoryModel(videoId, title, path, videoDuration));
                    }
                }

                // postValue may be called from any thread, and observers get the list on the main
                // thread.
                viewModel.videos.postValue(list);
            } catch (Throwable th) {
                // Closes the cursor with closeFinally, passing the throwable so that a close
                // failure is attached to it, and then rethrows.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th2;
                }
            }

            // Normal path: the cursor is closed with no pending throwable.
            CloseableKt.closeFinally(cursor, null);
        }
        return Unit.INSTANCE;
    }

    // Arity 1 matches invoke, which takes only the continuation.
    public LoadVideosJob(HistoryViewModel viewModel, Continuation<? super LoadVideosJob> completion){
        super(1, (Continuation) completion);
        this.viewModel=viewModel;
    }

}
