package com.zennotec.android.party.portal.webview;

import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

/**
 * Given for customization, and sub class of ErrorWebViewClient, you can
 * override the methods in this class.
 *
 */
public class PortalErrorWebViewClient extends ErrorWebViewClient {

    public PortalErrorWebViewClient(XWebViewActivity activity) {
        super(activity);
    }

    /**
     * Unlike ErrorRedirectWebViewClient, this shows the bundled portal error page in the same
     * WebView after storing the failing URL.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.setFailingUrl(failingUrl);
        String url = "file:///android_asset/webapps/views/error/error-portal.html";
        view.loadUrl(url);
    }
}
