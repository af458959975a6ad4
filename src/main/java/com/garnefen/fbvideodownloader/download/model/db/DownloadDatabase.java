/*
 * Room database holding the DownloadItem table. The companion builds it once, on the first
 * getInstance call, in a file named download_db; DownloadDatabase_Impl provides the abstract
 * parts.
 */
package com.garnefen.fbvideodownloader.download.model.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garnefen.fbvideodownloader.MyApplication;

import app.download.dao.DownloadDao;

/**
 * The one database of the app, with the DownloadItem table.
 */
public abstract class DownloadDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion();

    public abstract DownloadDao downloadDao();

    public static final class Companion {
        private DownloadDatabase instance;

        /**
         * Synchronized so that background jobs making their first call at the same time still
         * build a single database.
         */
        public synchronized DownloadDatabase getInstance() {
            if (instance == null) {
                instance = Room.databaseBuilder(MyApplication.Instance.getInstance(), DownloadDatabase.class, "download_db").build();
            }
            return instance;
        }
    }
}
