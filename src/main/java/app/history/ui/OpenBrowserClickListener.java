/*
 * Click handler that sends BrowserFragment.updateWebView two events, one after the other.
 */
package app.history.ui;

import android.view.View;

import app.bus.BusEvent;

/**
 * Opens the browser on the site and makes its options menu available.
 */
public final class OpenBrowserClickListener implements View.OnClickListener {

    public final BrowserFragment fragment;

    public OpenBrowserClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The URL event goes first; the second carries no URL, only code 101.
        fragment.updateWebView(new BusEvent("http://www.facebook.com", 100));
        fragment.updateWebView(new BusEvent("", 101));
    }
}
