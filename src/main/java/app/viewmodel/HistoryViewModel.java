package app.viewmodel;

import com.garnefen.fbvideodownloader.model.HistoryModel;

import d.q.q;
import d.q.z;

import java.util.ArrayList;

public final class HistoryViewModel extends z {
    /**
     * LoadVideosJob is the only code shown that sets this list.
     */
    public final q<ArrayList<HistoryModel>> videos = new q<ArrayList<HistoryModel>>();
    public HistoryViewModel()
    {
        // Loading begins when the view model is created.
        d.z.a.r0(new LoadVideosJob(this,null));
    }
}
