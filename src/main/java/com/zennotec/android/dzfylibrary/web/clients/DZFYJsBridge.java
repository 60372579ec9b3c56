/*
 * JavaScript bridge registered by the web activity; it adds nothing to the base XWebJsBridge
 * beyond binding the activity.
 */
package com.zennotec.android.dzfylibrary.web.clients;

import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.browser.XWebViewActivity;

/**
 * Javascript 与 JavaCallback 交互类
 */
public class DZFYJsBridge extends XWebJsBridge {

    public DZFYJsBridge(XWebViewActivity webViewActivity) {
        super(webViewActivity);
    }

}
