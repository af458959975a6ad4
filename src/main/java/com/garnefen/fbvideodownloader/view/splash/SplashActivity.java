/*
 * Shows the splash layout and hands the external storage write and read permissions, the
 * noti_permission text and a pair of callbacks to a builder. Callback a schedules OpenHomeTask and
 * records IS_SPLASH and PERMISSION_STATUS as true; callback b, given the denied permissions,
 * records PERMISSION_STATUS as false and finishes every activity in the task.
 */
package com.garnefen.fbvideodownloader.view.splash;

import android.os.Handler;
import android.os.Looper;

import com.garnefen.fbvideodownloader.R;
import com.garnefen.fbvideodownloader.view.base.BaseActivity;

import app.splash.OpenHomeTask;
import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The Class SplashActivity.
 */
public final class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupViews() {
        e.e.a.e_2.b_2 builder = new e.e.a.e_2.b_2(this, null);
        builder.a = new e.e.a.b_2() {
            @Override
            public void a() {
                (new Handler(Looper.getMainLooper())).postDelayed(new OpenHomeTask(SplashActivity.this), 2000L);
                AppUtils.putBoolean("IS_SPLASH", true);
                AppUtils.putBoolean("PERMISSION_STATUS", true);
            }

            @Override
            public void b(List<String> deniedPermissions) {
                Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
                AppUtils.putBoolean("PERMISSION_STATUS", false);
                SplashActivity.this.finishAffinity();
            }
        };
        builder.c = getString(R.string.noti_permission);
        builder.b = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        builder.a();
    }
}
