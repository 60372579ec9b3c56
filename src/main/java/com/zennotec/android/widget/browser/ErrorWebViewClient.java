/*
 * Web view client that opens ErrorActivity on the bundled error page with request code 100, both
 * when a load fails and when a link is followed.
 */
package com.zennotec.android.widget.browser;

import android.content.Intent;
import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.webview.XWebViewClient;
import com.library.android.widget.error.activity.ErrorActivity;

import org.apache.commons.lang.StringUtils;

public class ErrorWebViewClient extends XWebViewClient {

    public ErrorWebViewClient(XWebViewActivity xWebViewActivity) {
        super(xWebViewActivity);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failing address is stored on the activity before ErrorActivity opens.
        activity.setFailingUrl(failingUrl);
        Intent intent = new Intent();
        intent.setClass(activity, ErrorActivity.class);
        intent.putExtra("url", "file:///android_asset/webapps/views/error/error.html");
        activity.startActivityForResult(intent, 100);
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		WebView.HitTestResult hitTestResult = view.getHitTestResult();
		if(hitTestResult != null){
			Intent intent = new Intent();
			intent.setClass(activity, ErrorActivity.class);
			// Both branches yield the error page: any other url is replaced by it, and a url
			// already equal to it (ignoring case) is passed as is. Returning true keeps the web
			// view from loading the original url.
			String loadUrl = !StringUtils.equalsIgnoreCase(url, "file:///android_asset/webapps/views/error/error.html") ? "file:///android_asset/webapps/views/error/error.html" : url;
			intent.putExtra("url",loadUrl);
			activity.startActivityForResult(intent, 100);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
    
    
}
