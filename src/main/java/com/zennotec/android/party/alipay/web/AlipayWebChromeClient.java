/*
 * Chrome client for the payment page; its title handler only delegates, so all behaviour comes
 * from BasicXWebChromeClient.
 */
package com.zennotec.android.party.alipay.web;

import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class AlipayWebChromeClient extends BasicXWebChromeClient {

	public AlipayWebChromeClient(XWebViewActivity activity) {
		super(activity);
	}

	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);

	}

}
