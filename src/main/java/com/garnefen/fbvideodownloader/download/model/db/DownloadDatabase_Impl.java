/*
 * Opens SQLite through the factory in Room's configuration. On first open it creates the
 * DownloadItem table and Room's master table, and on every open it checks the stored identity
 * hash. The invalidation tracker watches DownloadItem, so observers of its queries hear about
 * writes. downloadDao hands out one DownloadDaoImpl per database, created on first use.
 */
package com.garnefen.fbvideodownloader.download.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download.dao.DownloadDao;
import app.download.dao.DownloadDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The database class Room looks up by name, in the shape its annotation processor would write.
 */
public final class DownloadDatabase_Impl extends DownloadDatabase {
    /**
     * Volatile so that the double-checked locking in downloadDao never lets a thread see a
     * half-built DAO.
     */
    private volatile DownloadDao downloadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) ties this schema to database version 1.
        final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id has no AUTOINCREMENT, so the caller supplies ids; DownloadService uses the
                // downloader's task id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadItem` (`id` INTEGER NOT NULL, `dir` TEXT, `name` TEXT, `url` TEXT, `thumb` TEXT, `size` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `downloadPerSize` TEXT, `speed` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single hash row; Room reads it
                // back to check the schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b1f3e0c2a9d4e5f8071a2b3c4d5e6f7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DownloadItem`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase has to be set before the invalidation tracker is initialised on the
                // same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "6b1f3e0c2a9d4e5f8071a2b3c4d5e6f7", "6b1f3e0c2a9d4e5f8071a2b3c4d5e6f7");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no views or shadow tables, so only DownloadItem is
        // tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "DownloadItem");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table, and does so on the calling thread.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `DownloadItem`");
    }

    @Override
    public DownloadDao downloadDao() {
        // The first check skips locking once the DAO exists; the second stops two threads that
        // both saw null from each making one.
        if (downloadDao == null) {
            synchronized (this) {
                if (downloadDao == null) {
                    downloadDao = new DownloadDaoImpl(this);
                }
            }
        }
        return downloadDao;
    }
}
