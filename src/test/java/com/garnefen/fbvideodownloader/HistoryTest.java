/*
 * Checks the history page, the tab at index 2 whose fragment is found under tag f2. One
 * RecyclerView lists rows still downloading and another lists finished videos reported by the
 * media scan. Setup clears every table of the app's database off the main thread, so each test
 * sees only the rows it inserts. row polls a list until a child shows the wanted name, text and
 * icon read a child's views, and status reads a row's status with -1 for a missing row. video
 * writes a minimal MP4 whose movie header gives the play time the list shows.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;
import com.garnefen.fbvideodownloader.download.service.DownloadService;
import com.garnefen.fbvideodownloader.model.HistoryModel;
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.download.dao.DownloadDao;
import app.download.model.DownloadItem;
import app.history.ui.HistoryFragment;
import app.history.ui.HistoryMenuClickListener;
import app.media.MediaScanListener;
import app.resources.ViewIds;
import app.utils.AppUtils;

/** The history page: the downloads still running, and the finished videos with their actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {

    private HomeActivity home;
    private HistoryFragment fragment;
    private DownloadDao dao;

    @Before
    public void start() throws Exception {
        home = TestApp.startHome().get();
        ((TabLayout) home.findViewById(ViewIds.tabs)).getTabAt(2).select();
        // Idling after the tab is selected lets the pager create the history fragment before it is
        // looked up by tag.
        TestApp.idle();
        fragment = (HistoryFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        dao = DownloadDatabase.Companion.getInstance().downloadDao();
        // Clearing the singleton database keeps rows left by earlier tests out of both lists.
        TestApp.offMain(() -> {
            DownloadDatabase.Companion.getInstance().clearAllTables();
            return null;
        });
    }

    @After
    public void end() {
        TestApp.end();
    }

    /** The row of the list that shows the name. */
    private View row(int id, String name) throws InterruptedException {
        RecyclerView list = home.findViewById(id);
        View[] found = new View[1];
        // Children appear only after the adapter binds, so the scan repeats until a match is
        // found; if names repeat, the last matching child wins.
        TestApp.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), ViewIds.tv_name).equals(name)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Robolectric records which resource a drawable was created from, which is how the play
        // and pause icons are told apart.
        return shadowOf(((ImageView) row.findViewById(ViewIds.iv_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void runningDownloadsAreListedAndPauseResumeAndDelete() throws Exception {
        String folder = AppUtils.getDownloadFolder();
        // The 1536 in this row is expected back as 1.5 MB/s (1536 / 1024 = 1.5), while 40 and 4
        // KB/10 KB appear as given.
        DownloadItem running = new DownloadItem(0, folder + "/a.mp4", "a", "http://127.0.0.1:9/a.mp4", null, 10L, 40, "4 KB/10 KB", 1536, 102);
        // The id is replaced by FileDownloader's id for this url and path, the same way rows
        // written by a real download are keyed in DownloadTest.
        running.id = FileDownloadUtils.generateId(running.url, running.dir);
        DownloadItem paused = new DownloadItem(2, folder + "/b.mp4", "b", "http://127.0.0.1:9/b.mp4", null, 0L, 0, null, 0, 104);
        DownloadItem failed = new DownloadItem(3, folder + "/c.mp4", "c", "http://127.0.0.1:9/c.mp4", null, 0L, 0, null, 0, 106);
        DownloadItem finished = new DownloadItem(4, folder + "/d.mp4", "d", "http://127.0.0.1:9/d.mp4", null, 0L, 100, null, 0, 105);
        TestApp.offMain(() -> {
            // Rows are inserted out of list order. The row with status 105 must not reach the
            // download list, which therefore holds three rows.
            for (DownloadItem item : new DownloadItem[]{paused, failed, finished, running}) {
                dao.insert(item);
            }
            return null;
        });
        View a = row(R.id.rv_download, "a");
        View b = row(R.id.rv_download, "b");
        View c = row(R.id.rv_download, "c");
        assertEquals(3, fragment.downloadAdapter.getValue().getItemCount());
        assertEquals(R.drawable.ic_pause_download, icon(a));
        assertEquals("1.5 MB/s", text(a, ViewIds.tv_speed));
        assertEquals("40%", text(a, ViewIds.tvPercent));
        assertEquals("4 KB/10 KB", text(a, ViewIds.tvDownloadPerSize));
        // Each figure must fit on one line, which is measured with real text layout under the
        // native graphics mode.
        for (int figure : new int[]{ViewIds.tvPercent, ViewIds.tv_speed, ViewIds.tvDownloadPerSize}) {
            assertEquals(1, ((TextView) a.findViewById(figure)).getLineCount());
        }
        assertEquals(R.drawable.ic_thumb_d, shadowOf(((ImageView) a.findViewById(ViewIds.iv_thumb)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_play_download, icon(b));
        assertEquals(home.getString(R.string.action_pause), text(b, ViewIds.tv_speed));
        assertEquals(R.drawable.ic_play_download, icon(c));
        assertEquals(home.getString(R.string.action_failed), text(c, ViewIds.tv_speed));

        // Clicking pause on the running row moves its stored status to 104. Clicking the paused
        // row instead queues DownloadService with an item whose status is 102.
        a.findViewById(ViewIds.iv_play).performClick();
        TestApp.idleUntil(() -> status(running.id) == 104);
        b.findViewById(ViewIds.iv_play).performClick();
        Intent resume = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), resume.getComponent().getClassName());
        assertEquals(102, ((DownloadItem) resume.getSerializableExtra(DownloadService.EXTRA_ITEM)).status);

        // Deleting a running download removes its row, its task and its files for good.
        CountDownLatch gate = new CountDownLatch(1);
        // The body is large and served with the gate, which is only counted down in finally, after
        // the delete checks have run.
        HttpServer server = TestApp.serve(Collections.singletonMap("/e.mp4", new byte[6_000_000]), gate);
        try {
            fragment.startDownload(TestApp.url(server, "/e.mp4"));
            DownloadItem item = (DownloadItem) shadowOf(home).peekNextStartedService().getSerializableExtra(DownloadService.EXTRA_ITEM);
            int id = FileDownloadUtils.generateId(item.url, item.dir);
            // This is the temp path FileDownloader derives for the target; seeing it exist
            // together with status 102 shows the transfer is under way before delete is pressed.
            File temp = new File(FileDownloadUtils.getTempPath(item.dir));
            TestApp.idleUntil(() -> {
                // Services are started on every poll because startDownload only queues the
                // service, and the download runs once it is started here.
                TestApp.startRequestedServices();
                return status(id) == 102 && temp.exists();
            });
            row(R.id.rv_download, item.name).findViewById(ViewIds.iv_delete).performClick();
            // Delete must remove the row (status -1), the temp file and the target file.
            TestApp.idleUntil(() -> status(id) == -1 && !temp.exists() && !new File(item.dir).exists());
            // The downloader reports the pause after the row is gone: the row stays gone.
            long end = System.currentTimeMillis() + 500;
            TestApp.idleUntil(() -> System.currentTimeMillis() > end);
            assertEquals(-1, status(id));
            // After the delete, the list is back to the three inserted rows.
            TestApp.idleUntil(() -> fragment.downloadAdapter.getValue().getItemCount() == 3);
        } finally {
            gate.countDown();
            server.stop(0);
        }
    }

    private int status(int id) {
        try {
            DownloadItem item = TestApp.offMain(() -> dao.findById(id));
            // -1 marks a missing row, a value no stored status uses in these tests.
            return item == null ? -1 : item.status;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** An MP4 file with only a movie header that says how long it plays. */
    static File video(String name, int millis) throws Exception {
        // An mvhd box of 108 bytes: size, type, version and flags 0, creation and modification
        // times 0, a timescale of 1000 units per second, then the duration. The duration therefore
        // equals millis, so 65,000 means 65 s.
        ByteBuffer mvhd = ByteBuffer.allocate(108).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis);
        File file = new File(AppUtils.getDownloadFolder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The moov box wraps it: 116 is its own 8-byte header plus 108.
            out.write(ByteBuffer.allocate(8).putInt(116).put("moov".getBytes()).array());
            out.write(mvhd.array());
        }
        return file;
    }

    @Test
    public void finishedVideosAreListedPlayedAndDeleted() throws Exception {
        assertEquals(View.GONE, home.findViewById(ViewIds.native_history).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
        File clip = video("clip.mp4", 65_000);
        MediaScanListener.INSTANCE.onScanCompleted(clip.getPath(), null);
        View row = row(R.id.rv_video, "clip");
        assertEquals("clip", text(row, ViewIds.tv_name));
        // 65,000 ms is 65 s, shown as 01:05 after the file size and two spaces.
        assertEquals(Formatter.formatFileSize(home, clip.length()) + "  01:05", text(row, ViewIds.tv_size));
        assertEquals(View.GONE, home.findViewById(R.id.tv_empty).getVisibility());

        row.performClick();
        Intent play = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(clip.getPath(), play.getStringExtra("PATH_VIDEO"));
        assertEquals(0, play.getIntExtra("TYPE_VIDEO", -1));

        // The menu listener is built directly on a model for the same path, so delete can be tried
        // without opening the row's popup menu.
        HistoryMenuClickListener holder = new HistoryMenuClickListener(fragment, new HistoryModel(1, "clip", clip.getPath(), 65_000));
        assertTrue(holder.onMenuItemClick(new RoboMenuItem(R.id.action_delete)));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertFalse(clip.exists());
        // The deleted path is passed to the media scanner again; the finished list then empties
        // and tv_empty returns.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(clip.getPath()));
        TestApp.idleUntil(() -> fragment.getHistoryAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aFinishedPreviewAsksToRateAtMostEverySixMinutesUntilRated() throws Exception {
        MediaScanListener.INSTANCE.onScanCompleted(video("clip.mp4", 1000).getPath(), null);
        row(R.id.rv_video, "clip").performClick();
        Intent play = shadowOf(home).getNextStartedActivityForResult().intent;
        // Result code 888 from the player shows the exit dialog. Repeating it right after
        // dismissing shows nothing.
        shadowOf(home).receiveResult(play, 888, null);
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.dismiss();
        shadowOf(home).receiveResult(play, 888, null);
        assertFalse(home.exitDialog.isShowing());

        // Moving the last shown time back 360,000 ms, six minutes, lifts the time limit. The
        // checks that follow show that code 0 still shows nothing, rate_app true suppresses the
        // dialog, and only code 888 with rate_app false shows it.
        AppUtils.putLong("LAST_TIME_SHOW_RATE", System.currentTimeMillis() - 360_000L);
        shadowOf(home).receiveResult(play, 0, null);
        assertFalse(home.exitDialog.isShowing());
        AppUtils.putBoolean("rate_app", true);
        shadowOf(home).receiveResult(play, 888, null);
        assertFalse(home.exitDialog.isShowing());
        AppUtils.putBoolean("rate_app", false);
        shadowOf(home).receiveResult(play, 888, null);
        assertTrue(home.exitDialog.isShowing());
    }
}
