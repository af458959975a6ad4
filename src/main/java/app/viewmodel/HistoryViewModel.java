/*
 * Holds a list of HistoryModel entries in videos and starts LoadVideosJob in the background from
 * the constructor. The job posts the list later, so observers see no value until it finishes.
 */
package app.viewmodel;

import com.garnefen.fbvideodownloader.model.HistoryModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.utils.AppUtils;

public final class HistoryViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<HistoryModel>> videos = new MutableLiveData<ArrayList<HistoryModel>>();
    public HistoryViewModel()
    {
        AppUtils.runInBackground(new LoadVideosJob(this,null));
    }
}
