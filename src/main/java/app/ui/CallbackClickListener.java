package app.ui;

import android.content.DialogInterface;

import f.l.b.d_2;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final f.l.a.a callback;

    /**
     * The callback runs before the dismiss, so the dialog stays open while it runs and is not
     * dismissed if it throws.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        f.l.a.a callback = this.callback;
        d_2.d(callback, "$callback");

        callback.b();
        dialogInterface.dismiss();
    }

    public CallbackClickListener(f.l.a.a callback) {
        this.callback = callback;
    }
}
