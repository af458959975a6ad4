/*
 * Handles three outcomes for an interstitial. a() reports true, clears the shared
 * InterstitialAdManager.interstitialAd and starts loading a new ad. b(...) reports false. c() only
 * clears the shared slot.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.garnefen.fbvideodownloader.R;

import e.d.b.b.a.i;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener extends i {

    public final InterstitialAdManager.ResultCallback callback;
    public final Activity activity;

    public InterstitialAdListener(InterstitialAdManager.ResultCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        callback.onResult(true);
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        e.d.b.b.a.e_2.a builder = new e.d.b.b.a.e_2.a();
        e.d.b.b.a.e_2 adRequest = new e.d.b.b.a.e_2(builder);
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        // The slot is cleared before the new load starts, so it stays null until
        // InterstitialLoadCallback stores the next ad.
        InterstitialAdManager.interstitialAd = null;
        e.d.b.b.a.x.a.a(context, context.getString(R.string.admob_ads_full), adRequest, new InterstitialLoadCallback());
    }

    @Override
    public void b(e.d.b.b.a.a adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        callback.onResult(false);
    }

    @Override
    public void c() {
        InterstitialAdManager.interstitialAd = null;
    }
}
