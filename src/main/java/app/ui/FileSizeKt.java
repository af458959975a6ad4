/*
 * Formats byte counts as readable sizes and fetches the length a URL reports, for display.
 * showContentLength passes the url to fetchContentLength inside the lambda it gives
 * AppUtils.runInBackground, formats the result with formatSizeFloat and posts the text to the
 * view. formatSizeDecimal is a double-based variant that adds a TB step and a plain-byte case.
 */
package app.ui;

import android.os.StrictMode;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

import app.utils.AppUtils;

public final class FileSizeKt {

    public static final String formatSizeFloat(long j) {
        String str;
        String str2;
        Object[] objArr;
        // Each unit is 1024 times the one before, and the first unit whose value is strictly above
        // 1 is chosen. So exactly 1048576 bytes prints as "1024.00 kB", not MB.
        float f = ((float) j) / 1024.0f;

        int FILE_SIZE1 = 1024;
        float f2 = f / ((float) FILE_SIZE1);

        float f3 = f2 / ((float) FILE_SIZE1);

        if (f3 > 1.0f) {

            String format = "%.2f GB";
            Locale locale = Locale.getDefault();

            Object[] copyOf = Arrays.copyOf(new Object[]{Float.valueOf(f3)}, 1);
            str2 = String.format(locale, format, Arrays.copyOf(copyOf, copyOf.length));
            Intrinsics.checkNotNullExpressionValue(str2, "java.lang.String.format(locale, format, *args)");

            return str2;
        } else if (f2 > 1.0f) {

            String str3 = "%.2f MB";
            Locale locale = Locale.getDefault();

            objArr = new Object[] { Float.valueOf(f2) };
            String format = String.format(locale, str3, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");

            return format;

        } else {
            // Zero and negative counts also end up here. For example, 0 bytes gives "0.00 kB",
            // using the default locale's decimal separator.
            String str4 = "%.2f kB";
            Locale locale = Locale.getDefault();

            Object[] copyOf2 = Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1);
            str = String.format(locale, str4, Arrays.copyOf(copyOf2, copyOf2.length));

            Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(locale, format, *args)");

            return str;
        }
    }

    public static final String formatSizeDecimal(long j) {
        String str;
        String str2;
        // Uses the same 1024 steps as formatSizeFloat but in double precision. For example, 1536
        // bytes gives d2 = 1.5 and so "1.50 KB". DecimalFormat follows the default locale's
        // symbols.
        double d = (double) j;
        double d2 = d / 1024.0;

        double d3 = d2 / 1024.0;

        double d4 = d3 / 1024.0;

        double d5 = d4 / 1024.0;

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (d5 > 1.0d) {
            str = Intrinsics.stringPlus(decimalFormat.format(d5), " TB");
        } else {
            if (d4 > 1.0d) {
                str2 = decimalFormat.format(d4);
                str = Intrinsics.stringPlus(str2, " GB");
            } else {

                if (d3 > 1.0d) {
                    str2 = decimalFormat.format(d3);
                    str = Intrinsics.stringPlus(str2, " MB");

                } else if (d2 > 1.0d) {
                    str2 = decimalFormat.format(d2);
                    str = Intrinsics.stringPlus(str2, " KB");
                } else {
                    // Counts up to 1024 stay in bytes, since the checks use strictly greater than
                    // 1. For example, 1024 gives "1024.00 Bytes".
                    str = Intrinsics.stringPlus(decimalFormat.format(d), " Bytes");
                }
            }
        }

        return str;
    }


    public static final long fetchContentLength(String str) {

        Intrinsics.checkNotNullParameter(str, "vidData");

        // Replaces the calling thread's StrictMode policy with one that permits everything, so the
        // blocking network call below is not flagged. The relaxed policy stays on that thread
        // afterwards.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        long contentLength;
        try {
            URLConnection openConnection = new URL(str).openConnection();
            openConnection.connect();

            // getContentLength returns an int and gives -1 when the length is unknown or above
            // Integer.MAX_VALUE. That -1 is passed on unchanged.
            contentLength = (long) openConnection.getContentLength();
            // Only HTTP connections get an explicit disconnect.
            if (openConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) openConnection).disconnect();
            }

        } catch (MalformedURLException e) {

            e.printStackTrace();
            // Malformed URLs and I/O failures both print the stack trace and return 0, while -1
            // means the server gave no usable length.
            return 0;
        } catch (IOException e2) {

            e2.printStackTrace();
            return 0;
        }
        return contentLength;
    }

    /** Fetches the content length off the main thread, then shows it formatted in the view. */
    public static final void showContentLength(TextView view, String url) {
        AppUtils.runInBackground(continuation -> {
            String size = formatSizeFloat(fetchContentLength(url));
            // view.post hands setText to the UI thread, because the lambda runs on whatever thread
            // runInBackground uses.
            view.post(() -> view.setText(size));
            return Unit.INSTANCE;
        });
    }
}
