/*
 * Click handler that stores true under "rate_app", opens the app's store listing and dismisses the
 * activity's exit dialog. When type is 1 it also calls finishAffinity.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garnefen.fbvideodownloader.view.base.BaseActivity;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

public final class RateAppClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        BaseActivity baseFragment = activity;
        int i = type;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");

        AppUtils.putBoolean("rate_app", true);

        String packageName = baseFragment.getApplicationContext().getPackageName();
        try {
            // The market: scheme is tried first. If no activity handles it,
            // ActivityNotFoundException leads to the same listing over http instead.
            baseFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
        } catch (ActivityNotFoundException unused) {
            baseFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", packageName))));
        }

        // exitDialog can be null, and then dismissal is skipped.
        AppCompatDialog pVar = baseFragment.exitDialog;
        if (pVar != null) {
            pVar.dismiss();
        }
        // Only type 1 finishes this activity and the ones below it in the task; any other value
        // leaves them open.
        if (i == 1) {
            baseFragment.finishAffinity();
        }
    }

    public RateAppClickListener(BaseActivity baseFragment, int i) {
        activity = baseFragment;
        type = i;
    }
}
