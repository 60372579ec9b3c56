/*
 * Web view client for the payment page that replaces failed loads with an error screen and leaves
 * URL handling to XWebViewClient.
 */
package com.zennotec.android.party.alipay.web;

import android.content.Intent;
import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.webview.XWebViewClient;
import com.library.android.widget.error.activity.ErrorActivity;

/**
 * @todo 设置WebViewClient，资源加载，拦截网页请求
 */
public class AlipayWebViewClient extends XWebViewClient {

	public AlipayWebViewClient(XWebViewActivity activity) {
		super(activity);
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Records the failing URL on the host activity, then opens ErrorActivity on the error page
		// bundled in the app's assets; its result returns to the host under request code 100.
		activity.setFailingUrl(failingUrl);

		Intent intent = new Intent();
		intent.setClass(activity, ErrorActivity.class);
		intent.putExtra("url", "file:///android_asset/webapps/views/error/error.html");
		activity.startActivityForResult(intent, 100);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

}
