/*
 * WebView client for the web app screen; it inherits all behavior from ErrorWebViewClient and only
 * binds the activity.
 */
package com.zennotec.android.party.webapp.browser;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class WebappWebViewClient extends ErrorWebViewClient {

	public WebappWebViewClient(XWebViewActivity activity) {
		super(activity);
	}

}
