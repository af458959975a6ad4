/*
 * Builds a mapper from an ix native ad by copying its remote text, number, image wrapper and video
 * controller into inherited fields, all in the constructor. Each remote read has its own try, so
 * one failing call leaves the other fields unaffected. The a override later gives the stored ad to
 * the view that displays it.
 */
package ads.mediation.forwarder;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.formats.zzg;

import e.d.b.b.a.w.b.e1;
import e.d.b.b.a.y.a0;
import e.d.b.b.e.a.ix;

import java.util.Map;
import java.util.Objects;

/**
 * Copies the assets of a native ad into the fields of this mapper.
 */
public final class NativeAdMapper extends a0 {

    /**
     * Kept so that a can hand this same ad object to the view.
     */
    private final ix nativeAd;

    // Each remote read is logged and falls back to null when it fails.
    public NativeAdMapper(e.d.b.b.a.s.d_2 ad) {
        // The cast requires an ix, and requireNonNull then rejects null before any field is read.
        ix nativeAd = (ix) ad;
        Objects.requireNonNull(nativeAd);
        this.nativeAd = nativeAd;
        Object unwrapped = null;
        String firstText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            firstText = nativeAd.a.b();
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            firstText = null;
        }
        a_4 = firstText;
        // b and d_4 are copied from plain ix fields with no remote call, so they cannot fail.
        b = nativeAd.b;
        String secondText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            secondText = nativeAd.a.g();
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            secondText = null;
        }
        c = secondText;
        d_4 = nativeAd.c;
        String thirdText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            thirdText = nativeAd.a.j();
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            thirdText = null;
        }
        e_3 = thirdText;
        String fourthText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            fourthText = nativeAd.a.h();
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            fourthText = null;
        }
        f = fourthText;
        Double numericValue;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            double value = nativeAd.a.k();
            // -1.0 means that no value is set
            if (value != -1.0) {
                numericValue = value;
            } else {
                numericValue = null;
            }
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            numericValue = null;
        }
        // g is a boxed Double so that "no value" can be null; for example, k returning 4.5 stores
        // 4.5, while -1.0 stores null.
        g = numericValue;
        String fifthText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            fifthText = nativeAd.a.i();
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            fifthText = null;
        }
        h = fifthText;
        String sixthText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            sixthText = nativeAd.a.n();
        } catch (RemoteException ex) {
            e1.Z3("", ex);
            sixthText = null;
        }
        i = sixthText;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Only a non-null wrapper is passed to L0; otherwise, or when w fails, n keeps the
            // null set at the top of the constructor.
            e.d.b.b.c.a wrapper = nativeAd.a.w();
            if (wrapper != null) {
                unwrapped = e.d.b.b.c.b_2.L0(wrapper);
            }
        } catch (RemoteException ex) {
            e1.Z3("", ex);
        }
        n = unwrapped;
        p = true;
        q = true;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // o is read twice, once to test and once to pass. A non-null result is handed to the
            // ad's d through b before d is stored.
            if (nativeAd.a.o() != null) {
                nativeAd.d.b(nativeAd.a.o());
            }
        } catch (RemoteException ex) {
            e1.Z3("Exception occurred while getting video controller", ex);
        }
        // j gets d whether or not the video-controller step succeeded.
        j = nativeAd.d;
    }

    @Override
    public final void a(
            View view,
            Map<String, View> clickableAssetViews,
            Map<String, View> nonClickableAssetViews) {
        // A zzg view takes the ad directly. Any other view is looked up in the map f_2.a, and only
        // a view with an entry there passes the ad on; all other views are left untouched.
        if (view instanceof zzg) {
            zzg adView = (zzg) view;
            adView.setNativeAd(nativeAd);
            return;
        }
        if (e.d.b.b.a.s.f_2.a.get(view) != null) {
            e.d.b.b.a.s.f_2.a.get(view).setNativeAd(nativeAd);
        }
    }
}
