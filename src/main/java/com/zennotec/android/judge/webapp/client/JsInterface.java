/*
 * JavaScript bridge that adds nothing to BasicJsBridge; WebappActivity registers it under the
 * "JSCallJava" property name.
 */
package com.zennotec.android.judge.webapp.client;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

public class JsInterface extends BasicJsBridge {

    public JsInterface(XWebViewActivity activity) {
        super(activity);
    }

}
