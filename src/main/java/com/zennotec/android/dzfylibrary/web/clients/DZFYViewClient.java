/*
 * Page client for the web container; it only forwards the activity to the base XWebViewClient and
 * does not change its behavior.
 */
package com.zennotec.android.dzfylibrary.web.clients;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.webview.XWebViewClient;

/**
 * 基础WebViewClient
 *
 */
public class DZFYViewClient extends XWebViewClient {

    public DZFYViewClient(XWebViewActivity webViewActivity) {
        super(webViewActivity);

    }

}
