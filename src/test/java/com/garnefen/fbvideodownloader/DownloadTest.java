/*
 * Exercises downloading through FacebookFragment.startDownload against a local HttpServer whose
 * map holds the bytes each test puts in. It then checks the Room rows, the file on disk, the media
 * scan and the sticky bus event. download reads the DownloadItem from the queued service intent,
 * starts the queued services itself and derives the row id the way FileDownloader does. row and
 * idleUntil then poll that id off the main thread until its status settles. The last test builds
 * its own in-memory database to check the DAO's replace, count and observe behaviour apart from
 * the app's singleton.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import androidx.room.Room;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;
import com.garnefen.fbvideodownloader.download.service.DownloadService;
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.bus.BusEvent;
import app.download.dao.DownloadDao;
import app.download.model.DownloadItem;
import app.history.ui.FacebookFragment;
import app.media.MediaScanListener;
import app.utils.AppUtils;

/** A chosen source is downloaded into the app's folder and tracked in the database. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    private HomeActivity home;
    private FacebookFragment fragment;

    @Before
    public void start() throws Exception {
        server = TestApp.serve(files);
        home = TestApp.startHome().get();
        fragment = (FacebookFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @After
    public void stop() {
        TestApp.end();
        server.stop(0);
    }

    /** Starts the download as the SD/HD buttons do, and the service as the phone does. */
    private DownloadItem download(String path) throws Exception {
        fragment.startDownload(TestApp.url(server, path));
        // Peeking, not getting, leaves the intent queued, so startRequestedServices below can
        // still start it.
        DownloadItem item = (DownloadItem) shadowOf(home).peekNextStartedService().getSerializableExtra(DownloadService.EXTRA_ITEM);
        TestApp.startRequestedServices();
        // The id is recomputed from url and path with FileDownloader's own generateId, which is
        // the key the tests look the row up by.
        item.id = FileDownloadUtils.generateId(item.url, item.dir);
        return item;
    }

    private static DownloadItem row(int id) throws Exception {
        // Services requested since the last poll are started before every lookup. The query runs
        // off the main thread because Room rejects main-thread queries by default.
        TestApp.startRequestedServices();
        return TestApp.offMain(() -> DownloadDatabase.Companion.getInstance().downloadDao().findById(id));
    }

    @Test
    public void theSourceIsSavedAndItsRowEndsCompleted() throws Exception {
        byte[] video = new byte[400_000];
        // A fixed seed gives the same varied bytes on every run, so the byte-for-byte comparison
        // of the saved file is meaningful and repeatable.
        new Random(7).nextBytes(video);
        files.put("/video.mp4", video);
        DownloadItem item = download("/video.mp4");
        assertEquals(home.getString(R.string.start_downloading), ShadowToast.getTextOfLatestToast());
        // Polls until the row reaches status 105; by then it must also show progress 100 and the
        // full length of 400,000 bytes.
        TestApp.idleUntil(() -> {
            try {
                DownloadItem row = row(item.id);
                return row != null && row.status == 105;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        DownloadItem done = row(item.id);
        assertEquals(100, done.progress);
        assertEquals(video.length, done.size);
        // The file must land under the app's download folder, hold exactly the served bytes and
        // have been handed to the media scanner.
        assertTrue(item.dir.startsWith(AppUtils.getDownloadFolder()));
        assertArrayEquals(video, Files.readAllBytes(Paths.get(item.dir)));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(item.dir));

        // The phone's scanner reports back: the history page hears that a video is complete.
        MediaScanListener.INSTANCE.onScanCompleted(item.dir, null);
        assertEquals(new BusEvent("Completed", 0), EventBus.getDefault().getStickyEvent(BusEvent.class));
    }

    @Test
    public void aSourceThatFailsEndsFailed() throws Exception {
        // Nothing is put under this path, so the request fails and the row is expected to end at
        // status 106.
        DownloadItem item = download("/missing.mp4");
        TestApp.idleUntil(() -> {
            try {
                DownloadItem row = row(item.id);
                return row != null && row.status == 106;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void withoutANetworkNothingIsQueued() {
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // Clearing the active network's capabilities is enough for startDownload to refuse: no
        // service is queued and the check_network toast is shown.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        fragment.startDownload(TestApp.url(server, "/video.mp4"));
        assertNull(shadowOf(home).getNextStartedService());
        assertEquals(home.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDaoKeepsOneRowPerIdAndCountsAndListsThemByStatus() throws Exception {
        DownloadDatabase database = Room.inMemoryDatabaseBuilder(TestApp.app(), DownloadDatabase.class).build();
        DownloadDao dao = database.downloadDao();
        DownloadItem running = new DownloadItem(1, "/d/a.mp4", "a", "http://x/a", null, 10L, 5, "1/10", 3, 102);
        // 3,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), so this row also checks that
        // the value survives storage as a long.
        DownloadItem done = new DownloadItem(2, "/d/b.mp4", "b", "http://x/b", "t", 3_000_000_000L, 100, null, 0, 105);
        List<DownloadItem> seen = TestApp.offMain(() -> {
            dao.insert(running);
            dao.insert(done);
            running.progress = 50;
            // Inserting id 1 a second time replaces the row instead of adding one. Count stays 2,
            // and the stored copy equals running with progress 50.
            dao.insert(running);
            return Arrays.asList(dao.findById(1), dao.findById(2), dao.findById(3));
        });
        assertEquals(Arrays.asList(running, done, null), seen);
        // countByStatus(102) and countByStatus(105) each find one row. Id 3 was never inserted, so
        // findById returned null above.
        assertEquals(Arrays.asList(2, 1, 1), TestApp.offMain(() -> Arrays.asList(dao.count(), dao.countByStatus(102), dao.countByStatus(105))));

        // One-element arrays let the observer lambdas hand their lists back to the test.
        List<DownloadItem>[] notDone = new List[1];
        List<DownloadItem>[] finished = new List[1];
        dao.observeNotInStatus(105).observeForever(list -> notDone[0] = list);
        dao.observeByStatus(105).observeForever(list -> finished[0] = list);
        TestApp.idleUntil(() -> notDone[0] != null && finished[0] != null);
        assertEquals(Arrays.asList(running), notDone[0]);
        assertEquals(Arrays.asList(done), finished[0]);

        TestApp.offMain(() -> {
            // A copy holding only id 1 is enough to remove the row: the count drops to 1 and the
            // not-completed list empties.
            dao.delete(new DownloadItem(1, null, null, null, null, 0L, 0, null, 0, 0));
            return null;
        });
        TestApp.idleUntil(() -> notDone[0].isEmpty());
        assertEquals(1, (int) TestApp.offMain(dao::count));
        database.close();
    }
}
