/*
 * Chrome client that only binds XWebChromeClient to its activity and adds no behaviour of its own.
 */
package com.zennotec.android.widget.browser;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.chrome.XWebChromeClient;

public class BasicXWebChromeClient extends XWebChromeClient{
	public BasicXWebChromeClient(XWebViewActivity xWebViewActivity) {
		super(xWebViewActivity);
	}

}
