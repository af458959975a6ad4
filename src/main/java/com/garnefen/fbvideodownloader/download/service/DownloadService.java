/*
 * Started service that turns each start intent into a FileDownloader task. startDownload puts the
 * item in the intent, and onStartCommand sets the item's id from the task, inserts its row in the
 * background and queues the task. Each task has its own ItemListener, which writes status,
 * progress and size into the item on every downloader callback and saves it. save writes only
 * while the row still exists, so a row deleted elsewhere is not brought back by later callbacks.
 */
package com.garnefen.fbvideodownloader.download.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.IBinder;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import app.download.listener.DownloadListenerAdapter;
import app.download.listener.DownloadManager;
import app.download.model.DownloadItem;
import app.media.DownloadNotifier;
import app.media.InsertDownloadItemJob;
import app.media.MediaScanListener;
import app.ui.FileSizeKt;
import app.utils.AppUtils;
import kotlin.Unit;

/**
 * Downloads each item it is started with into the item's path and keeps its row current.
 */
public final class DownloadService extends Service {

    public static final String EXTRA_ITEM = "DOWNLOAD_ITEM";

    /**
     * The item goes in as a Serializable extra, so DownloadItem has to stay serializable.
     */
    public static void startDownload(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_ITEM, item);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new DownloadNotifier(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadItem item = (DownloadItem) intent.getSerializableExtra(EXTRA_ITEM);
        ItemListener listener = new ItemListener(item);
        // item.dir is passed as the whole target file path, and onComplete scans that same path.
        BaseDownloadTask task = FileDownloader.getImpl().create(item.url).setPath(item.dir).setListener(listener);
        // The row's id is the downloader's id of the task, which pausing and deleting use.
        item.id = task.getId();
        // The insert runs asynchronously while the task is queued right away; save writes an
        // update only once this row exists.
        AppUtils.runInBackground(new InsertDownloadItemJob(item, null));
        task.asInQueueTask().enqueue();
        DownloadManager.instance.startQueue(listener);
        // NOT_STICKY: if the process is killed, the system does not recreate the service to replay
        // these starts.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Saves the item only while its row is there, so that a deleted download stays deleted. */
    private static void save(DownloadItem item) {
        // The lookup and the write run in one transaction, so a delete cannot land between the
        // check and the insert and be undone.
        AppUtils.runInBackground(continuation -> {
            DownloadDatabase database = DownloadDatabase.Companion.getInstance();
            database.runInTransaction(() -> {
                if (database.downloadDao().findById(item.id) != null) {
                    database.downloadDao().insert(item);
                }
            });
            return Unit.INSTANCE;
        });
    }

    private final class ItemListener extends DownloadListenerAdapter {
        private final DownloadItem item;

        ItemListener(DownloadItem item) {
            this.item = item;
        }

        @Override
        public void onStart(BaseDownloadTask task) {
            // Each callback writes its own status code: 101 on start, 102 on progress, 104 on
            // pause, 105 on completion and 106 on error.
            item.status = 101;
            save(item);
        }

        @Override
        public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            item.status = 102;
            item.size = totalBytes;
            // The multiplication is done in long because int overflows once soFarBytes passes
            // about 21.4 MB: 30,000,000 of 60,000,000 gives 3,000,000,000 / 60,000,000 = 50. An
            // unknown or zero total gives 0.
            item.progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
            item.speed = task.getSpeed();
            item.downloadPerSize = FileSizeKt.formatSizeDecimal(soFarBytes) + "/" + FileSizeKt.formatSizeDecimal(totalBytes);
            save(item);
        }

        @Override
        public void onComplete(BaseDownloadTask task) {
            item.status = 105;
            item.progress = 100;
            // The size is read again from the task at completion, and both halves of
            // downloadPerSize show it, as in size/size.
            item.size = task.getSmallFileTotalBytes();
            item.downloadPerSize = FileSizeKt.formatSizeDecimal(item.size) + "/" + FileSizeKt.formatSizeDecimal(item.size);
            save(item);
            // Scanning the finished file lets the media store list it.
            MediaScannerConnection.scanFile(DownloadService.this, new String[]{item.dir}, null, MediaScanListener.INSTANCE);
        }

        @Override
        public void onError(BaseDownloadTask task, Throwable error) {
            item.status = 106;
            save(item);
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            item.status = 104;
            save(item);
        }

        /**
         * Retry, block completion, pending and warn change nothing, so the row keeps the status of
         * the last callback that saved.
         */
        @Override
        public void onRetry(BaseDownloadTask task, int retryCount, int soFarBytes) {
        }

        @Override
        public void onBlockComplete(BaseDownloadTask task) {
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void warn(BaseDownloadTask task) {
        }
    }
}
