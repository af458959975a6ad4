/*
 * Application subclass that keeps a static reference to itself for code with no context of its
 * own. It also sets up FileDownloader when the process starts, before any download is made.
 */
package com.garnefen.fbvideodownloader;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * The application: keeps the one instance the helpers read their context from, and sets up the
 * downloader.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the downloader is set up; until onCreate runs, getInstance returns null.
        instance = this;
        FileDownloader.setupOnApplicationOnCreate(this);
    }

    public static final class Instance {
        public static MyApplication getInstance() {
            return instance;
        }
    }
}
