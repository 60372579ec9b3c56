/*
 * Thin subclass that binds BasicXWebChromeClient to an XWebViewActivity and adds no behavior of
 * its own.
 */
package com.zennotec.android.browser.app;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class BrowserWebView extends BasicXWebChromeClient{
	public BrowserWebView(XWebViewActivity browserActivity) {
		super(browserActivity);
	}
}
