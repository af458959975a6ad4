/*
 * Runnable that leaves the splash screen. It starts HomeActivity with an explicit intent, then
 * finishes the splash activity so that Back does not return to it.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;

import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.garnefen.fbvideodownloader.view.splash.SplashActivity;

public final class OpenHomeTask implements Runnable {
    public final SplashActivity splash;

    @Override
    public final void run() {
        final Class<HomeActivity> clazz = HomeActivity.class;
        final SplashActivity activity = this.splash;
        Intent intent = new Intent((Context) activity, (Class) clazz);
        activity.startActivity(intent);
        activity.finish();
    }

    public OpenHomeTask(final SplashActivity splash) {
        this.splash = splash;
    }

}
