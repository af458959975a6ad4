/*
 * Writes each new size value from a LiveData into the found-video popup's SD length text as a
 * decimal size string.
 */
package app.history.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.FileSizeKt;
import kotlin.jvm.internal.Intrinsics;

public final class SizeObserver implements Observer {
    public final BrowserFragment fragment;

    public SizeObserver(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BrowserFragment fragment = this.fragment;
        Long size = (Long) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TextView textView = fragment.tvSdLength;
        // tvSdLength is set when the popup is built, and while it is null, incoming sizes are
        // dropped.
        if (textView != null) {
            Intrinsics.checkNotNullExpressionValue(size, "size");
            textView.setText(FileSizeKt.formatSizeDecimal(size.longValue()));
        }
    }
}
