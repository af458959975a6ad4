/*
 * Click listener that dismisses the dialog it was built with.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View it) {
        final Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
