/*
 * Adds a JavaScript-callable refreshFailingUrl, forwarded to the owning ErrorActivity, on top of
 * the inherited XWebJsBridge methods.
 */
package com.library.android.widget.error;

import android.webkit.JavascriptInterface;

import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.error.activity.ErrorActivity;

public class ErrorWebJsBridge extends XWebJsBridge {

	protected ErrorActivity errorActivity;

	public ErrorWebJsBridge(ErrorActivity errorActivity) {
		super(errorActivity);
		this.errorActivity = errorActivity;
	}

	/**
	 * WebView calls JavaScript interface methods on a background thread, and the activity posts
	 * this work to the UI thread.
	 */
	@JavascriptInterface
	public void refreshFailingUrl() {
		this.errorActivity.refreshFailingUrl();
	}
}
