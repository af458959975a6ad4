/*
 * Robolectric tests for the ad code, each building its own ads or ad events and checking what the
 * app's listeners, views, forwarders and mapper do with them. assets builds the remote ad data
 * every test shares, with switches for missing texts, the rating, the price and a failing
 * headline. The interstitial test follows the shared InterstitialAdManager slot through a load, a
 * failed show and a close. The native tests check which asset views are shown or hidden. Probe
 * records, as strings and in order, the events the mediation forwarders pass on, so a single
 * equality check covers them.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView;
import com.garnefen.fbvideodownloader.utils.ad.NativeAdExitView;
import com.garnefen.fbvideodownloader.utils.ad.NativeAdMedium;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.mediation.forwarder.BannerAdEventForwarder;
import ads.mediation.forwarder.BannerEventForwarder;
import ads.mediation.forwarder.InterstitialLoadForwarder;
import ads.mediation.forwarder.NativeAdMapper;
import app.ads.InterstitialAdListener;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.history.ui.HistoryFragment;
import app.history.ui.NativeAdListener;
import app.resources.ViewIds;
import e.d.b.b.a.j;
import e.d.b.b.a.s.d_2;
import e.d.b.b.a.s.f_2;
import e.d.b.b.c.b_2;
import e.d.b.b.e.a.RemoteNativeAd;
import e.d.b.b.e.a.g60;
import e.d.b.b.e.a.h60;
import e.d.b.b.e.a.i40;
import e.d.b.b.e.a.ix;

/** The ads code around the stand-in SDK: a test plays the ad network and hands ads and events in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void end() {
        TestApp.end();
    }

    /** The assets an ad network would send; a null text or a rating of -1 is an absent asset. */
    static RemoteNativeAd assets(String headline, String body, double rating, String price, boolean failHeadline) {
        // Every getter answers from the parameters or from fixed values: the call to action is
        // always Install, the advertiser Maker and the store Store, w returns a b_2 made from
        // extra, and o returns the string video.
        return new RemoteNativeAd() {
            public String b() throws RemoteException {
                // Only b, the headline getter, can fail; with failHeadline set it throws
                // RemoteException, which absentAssetsAreHidden expects to end with the title
                // hidden.
                if (failHeadline) {
                    throw new RemoteException();
                }
                return headline;
            }
            public String g() { return body; }
            public String j() { return "Install"; }
            public String h() { return "Maker"; }
            public double k() { return rating; }
            public String i() { return "Store"; }
            public String n() { return price; }
            public e.d.b.b.c.a w() { return new b_2("extra"); }
            public Object o() { return "video"; }
        };
    }

    @Test
    public void theInterstitialIsLoadedShownClosedAndLoadedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The assert below requires this call to leave the slot empty; the slot is filled only
        // when the test hands an ad to InterstitialLoadCallback.b itself.
        e.d.b.b.a.x.a.a(activity, "unit", new e.d.b.b.a.e_2(new e.d.b.b.a.e_2.a()), new InterstitialLoadCallback());
        assertNull(InterstitialAdManager.interstitialAd);
        e.d.b.b.a.x.a ad = new e.d.b.b.a.x.a();
        // A fresh InterstitialLoadCallback fills the slot, so the slot is static state shared by
        // every callback, not something the callback passed to the load above holds.
        new InterstitialLoadCallback().b(ad);
        assertSame(ad, InterstitialAdManager.interstitialAd);

        List<Boolean> results = new ArrayList<>();
        // results::add collects every Boolean the listener reports, so the final list shows each
        // outcome in order.
        InterstitialAdListener listener = new InterstitialAdListener(results::add, activity);
        // This first report comes before the listener is set on the ad; it must add false and must
        // leave the loaded ad in the slot.
        listener.b(new e.d.b.b.a.a(0, "not shown"));
        assertSame(ad, InterstitialAdManager.interstitialAd);
        ad.b(listener);
        ad.d(activity);
        // Exactly two values are expected: false from the report above, then true once the
        // listener is set on the ad and d runs.
        assertEquals(List.of(false, true), results);
        // Shown and closed: the slot is cleared and the new load finds nothing.
        assertNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void aLoadedNativeAdIsBoundIntoTheHistorySlot() throws Exception {
        // ViewPager2's FragmentStateAdapter tags each page's fragment with f and its item id,
        // which is the position by default, so f2 is page 2, the HistoryFragment of
        // HistoryPagerAdapter.
        HistoryFragment history = (HistoryFragment) TestApp.startHome().get().getSupportFragmentManager().findFragmentByTag("f2");
        NativeAdMedium slot = history.requireView().findViewById(ViewIds.native_history);
        // The native slot starts hidden, so the history page shows nothing there until an ad
        // arrives.
        assertEquals(View.GONE, slot.getVisibility());
        // Full assets: headline, body, a 4.5 rating and a $1 price, with a green ColorDrawable
        // passed to g60.
        h60 ad = new h60(assets("Headline", "Body", 4.5, "$1", false), new g60(new ColorDrawable(0xff00ff00)));
        // onAdLoaded is called directly, the way a finished load would call it.
        new NativeAdListener(history).onAdLoaded(ad);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Headline", slot.getTitleView().getText().toString());
        assertEquals("Body", slot.getSubTitleView().getText().toString());
        assertEquals("Install", slot.getCallActionButtonView().getText().toString());
        // The icon view shows because this ad carries an icon; absentAssetsAreHidden checks the
        // case with none.
        assertEquals(View.VISIBLE, slot.getIconView().getVisibility());
        // The ad view must hold this exact ad object, and its headline view must be the slot's own
        // title view, so the ad view tracks the views that are actually on screen.
        assertSame(ad, slot.getAdView().nativeAd);
        assertSame(slot.getTitleView(), slot.getAdView().headlineView);
        // onAdFailed hides the whole slot again, even after an ad has been shown in it.
        new NativeAdListener(history).onAdFailed();
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void absentAssetsAreHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // NativeAdExitView shares the BaseNativeAdView base, so the hiding rules are checked away
        // from the history page.
        BaseNativeAdView view = new NativeAdExitView(activity, null);
        // No headline, body, price or icon, a -1 rating, and a headline getter that throws.
        view.setNativeAd(new h60(assets(null, null, -1, null, true), null));
        assertEquals(View.GONE, view.getIconView().getVisibility());
        // The title is hidden because b throws, so setNativeAd has to treat the RemoteException as
        // a missing headline instead of failing.
        assertEquals(View.GONE, view.getTitleView().getVisibility());
        assertEquals(View.GONE, view.getSubTitleView().getVisibility());
        // The call to action stays visible because assets always returns Install for it.
        assertEquals(View.VISIBLE, view.getCallActionButtonView().getVisibility());
        // The media view is registered on the ad view even when every other asset is missing.
        assertSame(view.getMediaView(), view.getAdView().mediaView);
    }

    /** A layout with every asset view, so the rating, price and their container are bound too. */
    static final class FullAdView extends BaseNativeAdView {
        /**
         * Each asset view is its own widget in a field, so the test reads the views directly while
         * BaseNativeAdView reaches them only through the getters below.
         */
        final NativeAdView adView = new NativeAdView(getContext(), null);
        final AppCompatButton action = new AppCompatButton(getContext());
        final AppCompatImageView icon = new AppCompatImageView(getContext());
        final AppCompatTextView price = new AppCompatTextView(getContext());
        final AppCompatRatingBar rating = new AppCompatRatingBar(getContext());
        final AppCompatTextView body = new AppCompatTextView(getContext());
        final AppCompatTextView title = new AppCompatTextView(getContext());
        final View ratePrice = new View(getContext());

        FullAdView(Activity activity) {
            super(activity, null);
        }

        public NativeAdView getAdView() { return adView; }
        public AppCompatButton getCallActionButtonView() { return action; }
        public AppCompatImageView getIconView() { return icon; }
        public AppCompatTextView getPriceView() { return price; }
        public AppCompatRatingBar getRatingView() { return rating; }
        public AppCompatTextView getSubTitleView() { return body; }
        public AppCompatTextView getTitleView() { return title; }
        /**
         * ratePrice is a plain View because only its visibility is checked.
         */
        public View getViewContainerRate_Price() { return ratePrice; }
    }

    @Test
    public void theRatingAndPriceShowOnlyWhenTheAdHasThem() {
        FullAdView view = new FullAdView(Robolectric.buildActivity(Activity.class).setup().get());
        // Rating 0 with no price: a zero rating counts as absent just like -1, so the rating, the
        // price and their container are all hidden.
        view.setNativeAd(new h60(assets("H", "B", 0, null, false), null));
        assertEquals(View.GONE, view.rating.getVisibility());
        assertEquals(View.GONE, view.price.getVisibility());
        assertEquals(View.GONE, view.ratePrice.getVisibility());
        // A price alone is enough to show the container, while the -1 rating stays hidden.
        view.setNativeAd(new h60(assets("H", "B", -1, "$1", false), null));
        assertEquals(View.GONE, view.rating.getVisibility());
        assertEquals("$1", view.price.getText().toString());
        assertEquals(View.VISIBLE, view.ratePrice.getVisibility());
        // A rating alone also shows the container, and 4.5 reaches the bar unchanged as a float.
        view.setNativeAd(new h60(assets("H", "B", 4.5, null, false), null));
        assertEquals(View.VISIBLE, view.rating.getVisibility());
        assertEquals(4.5f, view.rating.getRating(), 0f);
        assertEquals(View.VISIBLE, view.ratePrice.getVisibility());
    }

    /** The mediation listener, recording the events the forwarders hand it. */
    static final class Probe extends i40 {
        final List<String> events;

        Probe(List<String> events) {
            // The Remote given to the i40 constructor writes to the same list, so entries from the
            // remote and from Probe's methods fall into one shared order.
            super(new Remote() {
                public void d() { events.add("remote closed"); }
                public void Z2(String name, String info) { events.add("remote " + name + "=" + info); }
            });
            this.events = events;
        }

        public void a(AbstractAdViewAdapter adapter) { events.add("banner clicked"); }
        public void b(AbstractAdViewAdapter adapter) { events.add("native clicked"); }
        public void c(AbstractAdViewAdapter adapter) { events.add("interstitial closed"); }
        /**
         * Failures record the error's code, so the expected list also shows which code each error
         * carried.
         */
        public void d(AbstractAdViewAdapter adapter, j error) { events.add("banner failed " + error.code); }
        public void f(AbstractAdViewAdapter adapter, j error) { events.add("interstitial failed " + error.code); }
        public void g(AbstractAdViewAdapter adapter, j error) { events.add("native failed " + error.code); }
        public void h(AbstractAdViewAdapter adapter) { events.add("native impression"); }
        public void j(AbstractAdViewAdapter adapter) { events.add("banner loaded"); }
        public void k(AbstractAdViewAdapter adapter) { events.add("interstitial loaded"); }
        public void m(AbstractAdViewAdapter adapter) { events.add("banner opened"); }
        public void n(AbstractAdViewAdapter adapter) { events.add("interstitial opened"); }
        public void o(AbstractAdViewAdapter adapter) { events.add("native opened"); }
    }

    @Test
    public void theForwardersHandEachEventToTheMediationListener() {
        List<String> events = new ArrayList<>();
        Probe probe = new Probe(events);
        // An empty anonymous subclass is enough: the adapter is only passed along, and
        // mInterstitialAd is read after the load.
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        // All three forwarders share one Probe, so the final list holds every event in call order.
        BannerEventForwarder banner = new BannerEventForwarder(adapter, probe);
        banner.H();
        // Every failure uses j.noFill(), and the expected entries require its code to read 3.
        banner.c(j.noFill());
        banner.f();
        banner.g();
        banner.b();
        banner.a("color", "red");
        // The entries expected from these five calls are the native ones, so this forwarder
        // reports to Probe's native methods.
        BannerAdEventForwarder nativeAds = new BannerAdEventForwarder(adapter, probe);
        nativeAds.H();
        nativeAds.c(j.noFill());
        nativeAds.d();
        nativeAds.g();
        nativeAds.b();
        InterstitialLoadForwarder load = new InterstitialLoadForwarder(adapter, probe);
        load.a(j.noFill());
        e.d.b.b.a.x.a ad = new e.d.b.b.a.x.a();
        // The assert below requires the loaded ad to end up in adapter.mInterstitialAd.
        load.b(ad);
        assertSame(ad, adapter.mInterstitialAd);
        // With a null activity, d on the loaded ad must still produce the opened and closed
        // entries, the last two in the list.
        ad.d(null);
        // The closed events of the banner and native forwarders arrive as remote closed through
        // the Remote's d, and the extra pair arrives as remote color=red through Z2, each at its
        // place in the call order.
        assertEquals(List.of("banner clicked", "banner failed 3", "banner loaded", "banner opened", "remote closed",
                "remote color=red", "native clicked", "native failed 3", "native impression", "native opened", "remote closed",
                "interstitial failed 3", "interstitial loaded", "interstitial opened", "interstitial closed"), events);
    }

    @Test
    public void theMapperCopiesTheAdsAssetsAndTracksItsView() {
        g60 icon = new g60(null);
        // Built from assets with rating -1 and price $1, an empty image list and the icon.
        ix ad = new ix(assets("Headline", "Body", -1, "$1", false), Collections.emptyList(), icon);
        NativeAdMapper mapper = new NativeAdMapper(ad);
        assertEquals("Headline", mapper.a_4);
        assertEquals("Body", mapper.c);
        assertSame(icon, mapper.d_4);
        assertEquals("Install", mapper.e_3);
        assertEquals("Maker", mapper.f);
        // With a -1 rating the mapper leaves g null instead of copying -1; the second mapper below
        // shows that 4.5 is copied.
        assertNull(mapper.g);
        assertEquals("Store", mapper.h);
        assertEquals("$1", mapper.i);
        // n holds the text of the b_2 that w returns, and j.video holds the object that o returns.
        assertEquals("extra", mapper.n);
        assertEquals("video", mapper.j.video);
        assertTrue(mapper.p && mapper.q);
        // A null image list and a null icon must not stop the mapping.
        assertEquals(4.5, new NativeAdMapper(new ix(assets("H", "B", 4.5, null, false), null, null)).g, 0.0);

        // Tracking binds the ad to a native ad view, or to the holder registered for a plain view.
        List<d_2> bound = new ArrayList<>();
        // A View implementing zzg records every ad handed to setNativeAd, so the first case can
        // check for exactly one binding with the mapped ad.
        class TrackedView extends View implements zzg {
            TrackedView() {
                super(TestApp.app());
            }

            public void setNativeAd(d_2 nativeAd) {
                bound.add(nativeAd);
            }
        }
        // Empty asset maps are enough here; only the type of the view decides how the ad is bound.
        mapper.a(new TrackedView(), Collections.emptyMap(), Collections.emptyMap());
        assertEquals(List.of(ad), bound);
        View plain = new View(TestApp.app());
        f_2 holder = new f_2();
        // A plain View gets the ad only through a holder registered for it in the static map
        // f_2.a.
        f_2.a.put(plain, holder);
        mapper.a(plain, Collections.emptyMap(), Collections.emptyMap());
        assertSame(ad, holder.nativeAd);
    }
}
