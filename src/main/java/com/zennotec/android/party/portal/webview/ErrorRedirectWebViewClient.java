/*
 * Web view client for PortalHookActivity. On a load error it records the failing URL on the
 * activity and opens ErrorActivity with a bundled error page, with request code 100, rather than
 * showing the error in place.
 */
package com.zennotec.android.party.portal.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.webview.XWebViewClient;
import com.library.android.widget.error.activity.ErrorActivity;

public class ErrorRedirectWebViewClient extends XWebViewClient {

    public ErrorRedirectWebViewClient(XWebViewActivity activity) {
        super(activity);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.setFailingUrl(failingUrl);
        Intent intent = new Intent();
        intent.setClass(activity, ErrorActivity.class);
        intent.putExtra("url", "file:///android_asset/webapps/views/error/error.html");
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Adds nothing to the base behaviour; URL loading decisions stay with XWebViewClient.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
