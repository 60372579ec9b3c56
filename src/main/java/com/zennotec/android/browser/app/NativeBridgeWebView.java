/*
 * JavaScript bridge object for an XWebViewActivity that exposes openNativeActivity to page
 * scripts, with all of the work done by BasicJsBridge.
 */
package com.zennotec.android.browser.app;

import android.webkit.JavascriptInterface;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

public class NativeBridgeWebView extends BasicJsBridge {
	public NativeBridgeWebView(XWebViewActivity topContext) {
		super(topContext);
	}

	@Override
	@JavascriptInterface
	public void openNativeActivity(final String command,final String url,
			final String name) {
		super.openNativeActivity(command,url,name);
	}
}
