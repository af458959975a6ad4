package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import standin.media.MediaStoreProvider;

import app.utils.AppUtils;

/** Starts the app the way a phone does, and the host parts the tests play. */
public final class TestApp {

    /** The home screens the test started; end() closes them when the test ends. */
    private static final List<ActivityController<HomeActivity>> HOMES = new ArrayList<>();

    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity of the manifest, started with storage access as the user grants it. */
    public static ActivityController<? extends Activity> launch(boolean grantStorage) throws Exception {
        // Glide keeps the first app it saw in static state, which outlives an earlier test's app.
        Glide.tearDown();
        // Registers MediaStoreProvider under MediaStore's authority, media, so the app's media
        // queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The phone's part: the storage has room, which FileDownloader checks before a ranged download.
        ShadowStatFs.registerStats(AppUtils.getDownloadFolder(), 1_000_000, 1_000_000, 1_000_000);
        if (grantStorage) {
            shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // Resolves the launcher from the manifest instead of naming a class; get(0) throws when
        // the manifest declares no launcher.
        ResolveInfo launcher = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and makes its window
        // visible.
        return Robolectric.buildActivity(type, main.setClassName(app(), launcher.activityInfo.name)).setup();
    }

    /** From the launcher past the splash to the home screen. */
    public static ActivityController<HomeActivity> startHome() throws Exception {
        Activity splash = launch(true).get();
        // Moves the paused main looper's clock on by two seconds so that delayed work posted by
        // the splash runs, here the start of the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the start request, so the home screen is built from that
        // recorded intent.
        Intent home = shadowOf(splash).getNextStartedActivity();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        HOMES.add(controller);
        // Runs work the home screen queued during its set-up before the test sees it.
        idle();
        return controller;
    }

    /**
     * Closes the test's home screens and lets the main thread run what is queued, so that no work
     * they started (a list reloaded in the background) reaches a screen in the next test's set-up.
     */
    public static void end() {
        for (ActivityController<HomeActivity> home : HOMES) {
            home.close();
        }
        HOMES.clear();
        idle();
    }

    /** The host's part: Android starts each service that the app asked to start. */
    public static void startRequestedServices() {
        // Takes recorded service starts one at a time until none is left, so a start requested by
        // a service started here is picked up in the same loop.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // Creates the service and delivers one start command with flags 0 and start id 1.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // An intent naming a class that is not on the classpath fails the test.
                throw new AssertionError(e);
            }
        }
    }


    /** Runs a database call off the main thread, where the app runs them. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        // Blocks until the call returns; an exception it throws comes back wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    public static void idle() {

        // Runs only the tasks due at the looper's current time; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the app's background work run until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds of real time, failing with timed out.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background threads real time; idleFor then runs what they posted,
            // plus any delayed task due within 20 ms of looper time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        }
    }

    /** An HTTP server of the test's own on 127.0.0.1 that serves the given paths. */
    public static HttpServer serve(Map<String, byte[]> pages) throws IOException {
        // A gate already at zero never blocks, so every body goes out whole.
        return serve(pages, new CountDownLatch(0));
    }

    /**
     * The same, serving a requested range with 206 as real servers do, and holding each body after
     * its first 64 KB until the gate opens.
     */
    public static HttpServer serve(Map<String, byte[]> pages, CountDownLatch gate) throws IOException {
        // Port 0 lets the system pick a free port, and url() reads it back from the bound address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path is looked up, so a query string is ignored; an unknown path gives 404,
            // and length -1 means no body.
            byte[] body = pages.get(exchange.getRequestURI().getPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = body == null ? -1 : body.length - 1;
            if (body != null && range != null) {
                // The limit -1 keeps the empty piece after the dash, so an open range such as
                // bytes=1000- has an empty bounds[1] instead of no second element.
                String[] bounds = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(bounds[0]);
                // Example: a 3000-byte body and Range bytes=1000- give from 1000 and to 2999, so
                // the response is 206 with Content-Range bytes 1000-2999/3000 and length 2000. An
                // end past the body is cut to its last byte.
                to = bounds[1].isEmpty() ? to : Math.min(to, Integer.parseInt(bounds[1]));
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
            exchange.sendResponseHeaders(body == null ? 404 : range == null ? 200 : 206, body == null ? -1 : to + 1 - from);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    // held marks the end of the first 64 KB sent before the gate. For 1,500,000
                    // bytes from offset 0, 65,536 go out at once and 1,434,464 after the gate
                    // opens; a body of 64 KB or less is sent whole before the wait.
                    int held = Math.min(to + 1, from + 65_536);
                    out.write(body, from, held - from);
                    // The flush lets the client get the headers and the first bytes while the rest
                    // is held.
                    out.flush();
                    gate.await();
                    out.write(body, held, to + 1 - held);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            exchange.close();
        });
        // A client that reads only the headers leaves its response unread: each exchange has its own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
