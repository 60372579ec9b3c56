/*
 * Chrome client for the web container; it adds nothing to the base XWebChromeClient and only
 * passes the activity through.
 */
package com.zennotec.android.dzfylibrary.web.clients;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.chrome.XWebChromeClient;

public class DZFYChromeClient extends XWebChromeClient {

    public DZFYChromeClient(XWebViewActivity webViewActivity) {
        super(webViewActivity);
    }

}
