/*
 * Thin subclass binding ErrorWebViewClient to an XWebViewActivity; all page-error handling comes
 * from the base class.
 */
package com.zennotec.android.browser.app;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class PlainBrowserWebView extends ErrorWebViewClient {
	public PlainBrowserWebView(XWebViewActivity browserActivity) {
		super(browserActivity);
	}
}
