/*
 * Chrome client for the web app screen that grants geolocation to any origin that asks.
 * invoke(origin, true, false) allows the request without the WebView remembering the choice, and
 * the base prompt handling still runs afterwards.
 */
package com.zennotec.android.party.webapp.browser;

import android.webkit.GeolocationPermissions;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class WebappChromeClient extends BasicXWebChromeClient {

	public WebappChromeClient(XWebViewActivity activity) {
		super(activity);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	
}
