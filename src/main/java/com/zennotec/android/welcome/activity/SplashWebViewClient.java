/*
 * Watches the splash loading page: once a page finishes loading in it, the splash animation stops
 * and the splash image is removed from layout.
 */
package com.zennotec.android.welcome.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SplashWebViewClient extends WebViewClient{
	private final WelcomeActivity activity;

	SplashWebViewClient(WelcomeActivity welcomeActivity){
		activity = welcomeActivity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadingAnimation.stop();
		activity.splashImage.setVisibility(View.GONE);
	}
	
	
}
