/*
 * Static helpers used across the app. All settings calls go through one private SharedPreferences
 * file named settings, which is read from the application instance. runInBackground starts suspend
 * jobs on the IO dispatcher, and setVisible and checkMainThread cover view and thread rules.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.garnefen.fbvideodownloader.MyApplication;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The app's own helpers: saved settings, the download folder, toasts, view visibility and
 * background jobs.
 */
public final class AppUtils {

    private static SharedPreferences settings() {
        // MyApplication.onCreate must have run first; before that getInstance returns null and
        // this throws NullPointerException.
        return MyApplication.Instance.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Reads a saved flag; false when it was never saved. */
    public static boolean getBoolean(String key) {
        return settings().getBoolean(key, false);
    }

    /** Reads a saved number; 0 when it was never saved. */
    public static long getLong(String key) {
        return settings().getLong(key, 0L);
    }

    public static void putBoolean(String key, boolean value) {
        // apply saves to disk asynchronously, but the in-memory value is updated at once, so a
        // getBoolean right after sees it.
        settings().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        settings().edit().putLong(key, value).apply();
    }

    /** The folder downloads are saved in; it is created when missing. */
    public static String getDownloadFolder() {
        // The result of mkdirs is ignored, so the path is returned even when the folder could not
        // be created.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the view, or hides it without keeping its space; a null view is left alone. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Runs a suspend job off the main thread. */
    public static void runInBackground(Function1 job) {
        // GlobalScope ties the job to no screen, so it keeps running after the caller goes away;
        // the job gets the coroutine's continuation as its only argument.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> job.invoke(continuation));
    }

    /** Throws with the message when not called on the main thread. */
    public static void checkMainThread(String message) {
        // A thread with no looper gets null from myLooper, which never equals the main looper, so
        // it throws too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
