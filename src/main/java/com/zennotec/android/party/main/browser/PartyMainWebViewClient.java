/*
 * Web view client for the main screen; apart from the constructor, all behaviour comes from
 * ErrorWebViewClient.
 */
package com.zennotec.android.party.main.browser;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class PartyMainWebViewClient extends ErrorWebViewClient {

    public PartyMainWebViewClient(XWebViewActivity webViewActivity) {
        super(webViewActivity);
    }

}
