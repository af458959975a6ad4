/*
 * Closes the dialog, clears every WebView cookie and reloads the fragment's web view at a fixed
 * start page, so that page loads without the earlier session.
 */
package app.history.ui;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class CookieClearListener implements DialogInterface.OnClickListener {
    public final BrowserFragment fragment;

    public CookieClearListener(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialogInterface.dismiss();
        // Passing null as the callback means no completion notice is requested, so the reload
        // below does not wait for the removal to finish.
        CookieManager.getInstance().removeAllCookies(null);
        View view = fragment.getView();
        ((WebView) (view != null ? view.findViewById(ViewIds.web_view) : null)).loadUrl("http://www.facebook.com");
    }
}
