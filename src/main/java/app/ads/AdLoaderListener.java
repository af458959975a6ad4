/*
 * Sends the native ad request held by an AdLoader and passes a failed load on to that loader's
 * callback. b() reads the loader's adManager field, so AdLoader.loadNativeAd assigns the field
 * first and only then calls b(). c(j) turns a failure into onAdFailed.
 */
package app.ads;

import android.os.RemoteException;

import e.d.b.b.a.c_2;
import e.d.b.b.a.j;
import e.d.b.b.a.w.b.e1;
import e.d.b.b.e.a.pr;
import e.d.b.b.e.a.qr;

public final class AdLoaderListener extends c_2 {

    public final AdLoader loader;
    public final AdLoader.AdLoadCallback callback;

    public AdLoaderListener(AdLoader adLoader, AdLoader.AdLoadCallback callback) {
        this.loader = adLoader;
        this.callback = callback;
    }

    @Override
    public void b() {
        pr builder = new pr();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        qr adRequest = new qr(builder);
        e.d.b.b.a.d_2 adManager = loader.adManager;
        // If adManager is not set yet, no request goes out and no callback fires.
        if (adManager != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adManager.c.d0(adManager.a_4.a(adManager.b, adRequest));
            } catch (RemoteException e) {
                e1.Z3("Failed to load ad.", e);
            }
        }
    }

    @Override
    public void c(j loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        callback.onAdFailed();
    }
}
