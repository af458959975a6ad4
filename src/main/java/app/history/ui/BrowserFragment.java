/*
 * Hosts a WebView that, after an EventBus message of type 100, loads the URL carried in the
 * message and injects JavaScript into each page. The script rewrites inline video elements so that
 * a tap calls processVideo through the "FBDownloader" bridge. processVideo starts a
 * ProcessVideoJob in BrowserViewModel's scope and posts ShowFoundVideoTask to the UI thread, while
 * setupViews observes the view model's result and size LiveData. The fragment is registered on
 * EventBus only between onStart and onStop, so bus events reach it only while it is started.
 * Downloads go through the inherited startDownload.
 */
package app.history.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.garnefen.fbvideodownloader.R;

import app.resources.ViewIds;
import app.bus.BusEvent;
import app.rate.BaseDownloadFragment;
import app.ui.DismissClickListener;
import app.utils.AppUtils;
import app.viewmodel.BrowserViewModel;
import app.viewmodel.ProcessVideoJob;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BrowserFragment extends BaseDownloadFragment {

    /**
     * The view model is created on the first getValue call through ViewModelInitializer, so every
     * getViewModel call after that returns the same instance.
     */
    public final Lazy viewModelDelegate =
            LazyKt.lazy(new ViewModelInitializer());

    public ConstraintLayout clHdFound;
    public ConstraintLayout clHdNotFound;
    public ConstraintLayout clHdLooking;
    public TextView tvHdLength;
    public TextView tvSdLength;
    /**
     * Elapsed-realtime timestamp of the last accepted download click; DownloadDialogClickListener
     * reads and writes it to drop clicks that come less than 800 ms apart.
     */
    public long lastClickTime;
    public String pendingUrl;

    /**
     * Runs from BaseDownloadFragment.onViewCreated, so getView() is already set here. The
     * observers are bound to the view lifecycle, so they stop when the view is destroyed and are
     * added again when it is recreated.
     */
    @Override
    public void setupViews() {
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new DownloadStatusObserver(this));
        getViewModel().getSizeLiveData().observe(getViewLifecycleOwner(), new SizeObserver(this));
        // The found view is cast and used without a null check, so the layout must contain
        // btn_open_browser.
        final View root = getView();
        ((Button) (root == null ? null : root.findViewById(ViewIds.btn_open_browser)))
                .setOnClickListener(new OpenBrowserClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    /**
     * Configures the WebView in a fixed order (layer type, progress client, settings, JavaScript
     * bridge, page client, cookies) and only then loads the URL. The bridge and the scripts are
     * therefore in place for the first page.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void loadFacebookPage(final String url) {
        final View root = getView();
        ((WebView) (root == null ? null : root.findViewById(ViewIds.web_view))).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        final View chromeRoot = getView();
        ((WebView) (chromeRoot == null ? null : chromeRoot.findViewById(ViewIds.web_view))).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                final View progressRoot = BrowserFragment.this.getView();
                ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressWebView))).setProgress(newProgress);
                // The bar mirrors load progress: at 40 it is shown at 40, and at 100 it is hidden
                // until the next load reports less than 100.
                if (newProgress == 100) {
                    final View visibilityRoot = BrowserFragment.this.getView();
                    ((ProgressBar) (visibilityRoot == null ? null : visibilityRoot.findViewById(ViewIds.progressWebView))).setVisibility(View.GONE);
                } else {
                    final View visibilityRoot = BrowserFragment.this.getView();
                    ((ProgressBar) (visibilityRoot == null ? null : visibilityRoot.findViewById(ViewIds.progressWebView))).setVisibility(View.VISIBLE);
                }
            }
        });
        final View settingsRoot = getView();
        final WebSettings settings = ((WebView) (settingsRoot == null ? null : settingsRoot.findViewById(ViewIds.web_view))).getSettings();
        // With caching off, each load fetches pages fresh. JavaScript must be enabled for the
        // injected scripts and the bridge to work.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Every request sends this fixed user agent string in place of the WebView's default one.
        settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.1.1; en-gb; Build/KLP) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Safari/534.30");
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Exposes this fragment to page scripts as window.FBDownloader. Only methods annotated
        // with @JavascriptInterface, here processVideo, can be called from the page.
        final View interfaceRoot = getView();
        ((WebView) (interfaceRoot == null ? null : interfaceRoot.findViewById(ViewIds.web_view))).addJavascriptInterface(this, "FBDownloader");
        final View clientRoot = getView();
        ((WebView) (clientRoot == null ? null : clientRoot.findViewById(ViewIds.web_view))).setWebViewClient(new WebViewClient() {
            // Runs on every resource load. The first script defines window.prepareVideo, which
            // scans div[data-sigil] elements and picks those whose sigil contains 'inlineVideo'.
            // For each one it parses the JSON in data-store and sets an onClick that passes src
            // and videoID to FBDownloader.processVideo. The sigil is deleted first, so running the
            // script again skips elements it has already rewritten.
            @Override
            public void onLoadResource(WebView view, final String url) {
                {
                    final String javascript = "" +
                            "javascript:" +
                            "(window.prepareVideo = function prepareVideo() { " +
                            "var el = document.querySelectorAll('div[data-sigil]');" +
                            "for(var i=0;i<el.length; i++)" +
                            "{" +
                            "var sigil = el[i].dataset.sigil;" +
                            "if(sigil.indexOf('inlineVideo') > -1){" +
                            "delete el[i].dataset.sigil;" +
                            "var jsonData = JSON.parse(el[i].dataset.store);" +
                            "console.log(el[i].dataset.store);" +
                            "el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');" +
                            "}}})()";
                    final View rootView = BrowserFragment.this.getView();
                    final WebView webView = (WebView) (rootView == null ? null : rootView.findViewById(ViewIds.web_view));
                    if (webView != null) {
                        webView.loadUrl(javascript);
                    }
                }
                // Assigns prepareVideo to window.onload and calls it at once, so elements already
                // in the page are rewritten now and not only at the load event.
                final View rootView = BrowserFragment.this.getView();
                final WebView webView = (WebView) (rootView == null ? null : rootView.findViewById(ViewIds.web_view));
                if (webView != null) {
                    webView.loadUrl("javascript:( window.onload=prepareVideo)()");
                }
            }

            // Runs the same rewrite once more after the page finishes loading, to catch elements
            // added after the last resource load. Elements that were already processed no longer
            // match because their sigil is gone.
            @Override
            public void onPageFinished(final WebView view, final String url) {
                {
                    final String javascript = "" +
                            "javascript:" + "(function() { " +
                            "var el = document.querySelectorAll('div[data-sigil]');" +
                            "for(var i=0;i<el.length; i++)" +
                            "{" +
                            "var sigil = el[i].dataset.sigil;" +
                            "if(sigil.indexOf('inlineVideo') > -1){" +
                            "delete el[i].dataset.sigil;" +
                            "var jsonData = JSON.parse(el[i].dataset.store);" +
                            "el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');" +
                            "}}})()";
                    final View rootView = BrowserFragment.this.getView();
                    final WebView webView = (WebView) (rootView == null ? null : rootView.findViewById(ViewIds.web_view));
                    if (webView != null) {
                        webView.loadUrl(javascript);
                    }
                }
            }
        });
        // Cookies are accepted so that a session survives reloads. The logout dialog's Yes button
        // hands off to CookieClearListener.
        CookieManager.getInstance().setAcceptCookie(true);
        final View loadRoot = getView();
        ((WebView) (loadRoot == null ? null : loadRoot.findViewById(ViewIds.web_view))).loadUrl(url);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_browser, menu);
    }

    /**
     * Both items act only while ll_browser is shown, which happens after a type 100 event. In
     * every case the call falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            final View root = getView();
            if (((LinearLayout) (root == null ? null : root.findViewById(ViewIds.ll_browser))).isShown()) {
                // Logout asks for confirmation first: Yes goes to CookieClearListener, and No goes
                // to the shared DismissClickListener.INSTANCE.
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(getString(R.string.logout_fb));
                final String string = getString(R.string.content_logout);
                builder.setMessage(string);
                builder.setPositiveButton(getString(R.string.action_yes), new CookieClearListener(this));
                builder.setNegativeButton(getString(R.string.action_no), DismissClickListener.INSTANCE);
                final Dialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else if (item.getItemId() == R.id.action_home) {
            final View root = getView();
            if (((LinearLayout) (root == null ? null : root.findViewById(ViewIds.ll_browser))).isShown()) {
                final View webRoot = getView();
                ((WebView) (webRoot == null ? null : webRoot.findViewById(ViewIds.web_view))).loadUrl("http://www.facebook.com");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the calls paired. This avoids a
        // double registration, which EventBus rejects, and stops delivery while the fragment is
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final BrowserViewModel getViewModel() {
        return (BrowserViewModel) viewModelDelegate.getValue();
    }

    /**
     * Called from page JavaScript on a WebView background thread, which is why the UI work is
     * posted with runOnUiThread. A null url is ignored, and videoId is passed only to
     * ShowFoundVideoTask.
     */
    @JavascriptInterface
    public final void processVideo(final String url, String videoId) {
        if (url != null) {
            final BrowserViewModel viewModel = getViewModel();
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared,
            // not when the view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessVideoJob(url, viewModel, null));
            final Activity activity = getActivity();
            // If the fragment is detached, the found-video UI is skipped but the job has already
            // been launched.
            if (activity != null) {
                activity.runOnUiThread(new ShowFoundVideoTask(this, url, videoId));
            }
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateWebView(final BusEvent busEvent) {
        // Type 100 swaps ll_open for ll_browser and treats the message as the URL to load. Type
        // 101 turns on the options menu so the logout and home items appear. Any other type is
        // ignored.
        if (busEvent.getType() == 100) {
            final View root = getView();
            AppUtils.setVisible(root == null ? null : root.findViewById(ViewIds.ll_open), false);
            final View browserRoot = getView();
            AppUtils.setVisible(browserRoot == null ? null : browserRoot.findViewById(ViewIds.ll_browser), true);
            loadFacebookPage(busEvent.getMessage());
        } else if (busEvent.getType() == 101) {
            setHasOptionsMenu(true);
        }
    }

    /**
     * Supplies the lazy delegate. The ViewModelProvider is keyed to this fragment, so the model is
     * kept across configuration changes for the same fragment.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {

        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (BrowserViewModel) new ViewModelProvider(BrowserFragment.this).get(BrowserViewModel.class);
        }
    }
}
