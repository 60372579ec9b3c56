/*
 * Chrome client that, after the base handling, copies each page title into the hosting activity's
 * title bar in white at size 18.
 */
package com.zennotec.android.party.portal.webview;

import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class TitleWebChromeClient extends BasicXWebChromeClient {

    public TitleWebChromeClient(XWebViewActivity activity) {
        super(activity);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleSetText(title, "#FFFFFF", 18);
    }
}
