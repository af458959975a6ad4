package app.download.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import app.download.model.DownloadItem;

import d.v.e_2;
import d.v.f_2;
import d.v.k;
import d.v.m;
import d.v.p;
import d.v.s.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Direct reads and writes call database.b() first. Direct reads release their query with j() in a
 * finally block, and writes pair c() with f() in a finally block.
 */
public final class DownloadDaoImpl implements DownloadDao {
    public final k database;
    public final f_2<DownloadItem> insertAdapter;
    public final e_2<DownloadItem> deleteAdapter;

    public DownloadDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new f_2(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE overwrites any row with the same id, so insert also updates an
                // existing download instead of failing.
                return "INSERT OR REPLACE INTO `DownloadItem` (`id`,`dir`,`name`,`url`,`thumb`,`size`,`progress`,`downloadPerSize`,`speed`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds fields 1 to 10 in the column order listed in c(), so reordering either side
            // shifts values into the wrong columns. Null strings take n() and others take h(),
            // while numbers always go through y().
            @Override
            public void e(d.x.a.f_2 sql, Object obj) {
                DownloadItem item = (DownloadItem) obj;
                sql.y(1, item.id);
                if (item.dir == null) {
                    sql.n(2);
                } else {
                    sql.h(2, item.dir);
                }
                if (item.name == null) {
                    sql.n(3);
                } else {
                    sql.h(3, item.name);
                }
                if (item.url == null) {
                    sql.n(4);
                } else {
                    sql.h(4, item.url);
                }
                if (item.thumb == null) {
                    sql.n(5);
                } else {
                    sql.h(5, item.thumb);
                }
                // size is passed as a long without narrowing, so values beyond the int range keep
                // their full width.
                sql.y(6, item.size);
                sql.y(7, item.progress);
                if (item.downloadPerSize == null) {
                    sql.n(8);
                } else {
                    sql.h(8, item.downloadPerSize);
                }
                sql.y(9, item.speed);
                sql.y(10, item.status);

            }
        };
        this.deleteAdapter = new e_2<DownloadItem>(database) {
            @Override
            public String c() {
                // Only id is matched, so a DownloadItem whose other fields are stale still deletes
                // its row.
                return "DELETE FROM `DownloadItem` WHERE `id` = ?";
            }
        };
    }

    @Override
    public int count() {
        // COUNT(status) skips rows whose status is NULL. Insert always binds a number for status,
        // so every row written here is counted.
        String sql = "SELECT COUNT(status) FROM DownloadItem";
        final m query = m.f(sql, 0);
        database.b();
        int result = 0;
        final Cursor cursor = b_2.c(database, query, false, null);
        try {
            // If the cursor has no first row, 0 is returned.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            // Runs even when reading throws, so the cursor is closed and j() is reached on every
            // path.
            cursor.close();
            query.j();
        }
        return result;

    }

    @Override
    public void insert(DownloadItem dItem) {
        database.b();
        database.c();
        try {
            insertAdapter.f(dItem);
            // n() runs only when the insert returned normally, while f() runs on every path,
            // including after a thrown exception.
            database.n();
        } finally {
            database.f();
        }
    }

    @Override
    public DownloadItem findById(int id) {
        final String sql = "SELECT * FROM DownloadItem WHERE id =?";
        final m query = m.f(sql, 1);
        query.y(1, id);
        database.b();
        final Cursor cursor = b_2.c(database, query, false, null);
        try {
            final int columnId = MediaSessionCompat.C(cursor, "id");

            final int columnDir = MediaSessionCompat.C(cursor, "dir");

            final int columnName = MediaSessionCompat.C(cursor, "name");

            final int columnUrl = MediaSessionCompat.C(cursor, "url");

            final int columnThumb = MediaSessionCompat.C(cursor, "thumb");

            final int columnSize = MediaSessionCompat.C(cursor, "size");

            final int columnProgress = MediaSessionCompat.C(cursor, "progress");

            final int columnDownloadPerSize = MediaSessionCompat.C(cursor, "downloadPerSize");

            final int columnSpeed = MediaSessionCompat.C(cursor, "speed");

            final int columnStatus = MediaSessionCompat.C(cursor, "status");
            final DownloadItem result;
            // Only the first matching row is read. When none matches, null is returned, so callers
            // must check for it.
            if (cursor.moveToFirst()) {

                final int tmpId;
                tmpId = cursor.getInt(columnId);

                final String tmpDir;
                // Only the string columns are checked for NULL; numeric columns are read directly
                // with getInt or getLong.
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
                result = new DownloadItem(tmpId, tmpDir, tmpName, tmpUrl, tmpThumb, tmpSize, tmpProgress, tmpDownloadPerSize, tmpSpeed, tmpStatus);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            query.j();
        }
    }

    @Override
    public void delete(DownloadItem dItem) {
        database.b();
        database.c();
        try {
            // Binds the id on the shared delete statement, runs it and hands the statement back.
            p sharedStatement = deleteAdapter;
            d.x.a.f_2 statement = sharedStatement.a();
            try {
                statement.y(1, dItem.id);
                statement.k();
            } catch (Throwable e) {
                // On failure d(statement) runs before the exception is rethrown, and n() is
                // skipped, leaving only f() from the finally block.
                sharedStatement.d(statement);
                throw e;
            }
            // On success a_4 is set to false only when the statement used is the adapter's c.
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
            // Reached only after k() returned normally.
            database.n();
        } finally {
            database.f();
        }


    }

    @Override
    public LiveData<List<DownloadItem>> observeByStatus(int status) {
        final String sql = "SELECT * FROM DownloadItem WHERE status =?";
        // The query and its bound status are created once per call to this method. To watch
        // another status, call it again and use the new LiveData.
        final m query = m.f(sql, 1);
        query.y(1, status);
        return database.e_3.b(new String[]{"DownloadItem"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() {
                // Each run opens a fresh cursor on the same query object and closes it in finally.
                // The query itself is not released here.
                final Cursor cursor = b_2.c(database, query, false, null);
                try {
                    final int columnId = MediaSessionCompat.C(cursor, "id");
                    final int columnDir = MediaSessionCompat.C(cursor, "dir");
                    final int columnName = MediaSessionCompat.C(cursor, "name");
                    final int columnUrl = MediaSessionCompat.C(cursor, "url");
                    final int columnThumb = MediaSessionCompat.C(cursor, "thumb");
                    final int columnSize = MediaSessionCompat.C(cursor, "size");
                    final int columnProgress = MediaSessionCompat.C(cursor, "progress");
                    final int columnDownloadPerSize = MediaSessionCompat.C(cursor, "downloadPerSize");
                    final int columnSpeed = MediaSessionCompat.C(cursor, "speed");
                    final int columnStatus = MediaSessionCompat.C(cursor, "status");
                    // Sized from the row count, so an empty result gives an empty list, never
                    // null.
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

            // j() on the shared query runs only when this Callable is finalized, at a time the
            // garbage collector chooses, and at most once.
            @Override
            public void finalize() {
                query.j();
            }
        });


    }

    @Override
    public int countByStatus(int status) {
        // Counts rows whose status equals the argument. See count() for why COUNT(status) matches
        // the row count here.
        String sql = "SELECT COUNT(status) FROM DownloadItem WHERE status =?";
        final m query = m.f(sql, 1);
        query.y(1, status);
        database.b();
        int result = 0;
        final Cursor cursor = b_2.c(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.j();
        }
        return result;
    }

    @Override
    public LiveData<List<DownloadItem>> observeNotInStatus(int status) {
        // In SQL, rows whose status is NULL never match !=, but insert always binds a numeric
        // status.
        final String sql = "SELECT * FROM DownloadItem WHERE status !=?";
        final m query = m.f(sql, 1);
        query.y(1, status);
        return database.e_3.b(new String[]{"DownloadItem"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() {
                // Uses the same per-run cursor handling as observeByStatus, and the query is kept
                // for later runs.
                final Cursor cursor = b_2.c(database, query, false, null);
                try {
                    final int columnId = MediaSessionCompat.C(cursor, "id");
                    final int columnDir = MediaSessionCompat.C(cursor, "dir");
                    final int columnName = MediaSessionCompat.C(cursor, "name");
                    final int columnUrl = MediaSessionCompat.C(cursor, "url");
                    final int columnThumb = MediaSessionCompat.C(cursor, "thumb");
                    final int columnSize = MediaSessionCompat.C(cursor, "size");
                    final int columnProgress = MediaSessionCompat.C(cursor, "progress");
                    final int columnDownloadPerSize = MediaSessionCompat.C(cursor, "downloadPerSize");
                    final int columnSpeed = MediaSessionCompat.C(cursor, "speed");
                    final int columnStatus = MediaSessionCompat.C(cursor, "status");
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

            // Releases the query once, when this Callable is finalized.
            @Override
            public void finalize() {
                query.j();
            }
        });
    }
}
