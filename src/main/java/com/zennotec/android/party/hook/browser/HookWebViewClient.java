/*
 * Web view client for HookActivity that sends load errors to a local error page.
 */
package com.zennotec.android.party.hook.browser;

import android.content.Intent;
import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.webview.XWebViewClient;
import com.library.android.widget.error.activity.ErrorActivity;

public class HookWebViewClient extends XWebViewClient {

    public HookWebViewClient(XWebViewActivity webViewActivity) {
        super(webViewActivity);
    }

    /**
     * Stores the failing URL on the activity, then starts ErrorActivity with the bundled asset
     * error page. Request code 100 identifies this launch when a result comes back.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        activity.setFailingUrl(failingUrl);
        // 加载本地错误页面
        Intent errorIntent = new Intent();
        errorIntent.setClass(activity, ErrorActivity.class);
        errorIntent
                .putExtra(
                        "url",
                        "file:///android_asset/webapps/views/error/error.html");
        activity.startActivityForResult(errorIntent,
                100);
    }

    /**
     * Keeps the base decision on whether to override URL loading.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
