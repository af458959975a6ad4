/*
 * Pastes into the fragment's link field: it empties the field first, then copies in the text of
 * the first clipboard item when that text exists and is not empty.
 */
package app.history.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources.ViewIds;

public final class PasteLinkClickListener implements android.view.View.OnClickListener {

    public final FacebookFragment fragment;

    @Override
    public final void onClick(View view) {
        FacebookFragment fragment = this.fragment;
        View view2 = fragment.getView();
        ClipData.Item item = null;
        final AppCompatEditText appCompatEditText = (AppCompatEditText) (view2 == null ? null : view2.findViewById(ViewIds.edt_link));
        String str = "";
        // Cleared up front, so an absent or empty clipboard leaves the field blank rather than
        // keeping the earlier link.
        appCompatEditText.setText(str);
        ClipboardManager clipboardManager = this.fragment.clipboardManager;
        // The primary clip is read twice; a null manager or null clip at either read skips the
        // paste.
        if (clipboardManager != null && clipboardManager.getPrimaryClip() != null) {
            ClipboardManager clipboardManager2 = fragment.clipboardManager;
            ClipData primaryClip = clipboardManager2 == null ? null : clipboardManager2.getPrimaryClip();
            if (primaryClip != null) {
                item = primaryClip.getItemAt(0);
            }
            if (item != null) {
                final CharSequence text = item.getText();
                // TextUtils.isEmpty treats null and zero-length text alike, so a clip without text
                // leaves the field cleared; the field is then looked up again from the fragment's
                // view, which must still exist.
                if (!TextUtils.isEmpty(text)) {
                    str = text.toString();
                    View view3 = fragment.getView();
                    ((AppCompatEditText) (view3 == null ? null : view3.findViewById(ViewIds.edt_link))).setText(str);
                }
            }
        }
    }

    public PasteLinkClickListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

}
