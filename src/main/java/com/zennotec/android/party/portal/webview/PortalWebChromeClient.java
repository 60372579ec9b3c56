package com.zennotec.android.party.portal.webview;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

/**
 * Given for customization, and sub class of BasicXWebChromeClient, you can
 * override the methods in this class.
 *
 */
public class PortalWebChromeClient extends BasicXWebChromeClient {

    /**
     * PortalActivity installs this client before calling its base onCreate.
     */
    public PortalWebChromeClient(XWebViewActivity activity) {
        super(activity);
    }

}
