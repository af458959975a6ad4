/*
 * Click handler that only dismisses the dialog given at construction; FacebookResultObserver
 * attaches it to the close icon of the found-video popup.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements android.view.View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

}
