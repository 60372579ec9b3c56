/*
 * JavaScript bridge adding one page-callable method, refreshFailingUrl, which forwards to the
 * owning activity's method of the same name.
 */
package com.zennotec.android.widget.browser;

import android.webkit.JavascriptInterface;

import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.browser.XWebViewActivity;

public class BasicJsBridge extends XWebJsBridge{

	public BasicJsBridge(XWebViewActivity xWebViewActivity) {
		super(xWebViewActivity);
	}
	
	@JavascriptInterface
	public void refreshFailingUrl(){
		xWebViewActivity.refreshFailingUrl();
	}
	
	

}
