/*
 * Web view client for the page screen; all of its behaviour comes from ErrorWebViewClient, bound
 * to the given activity.
 */
package com.zennotec.android.judge.webapp.client;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class PageViewClient extends ErrorWebViewClient {

    public PageViewClient(XWebViewActivity activity) {
        super(activity);
    }

}
