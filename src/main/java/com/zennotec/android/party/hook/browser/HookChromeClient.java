/*
 * Chrome client for HookActivity that mirrors each page title into the activity's title bar.
 */
package com.zennotec.android.party.hook.browser;

import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class HookChromeClient extends BasicXWebChromeClient {

    public HookChromeClient(XWebViewActivity webViewActivity) {
        super(webViewActivity);
    }

    /**
     * Lets the base class handle the title first, then sets the title text in colour #FFFFFF at
     * size 18.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleSetText(title, "#FFFFFF", 18);
    }
}
