package app.viewmodel;

import android.database.Cursor;
import android.provider.MediaStore;

import com.garnefen.fbvideodownloader.MyApplication;
import com.garnefen.fbvideodownloader.model.HistoryModel;

import e.d.b.b.a.w.b.e1;

import f.j.i.a.h_2;

import java.util.ArrayList;

@f.j.i.a.e_2(c = "com.garnefen.fbvideodownloader.view.home.viewmodel.HistoryViewModel$loadVideos$1", f = "HistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadVideosJob extends h_2 implements f.l.a.b_2 {
    public final HistoryViewModel viewModel;

    @Override
    public Object a(Object obj) {
        f.j.d_2 continuation = (f.j.d_2) obj;
        // Each call runs a fresh job straight away with the given continuation.
        LoadVideosJob job = new LoadVideosJob(viewModel, continuation);
        f.h_2 unit = f.h_2.a;
        job.g(unit);
        return unit;
    }

    // Collects the videos of the download folder from the MediaStore, newest first.
    @Override
    public final Object g(Object obj) {
        e1.J0(obj);
        ArrayList<HistoryModel> list = new ArrayList<>();
        String folder = d.z.a.Y();

        // The folder name is matched as a substring of the stored path, so any path that contains
        // it matches. A '%' or '_' inside the folder name acts as a LIKE wildcard. Rows come
        // newest first by modification date.
        Cursor cursor = MyApplication.Instance.getInstance().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data like ? ", new String[]{ "%" + folder + "%" } ,  "date_modified desc");
        // With a null cursor nothing is posted, and videos keeps its previous value.
        if(cursor!=null) {
            HistoryViewModel viewModel = this.viewModel;
            try {

                int columnIndex1 = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int columnIndex2 = cursor.getColumnIndex("_id");

                int duration = cursor.getColumnIndex("duration");

                // An empty cursor still posts an empty list.
                while (cursor.moveToNext()) {
                    int videoId = cursor.getInt(columnIndex2);
                    String path = cursor.getString(columnIndex1);
                    int startIndex = f.q.d_2.f(path, "/", 0, false, 6) + 1;
                    int endIndex = f.q.d_2.f(path, ".", 0, false, 6);
                    String title = path.substring(startIndex, endIndex);
                    long videoDuration = cursor.getLong(duration);
                    long fileSize = cursor.getLong(cursor.getColumnIndex("duration"));

                    if (fileSize != 0L) {
                        list.add(new HistoryModel(videoId, title, path, videoDuration));
                    }
                }

                // The list is posted once, only after every row has been read.
                viewModel.videos.g(list);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    e1.q(cursor, th);
                    throw th2;
                }
            }

            e1.q(cursor, null);
        }
        return f.h_2.a;
    }

    public LoadVideosJob(HistoryViewModel viewModel, f.j.d_2<? super LoadVideosJob> completion){
        super(1, completion);
        this.viewModel=viewModel;
    }

}
