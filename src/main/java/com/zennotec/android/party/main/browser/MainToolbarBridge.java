/*
 * JS bridge for the main screen, plus a static helper that tells the page which tab is selected.
 */
package com.zennotec.android.party.main.browser;

import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.widget.browser.BasicJsBridge;

public class MainToolbarBridge extends BasicJsBridge {

    public MainToolbarBridge(XWebViewActivity activity) {
        super(activity);
    }

    /**
     * 通知网页当前选中的工具栏标签
     */
    public static void setToolbarFocus(WebView webView, int index) {
        webView.loadUrl(String.format(
                XWebPropertiesUtils.getProperty("mainToolbarFocus"),
                XWebPropertiesUtils.getProperty("JavaCallJS"),
                String.valueOf(index)));
    }
}
