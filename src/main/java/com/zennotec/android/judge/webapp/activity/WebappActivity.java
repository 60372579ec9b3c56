/*
 * Web view screen that loads the URL passed in its launching intent and can run an in-app upgrade
 * check on request. onCreate installs the page and chrome clients, inflates the layout and binds
 * the web view and the loading overlay views. setupWebView then attaches the JavaScript bridge and
 * loads the page. forceUpdate pairs an UpgradeCallback with an UpdateChecker; that callback drives
 * the overlay views held here and records latestVersionCode.
 */
package com.zennotec.android.judge.webapp.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

public class WebappActivity extends BasicXWebViewActivity {

    protected XWebView webView;
    /**
     * Loading overlay that the upgrade runnables show and hide; progressText and progressBar are
     * updated along with it.
     */
    protected FrameLayout loadingLayout;
    protected TextView progressText;
    protected ProgressBar progressBar;
    /**
     * Latest version code from the last upgrade check, written by UpgradeCallback.shouldUpdate; it
     * stays 0 until that runs.
     */
    protected int latestVersionCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both client fields are filled before super.onCreate is called.
        xWebViewClient = new com.zennotec.android.judge.webapp.client.PageViewClient(this);
        xWebChromeClient = new com.zennotec.android.judge.webapp.client.GeolocationChromeClient(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.webapp);
        // The views must be found before setupWebView, which uses webView.
        webView = (XWebView) findViewById(R.id.webView);
        loadingLayout = (FrameLayout) findViewById(R.id.loadingLayout);
        progressText = (TextView) findViewById(R.id.progressText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        setupWebView();
    }

    protected void setupWebView() {
        // mWebView is set and the bridge attached before super.onCreate(true) is called.
        mWebView = webView;
        mWebView.addJavascriptInterface(new com.zennotec.android.judge.webapp.client.JsInterface(this),
                XWebPropertiesUtils.getProperty("JSCallJava"));
        super.onCreate(true);

        super.initNavigationBar();

        // The page address comes from the "url" intent extra.
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @Override
    public void forceUpdate(final String jsCallbackName) {
        // jsCallbackName goes to the callback so that the page is called back with the app version
        // when the check ends.
        UpdateChecker checker = new UpdateChecker(WebappActivity.this,
                R.drawable.ic_launcher, new UpgradeCallback(WebappActivity.this, this, jsCallbackName));
        checker.checkUpdate();
    }
}
