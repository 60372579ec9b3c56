package com.zennotec.android.party.portal.webview;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

/**
 * Given for customization, and sub class of BasicJsBridge, you can
 * override the methods in this class.
 *
 */
public class JsCallJavaBridge extends BasicJsBridge {

    /**
     * PortalActivity registers this bridge under the name read from the JSCallJava property.
     */
    public JsCallJavaBridge(XWebViewActivity activity) {
        super(activity);
    }

}
