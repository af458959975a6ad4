/*
 * Implements the download DAO on Room by hand. The constructor builds an upsert adapter and a
 * delete-by-id adapter on the shared RoomDatabase. Each method then either writes one statement
 * inside a transaction, reads a count or a single row directly, or wraps a status-filtered query
 * in LiveData from the invalidation tracker. Direct calls run on the caller's thread, while the
 * observe methods hand a Callable to Room, which reruns it when the DownloadItem table changes.
 * Cursor columns are mapped to DownloadItem fields by name, and nullable strings stay null.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.download.model.DownloadItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Direct reads and writes call database.assertNotSuspendingTransaction() first. Direct reads release
 * their query in a finally block, and writes pair beginTransaction() with endTransaction() in a
 * finally block.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * Shared by every method and both adapters; all statements and transactions here go through
     * it.
     */
    public final RoomDatabase database;
    /**
     * Holds a shared statement that is rebound for each inserted item.
     */
    public final EntityInsertionAdapter<DownloadItem> insertAdapter;
    /**
     * Deletes by id only; no other field of the item is looked at.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadItem> deleteAdapter;

    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        // Raw EntityInsertionAdapter, so bind() receives Object and casts it to DownloadItem.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns insert into an upsert: when the new row conflicts on a unique
                // or key column, the existing row is replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `DownloadItem` (`id`,`dir`,`name`,`url`,`thumb`,`size`,`progress`,`downloadPerSize`,`speed`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds fields 1 to 10 in the column order listed in createQuery(), so reordering either
            // side shifts values into the wrong columns. Null strings take bindNull() and others
            // take bindString(), while numbers always go through bindLong().
            @Override
            public void bind(SupportSQLiteStatement sql, Object obj) {
                DownloadItem item = (DownloadItem) obj;
                sql.bindLong(1, item.id);
                if (item.dir == null) {
                    sql.bindNull(2);
                } else {
                    sql.bindString(2, item.dir);
                }
                if (item.name == null) {
                    sql.bindNull(3);
                } else {
                    sql.bindString(3, item.name);
                }
                if (item.url == null) {
                    sql.bindNull(4);
                } else {
                    sql.bindString(4, item.url);
                }
                if (item.thumb == null) {
                    sql.bindNull(5);
                } else {
                    sql.bindString(5, item.thumb);
                }
                sql.bindLong(6, item.size);
                sql.bindLong(7, item.progress);
                if (item.downloadPerSize == null) {
                    sql.bindNull(8);
                } else {
                    sql.bindString(8, item.downloadPerSize);
                }
                sql.bindLong(9, item.speed);
                sql.bindLong(10, item.status);

            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadItem>(database) {
            @Override
            public String createQuery() {
                // Has one placeholder, the id. An id with no row deletes nothing and raises no
                // error.
                return "DELETE FROM `DownloadItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadItem entity) {
                statement.bindLong(1, entity.id);
            }
        };
    }

    /**
     * Counts rows whose status is not NULL. An aggregate without GROUP BY always yields one row,
     * so an empty table also returns 0.
     */
    @Override
    public int count() {
        String sql = "SELECT COUNT(status) FROM DownloadItem";
        // Takes zero bind arguments. The acquired query comes from Room's pool and must be
        // released, which the finally block does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        int result = 0;
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // getInt(0) reads the only column, the COUNT value.
                result = cursor.getInt(0);
            }
        } finally {
            // Runs even when reading throws, so the cursor is closed and the query released on
            // every path.
            cursor.close();
            query.release();
        }
        return result;

    }

    @Override
    public void insert(DownloadItem dItem) {
        database.assertNotSuspendingTransaction();
        // Wraps the single upsert in a transaction that commits only if it is marked successful
        // before endTransaction().
        database.beginTransaction();
        try {
            // Acquires the adapter's shared statement, binds the item through bind(), executes it
            // and releases the statement.
            insertAdapter.insert(dItem);
            // setTransactionSuccessful() runs only when the insert returned normally, while
            // endTransaction() runs on every path, including after a thrown exception.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the first row with this id, mapped to a DownloadItem, or null when no row matches.
     */
    @Override
    public DownloadItem findById(int id) {
        final String sql = "SELECT * FROM DownloadItem WHERE id =?";
        // Room takes one bind argument, which the next line fills with the id widened to long.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indices are resolved by column name before reading, so the column order of SELECT *
            // does not matter. A missing column throws IllegalArgumentException.
            final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            final int columnDir = CursorUtil.getColumnIndexOrThrow(cursor, "dir");

            final int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");

            final int columnUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");

            final int columnThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");

            final int columnSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");

            final int columnProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");

            final int columnDownloadPerSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPerSize");

            final int columnSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");

            final int columnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final DownloadItem result;
            // moveToFirst() is false on an empty result, which selects the null branch below.
            if (cursor.moveToFirst()) {

                final int tmpId;
                tmpId = cursor.getInt(columnId);

                final String tmpDir;
                // NULL columns map to null strings, matching how bind() writes null fields, so a
                // null dir round-trips as null.
                if (cursor.isNull(columnDir)) {
                    tmpDir = null;
                } else {
                    tmpDir = cursor.getString(columnDir);
                }

                final String tmpName;
                if (cursor.isNull(columnName)) {
                    tmpName = null;
                } else {
                    tmpName = cursor.getString(columnName);
                }

                final String tmpUrl;
                if (cursor.isNull(columnUrl)) {
                    tmpUrl = null;
                } else {
                    tmpUrl = cursor.getString(columnUrl);
                }

                final String tmpThumb;
                if (cursor.isNull(columnThumb)) {
                    tmpThumb = null;
                } else {
                    tmpThumb = cursor.getString(columnThumb);
                }

                final long tmpSize;
                // size is read with getLong to keep its full 64-bit range. The other numeric
                // columns are read with getInt, matching their int fields.
                tmpSize = cursor.getLong(columnSize);

                final int tmpProgress;
                tmpProgress = cursor.getInt(columnProgress);

                final String tmpDownloadPerSize;
                if (cursor.isNull(columnDownloadPerSize)) {
                    tmpDownloadPerSize = null;
                } else {
                    tmpDownloadPerSize = cursor.getString(columnDownloadPerSize);
                }

                final int tmpSpeed;
                tmpSpeed = cursor.getInt(columnSpeed);

                final int tmpStatus;
                tmpStatus = cursor.getInt(columnStatus);
                // Arguments follow the ten-argument constructor's order: id, dir, name, url,
                // thumb, size, progress, downloadPerSize, speed, status.
                result = new DownloadItem(tmpId, tmpDir, tmpName, tmpUrl, tmpThumb, tmpSize, tmpProgress, tmpDownloadPerSize, tmpSpeed, tmpStatus);
            } else {
                result = null;
            }
            return result;
        } finally {
            // Also runs when a mapping step throws, so the cursor is closed and the pooled query
            // returned whether the row was found, absent or failed to map.
            cursor.close();
            query.release();
        }
    }

    /**
     * Only dItem.id reaches the SQL, so an item whose other fields are outdated still deletes its
     * row.
     */
    @Override
    public void delete(DownloadItem dItem) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds the id on the shared delete statement, runs it and hands the statement back.
            SharedSQLiteStatement sharedStatement = deleteAdapter;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            try {
                statement.bindLong(1, dItem.id);
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                // On failure the statement is released before the exception is rethrown, and
                // setTransactionSuccessful() is skipped, leaving only endTransaction() from the
                // finally block.
                sharedStatement.release(statement);
                throw e;
            }
            // On success the statement is handed back too.
            sharedStatement.release(statement);
            // Reached only after executeUpdateDelete() returned normally.
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path. Without setTransactionSuccessful() the delete is
            // rolled back.
            database.endTransaction();
        }


    }

    /**
     * Returns LiveData of every row whose status equals the argument. The query is built once here
     * and rerun by call() each time Room reports a change to the DownloadItem table while the
     * LiveData is observed.
     */
    @Override
    public LiveData<List<DownloadItem>> observeByStatus(int status) {
        final String sql = "SELECT * FROM DownloadItem WHERE status =?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The status is bound once, so the returned LiveData stays tied to this value. Watching
        // another status needs another call.
        query.bindLong(1, status);
        // The table-name array tells the invalidation tracker which table's writes trigger a
        // rerun, and false means call() runs outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"DownloadItem"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() {
                // Runs on Room's query executor, not the caller's thread, whenever the LiveData
                // recomputes.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnDir = CursorUtil.getColumnIndexOrThrow(cursor, "dir");
                    final int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int columnUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int columnThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    final int columnSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    final int columnProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    final int columnDownloadPerSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPerSize");
                    final int columnSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    final int columnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Sized to the row count, so adding every row needs no regrowth.
                    final List<DownloadItem> result = new ArrayList<DownloadItem>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext() visits each row
                    // once. No rows gives an empty list, not null.
                    while (cursor.moveToNext()) {
                        final DownloadItem downloadItem;
                        final int tmpId;
                        tmpId = cursor.getInt(columnId);
                        final String tmpDir;
                        if (cursor.isNull(columnDir)) {
                            tmpDir = null;
                        } else {
                            tmpDir = cursor.getString(columnDir);
                        }
                        final String tmpName;
                        if (cursor.isNull(columnName)) {
                            tmpName = null;
                        } else {
                            tmpName = cursor.getString(columnName);
                        }
                        final String tmpUrl;
                        if (cursor.isNull(columnUrl)) {
                            tmpUrl = null;
                        } else {
                            tmpUrl = cursor.getString(columnUrl);
                        }
                        final String tmpThumb;
                        if (cursor.isNull(columnThumb)) {
                            tmpThumb = null;
                        } else {
                            tmpThumb = cursor.getString(columnThumb);
                        }
                        final long tmpSize;
                        tmpSize = cursor.getLong(columnSize);
                        final int tmpProgress;
                        tmpProgress = cursor.getInt(columnProgress);
                        final String tmpDownloadPerSize;
                        if (cursor.isNull(columnDownloadPerSize)) {
                            tmpDownloadPerSize = null;
                        } else {
                            tmpDownloadPerSize = cursor.getString(columnDownloadPerSize);
                        }
                        final int tmpSpeed;
                        tmpSpeed = cursor.getInt(columnSpeed);
                        final int tmpStatus;
                        tmpStatus = cursor.getInt(columnStatus);
                        // Builds a new DownloadItem for every row, so each emitted list holds
                        // fresh objects rather than ones from an earlier emission.
                        downloadItem = new DownloadItem(tmpId, tmpDir, tmpName, tmpUrl, tmpThumb, tmpSize, tmpProgress, tmpDownloadPerSize, tmpSpeed, tmpStatus);
                        result.add(downloadItem);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here. The query must stay acquired because later
                    // reruns of call() reuse it.
                    cursor.close();
                }
            }

            // release() on the shared query runs only when this Callable is finalized, at a time
            // the garbage collector chooses, and at most once.
            @Override
            public void finalize() {
                query.release();
            }
        });


    }

    /**
     * Counts rows whose status equals the argument. For example, three rows with status 2 and one
     * with status 1 give 3 for status 2 and 0 for status 7.
     */
    @Override
    public int countByStatus(int status) {
        String sql = "SELECT COUNT(status) FROM DownloadItem WHERE status =?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The status is widened to long for SQLite's integer binding.
        query.bindLong(1, status);
        database.assertNotSuspendingTransaction();
        int result = 0;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Follows the same LiveData pattern as observeByStatus but with !=. For rows with statuses 1,
     * 3 and 3 and argument 3, the list holds only the status-1 row, and a row with a NULL status
     * would match neither = nor !=.
     */
    @Override
    public LiveData<List<DownloadItem>> observeNotInStatus(int status) {
        final String sql = "SELECT * FROM DownloadItem WHERE status !=?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, status);
        // Uses the same table name as observeByStatus, so any insert or delete through this DAO
        // reruns both queries.
        return database.getInvalidationTracker().createLiveData(new String[]{"DownloadItem"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnDir = CursorUtil.getColumnIndexOrThrow(cursor, "dir");
                    final int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int columnUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int columnThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    final int columnSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    final int columnProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    final int columnDownloadPerSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPerSize");
                    final int columnSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    final int columnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final List<DownloadItem> result = new ArrayList<DownloadItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final DownloadItem downloadItem;
                        final int tmpId;
                        tmpId = cursor.getInt(columnId);
                        final String tmpDir;
                        if (cursor.isNull(columnDir)) {
                            tmpDir = null;
                        } else {
                            tmpDir = cursor.getString(columnDir);
                        }
                        final String tmpName;
                        if (cursor.isNull(columnName)) {
                            tmpName = null;
                        } else {
                            tmpName = cursor.getString(columnName);
                        }
                        final String tmpUrl;
                        if (cursor.isNull(columnUrl)) {
                            tmpUrl = null;
                        } else {
                            tmpUrl = cursor.getString(columnUrl);
                        }
                        final String tmpThumb;
                        if (cursor.isNull(columnThumb)) {
                            tmpThumb = null;
                        } else {
                            tmpThumb = cursor.getString(columnThumb);
                        }
                        final long tmpSize;
                        tmpSize = cursor.getLong(columnSize);
                        final int tmpProgress;
                        tmpProgress = cursor.getInt(columnProgress);
                        final String tmpDownloadPerSize;
                        if (cursor.isNull(columnDownloadPerSize)) {
                            tmpDownloadPerSize = null;
                        } else {
                            tmpDownloadPerSize = cursor.getString(columnDownloadPerSize);
                        }
                        final int tmpSpeed;
                        tmpSpeed = cursor.getInt(columnSpeed);
                        final int tmpStatus;
                        tmpStatus = cursor.getInt(columnStatus);
                        downloadItem = new DownloadItem(tmpId, tmpDir, tmpName, tmpUrl, tmpThumb, tmpSize, tmpProgress, tmpDownloadPerSize, tmpSpeed, tmpStatus);
                        result.add(downloadItem);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
