/*
 * setupViews attaches two lists to adapters: rv_download shows the running downloads from
 * DownloadViewModel and rv_video shows the finished videos from HistoryViewModel, through
 * observers tied to the view's lifecycle. Taps in either list come back through the two callback
 * interfaces and become background jobs, a DownloadService start or the preview screen. loadVideos
 * depends on historyViewModel, so it only works once setupViews has run. The fragment listens on
 * EventBus only between onStart and onStop, and a sticky completion event reloads the video list.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnefen.fbvideodownloader.R;
import com.garnefen.fbvideodownloader.download.service.DownloadService;
import com.garnefen.fbvideodownloader.model.HistoryModel;
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.garnefen.fbvideodownloader.view.preview.VideoPreview;

import java.io.File;

import app.ads.AdLoader;
import app.bus.BusEvent;
import app.download.listener.DeleteDownloadJob;
import app.download.listener.DownloadManager;
import app.download.model.DownloadItem;
import app.media.InsertDownloadItemJob;
import app.rate.BaseDownloadFragment;
import app.utils.AppUtils;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.LoadVideosJob;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The history page: the downloads still running and the finished videos of the download folder.
 */
public final class HistoryFragment extends BaseDownloadFragment implements HistoryAdapter.HistoryCallback, DownloadAdapter.DownloadCallback {

    /**
     * Built on the first getValue, which setupViews makes when attaching it to rv_download.
     */
    public final Lazy<DownloadAdapter> downloadAdapter = LazyKt.lazy(() -> new DownloadAdapter(this));
    private final HistoryAdapter historyAdapter = new HistoryAdapter(this);
    /**
     * Registered while the field is initialised because AndroidX refuses registerForActivityResult
     * once the fragment has been created; the result goes to RateAppResultListener.
     */
    private final ActivityResultLauncher<Intent> previewLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RateAppResultListener(this));
    public HomeActivity homeActivity;
    private HistoryViewModel historyViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        homeActivity = (HomeActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void setupViews() {
        View view = requireView();
        RecyclerView downloads = view.findViewById(R.id.rv_download);
        downloads.setLayoutManager(new LinearLayoutManager(requireContext()));
        downloads.setAdapter(downloadAdapter.getValue());
        RecyclerView videos = view.findViewById(R.id.rv_video);
        videos.setLayoutManager(new LinearLayoutManager(requireContext()));
        videos.setAdapter(historyAdapter);
        // Both observers are bound to getViewLifecycleOwner, so they stop when the view is
        // destroyed even if the fragment stays.
        new ViewModelProvider(this).get(DownloadViewModel.class).downloads.observe(getViewLifecycleOwner(), new DownloadListObserver(this));
        // historyViewModel must be set here before any loadVideos call, because LoadVideosJob is
        // given this instance.
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        historyViewModel.videos.observe(getViewLifecycleOwner(), new HistoryListObserver(this));
        new AdLoader().loadNativeAd(requireContext(), new NativeAdListener(this));
    }

    public HistoryAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    public void updateEmptyState() {
        // The empty label follows only the finished-videos list, so running downloads do not hide
        // it.
        AppUtils.setVisible(requireView().findViewById(R.id.tv_empty), historyAdapter.items.isEmpty());
    }

    public void loadVideos() {
        AppUtils.runInBackground(new LoadVideosJob(historyViewModel, null));
    }

    /** Removes the video's file, lets the media store know and reloads the list. */
    public void deleteVideo(HistoryModel historyModel) {
        // The result of delete is ignored; the scan still runs so the media store drops the path,
        // and loadVideos then reads the folder again.
        new File(historyModel.getPath()).delete();
        MediaScannerConnection.scanFile(requireContext(), new String[]{historyModel.getPath()}, null, MediaScanListener.instance);
        loadVideos();
    }

    @Override
    public void onItemClick(HistoryModel historyModel) {
        Intent intent = new Intent(requireContext(), VideoPreview.class);
        intent.putExtra("PATH_VIDEO", historyModel.getPath());
        // 0 marks a file path, while WatchVideoListener sends 1 with a URL under the same key.
        intent.putExtra("TYPE_VIDEO", 0);
        previewLauncher.launch(intent);
    }

    @Override
    public void onMoreClick(View view, HistoryModel historyModel) {
        PopupMenu popupMenu = new PopupMenu(requireContext(), view);
        popupMenu.inflate(R.menu.menu_video);
        // The listener holds this entry so that its delete confirmation acts on the row whose menu
        // was opened.
        popupMenu.setOnMenuItemClickListener(new HistoryMenuClickListener(this, historyModel));
        popupMenu.show();
    }

    @Override
    public void onDelete(DownloadItem downloadItem) {
        // Runs off the main thread through the shared DownloadManager.instance.
        AppUtils.runInBackground(new DeleteDownloadJob(downloadItem, DownloadManager.instance, null));
    }

    @Override
    public void onPlayToggle(DownloadItem downloadItem) {
        // Starting the service again gives the item a fresh downloader task, and its row is
        // written again with that task's id.
        DownloadService.startDownload(requireContext(), downloadItem);
    }

    @Override
    public void onRetry(DownloadItem downloadItem) {
        // Pauses the queued task with this id first, then writes the item's row again in the
        // background.
        DownloadManager.instance.downloadQueue.pause(downloadItem.id);
        AppUtils.runInBackground(new InsertDownloadItemJob(downloadItem, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers the latest sticky BusEvent right away, so a completion posted while
        // the page was stopped still reloads the list at the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** A finished download was scanned: the list of videos is read again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadCompleted(BusEvent busEvent) {
        // Only the message Completed reloads the list. The sticky event is not removed here, so
        // every onStart delivers it again and reloads again.
        if ("Completed".equals(busEvent.getMessage())) {
            loadVideos();
        }
    }
}
