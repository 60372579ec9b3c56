/*
 * Script object that HookActivity exposes to its page under the name from the "JSCallJava"
 * property.
 */
package com.zennotec.android.party.hook.browser;

import android.webkit.JavascriptInterface;

import com.library.android.widget.browser.XWebViewActivity;

public class HookJsBridge {

    /**
     * webview activity
     */
    protected XWebViewActivity activity;

    public HookJsBridge(XWebViewActivity activity) {
        this.activity = activity;
    }
    
    /**
     * 关闭此页面
     */
    @JavascriptInterface
    public void nativeDoBrowserFinish() {
        activity.finish();
    }
}
