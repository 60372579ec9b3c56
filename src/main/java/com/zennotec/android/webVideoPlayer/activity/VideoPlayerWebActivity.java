/*
 * Shows a web page whose address comes from the launching intent's "url" extra, using
 * video-specific web view and chrome clients plus a JavaScript bridge. initWebView hands the found
 * XWebView to the base class as mWebView before loading the page. Back closes a showing custom
 * view before anything else.
 */
package com.zennotec.android.webVideoPlayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.webVideoPlayer.client.VideoChromeClient;
import com.zennotec.android.webVideoPlayer.client.VideoWebView;
import com.zennotec.android.webVideoPlayer.client.VideoWebViewClient;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

public class VideoPlayerWebActivity extends BasicXWebViewActivity{

	protected XWebView webView;
	public boolean customViewShowing = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both clients are assigned before super.onCreate, so the base class already holds them
		// when its onCreate runs.
		xWebViewClient = new VideoWebView(this);
		xWebChromeClient = new VideoChromeClient(this);
		super.onCreate(savedInstanceState);
		setContentView(2130903054);
		webView = (XWebView) findViewById(2131427340);
		initWebView();
	}
	protected void initWebView() {
		mWebView = webView;
		mWebView.addJavascriptInterface(new VideoWebViewClient(this), XWebPropertiesUtils.getProperty("JSCallJava"));
		super.onCreate(true);
		super.initNavigationBar();
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		mWebView.loadUrl(url);
	}
	
	public void setWebViewVisibility(int visibility){
		webView.setVisibility(visibility);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While customViewShowing is true, Back asks the chrome client to hide the custom view
			// and consumes the event instead of leaving the page.
			if (customViewShowing) {
				xWebChromeClient.onHideCustomView();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
