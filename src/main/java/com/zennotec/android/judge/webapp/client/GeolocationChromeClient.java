/*
 * Chrome client for the page web view. It answers every geolocation prompt by allowing the
 * requesting origin for this request, then passes the prompt on to the base client as well.
 */
package com.zennotec.android.judge.webapp.client;

import android.webkit.GeolocationPermissions;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class GeolocationChromeClient extends BasicXWebChromeClient {

    public GeolocationChromeClient(XWebViewActivity activity) {
        super(activity);
    }

    /**
     * 这里设置webview的定位权限(允许应用获取设备地理位置的Web API！)
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        boolean geolocationEnabled = true;
        // With retain set to false, WebView does not remember the grant, so the next request from
        // that origin prompts again.
        boolean retain = false;
        callback.invoke(origin, geolocationEnabled, retain);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

}
