/*
 * Same dialog handling as RateAppClickListener, but it stores false under "rate_app" and opens
 * nothing. Any exit dialog is dismissed, and type 1 also calls finishAffinity.
 */
package app.rate;

import android.view.View;

import com.garnefen.fbvideodownloader.view.base.BaseActivity;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

public final class RateLaterClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final int type;

    public final void onClick(View view) {
        BaseActivity baseFragment = activity;
        int i = type;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");

        // The value is written before the dialog closes, so it is stored even when finishAffinity
        // follows.
        AppUtils.putBoolean("rate_app", false);

        AppCompatDialog pVar = baseFragment.exitDialog;
        if (pVar != null) {
            pVar.dismiss();
        }
        if (i == 1) {
            baseFragment.finishAffinity();
        }
    }

    public RateLaterClickListener(BaseActivity baseFragment, int i) {
        activity = baseFragment;
        type = i;
    }
}
