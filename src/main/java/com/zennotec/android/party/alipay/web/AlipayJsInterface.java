/*
 * JS bridge for the payment page that lets page script close the page's activity.
 */
package com.zennotec.android.party.alipay.web;

import android.webkit.JavascriptInterface;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

public class AlipayJsInterface extends BasicJsBridge {

	protected XWebViewActivity hostActivity;

	public AlipayJsInterface(XWebViewActivity activity) {
		super(activity);
		this.hostActivity = activity;
	}

	/**
	 * Exposed to page script; it finishes the activity this bridge was created with.
	 */
	@Override
	@JavascriptInterface
	public void nativeDoBrowserFinish() {
		hostActivity.finish();
	}

}
