/*
 * Dialog button listener that runs the stored Function0 and then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");

        // The callback runs before dismiss, so an exception from it leaves the dialog open.
        callback.invoke();
        dialogInterface.dismiss();
    }

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }
}
