/*
 * Shows an error page in an XWebView and loads either the intent's "url" extra or a bundled asset
 * page. It registers an ErrorWebJsBridge so the page can ask to retry, and that request leaves
 * through the back action with RESULT_OK.
 */
package com.library.android.widget.error.activity;

import android.content.Intent;
import android.os.Bundle;

import com.library.android.widget.R;
import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.chrome.XWebChromeClient;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.webview.XWebViewClient;
import com.library.android.widget.error.ErrorWebJsBridge;

import org.apache.commons.lang.StringUtils;

/**
 * <p>出错处理</p>
 */
public class ErrorActivity extends XWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.xWebViewClient = new XWebViewClient(this);
		super.xWebChromeClient = new XWebChromeClient(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error);
		afterViews();
	}

	protected void afterViews() {
		mWebView = (XWebView) this.findViewById(R.id.webview);
		// The page script must call the bridge under the name read from the "JSCallJava" property.
		mWebView.addJavascriptInterface(new ErrorWebJsBridge(this), XWebPropertiesUtils.getProperty("JSCallJava"));
		super.onCreate(true);
		super.initNavigationBar();
		String url = this.getIntent().getStringExtra("url");
		// isBlank treats a null, empty or whitespace-only extra alike, so each of them falls back
		// to the bundled asset page.
		if (StringUtils.isBlank(url)) {
			url = "file:///android_asset/webapps/views/error/error.html";
		}
		mWebView.loadUrl(url);
	}

	@Override
	public void customBackClick() {
		// The result is set first: super may finish the screen before it returns.
		setResult(RESULT_OK, new Intent());
		super.customBackClick();
	}

	@Override
	public void refreshFailingUrl() {
		// This arrives from the JS bridge thread, so the back action is posted to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				customBackClick();
			}
		});
	}

	@Override
	public void forceUpdate(String toVersion) {
	}

	@Override
	public void viewDidAppear() {
		super.viewDidAppear();
	}

}
