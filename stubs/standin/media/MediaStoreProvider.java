package standin.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the phone's media store (the host's part, not rebuilt), registered under the
 * "media" authority by the start and the tests. A video query with the selection "_data like ?"
 * and the argument "%folder%" is answered from the files really in that folder, newest first:
 * their id, path, length, last change and the duration an MP4's movie header gives.
 */
public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "duration", "date_modified"});
        // The folder is the first selection argument with its percent signs removed, and uri,
        // projection, selection and sortOrder are ignored, whereas the platform's media store
        // applies them to its indexed rows.
        File[] files = new File(selectionArgs[0].replace("%", "")).listFiles(File::isFile);
        if (files == null) {
            return cursor;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            cursor.addRow(new Object[]{Math.abs(file.getPath().hashCode()), file.getPath(), file.length(),
                    durationMillis(file), file.lastModified() / 1000});
        }
        return cursor;
    }

    /** The duration in the file's "mvhd" box, in milliseconds; 0 when it has none. */
    static long durationMillis(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] data = new byte[(int) Math.min(in.length(), 1 << 20)];
            in.readFully(data);
            for (int i = 4; i + 32 <= data.length; i++) {
                if (data[i - 4] == 'm' && data[i - 3] == 'v' && data[i - 2] == 'h' && data[i - 1] == 'd') {
                    boolean wide = data[i] == 1;
                    int at = i + (wide ? 20 : 12);
                    long timescale = readUnsigned(data, at, 4);
                    long duration = readUnsigned(data, at + 4, wide ? 8 : 4);
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static long readUnsigned(byte[] data, int at, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (data[at + i] & 0xff);
        }
        return value;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored, unlike the platform's media store, which adds a row and returns its
        // content URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
